/*
 * Binds the goods popup menu, six text rows under a LinearLayout root, without any data variables.
 * The constructor fills a seven-slot array from the view tree and passes the rows to the parent in
 * its parameter order. It then tags the root with this binding and schedules a first rebind.
 * executeBindings only resets the dirty flag, so the rows show what the layout gives them.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

/**
 * Binding for pop_goods_menu with no variables; each menu row is found by id, and its id is what
 * the click handler reports.
 */
public class PopGoodsMenuBindingImpl extends PopGoodsMenuBinding {

    /**
     * Null: no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the menu rows follow in layout order.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_import_from_phone_storage, 1);
        sViewsWithIds.put(R.id.menu_export_to_excel, 2);
        sViewsWithIds.put(R.id.menu_list_setting, 3);
        sViewsWithIds.put(R.id.menu_show_mini_quantity, 4);
        sViewsWithIds.put(R.id.menu_show_group, 5);
        sViewsWithIds.put(R.id.menu_help, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopGoodsMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopGoodsMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order differs from slot order: slot 2 (menu_export_to_excel) is passed
        // first, slot 6 (menu_help) second and slot 1 third, so each cast index must match the
        // field it fills.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so false means no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
