/*
 * Wires the activity_goods view tree, with its header, path bar, search row, selection actions,
 * list, totals and bottom bar buttons, to its binding. The constructor maps the tree into a
 * 30-slot array, casts each slot into the parent's constructor, clears the marker tags on the
 * root, content column and list frame, registers the toolbar and no_data includes as contained
 * bindings and requests a full rebind. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings cascade from this binding to both includes. onFieldChange
 * sets a dirty bit here when either include reports a full change. mDirtyFlags is the only shared
 * state, and every method touches it under the instance lock.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.BR;
import com.zalremex.stockinventory.R;

/**
 * Binding for activity_goods with no variables. The content column and the list frame are tagged
 * because they hold the toolbar and no_data includes; every other view is found by id.
 */
public class ActivityGoodsBindingImpl extends ActivityGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the content column, 2 the list frame, 3 the included toolbar, 4 the
        // included no_data, and the id-bearing views follow in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The toolbar is nested in the content column rather than the root, so its lookup is keyed
        // on slot 1 and its binding lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        // no_data is keyed on the list frame in slot 2 and lands in slot 4. Moving it out of that
        // frame in the layout would require changing this index.
        sIncludes.setIncludes(2, 
            new String[] {"no_data"},
            new int[] {4},
            new int[] {R.layout.no_data});
        // Id-bearing views run from slot 5 to slot 29. Because 29 is the highest, the array size
        // of 30 must stay one above it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llheader, 5);
        sViewsWithIds.put(R.id.txtCurrentStoreName, 6);
        sViewsWithIds.put(R.id.hsLayout, 7);
        sViewsWithIds.put(R.id.imgHome, 8);
        sViewsWithIds.put(R.id.txtNavigatePath, 9);
        sViewsWithIds.put(R.id.llSearch, 10);
        sViewsWithIds.put(R.id.imgClose, 11);
        sViewsWithIds.put(R.id.etSearch, 12);
        sViewsWithIds.put(R.id.search, 13);
        sViewsWithIds.put(R.id.imgMore, 14);
        sViewsWithIds.put(R.id.docActionOption, 15);
        sViewsWithIds.put(R.id.imgSelectAll, 16);
        sViewsWithIds.put(R.id.mcvMoveItem, 17);
        sViewsWithIds.put(R.id.mcvDeleteItem, 18);
        sViewsWithIds.put(R.id.mcvUnSelect, 19);
        sViewsWithIds.put(R.id.rvGroup, 20);
        sViewsWithIds.put(R.id.txtTotalQty, 21);
        sViewsWithIds.put(R.id.txtTotalAmount, 22);
        sViewsWithIds.put(R.id.placeholder, 23);
        sViewsWithIds.put(R.id.bottomAppBar, 24);
        sViewsWithIds.put(R.id.fab_Group, 25);
        sViewsWithIds.put(R.id.fabSort, 26);
        sViewsWithIds.put(R.id.fabSelect, 27);
        sViewsWithIds.put(R.id.fabItemCopy, 28);
        sViewsWithIds.put(R.id.fabGroupItem, 29);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivityGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This 30 and the IncludedLayouts size must match, or the higher slots would fall outside
        // the array that mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: the toolbar (0) and nodata (1) include bindings.
        // The casts follow the parent constructor's parameter order, not slot order. Slot 24, a
        // BottomAppBar, is passed first, and slot 29, a FloatingActionButton, fifth.
        super(bindingComponent, root, 2
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[24]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[29]
            , (com.google.android.material.card.MaterialCardView) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.zalremex.stockinventory.databinding.NoDataBinding) bindings[4]
            , (android.view.View) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        // The root, content column and list frame are held here, but they are used only to clear
        // the tags that mapBindings found them by.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registering both includes as contained bindings lets a rebind requested by either
        // include run through this binding's pass.
        setContainedBinding(this.nodata);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Called only after every view and include is assigned, because it invalidates both
        // includes and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind flag. Assigning it discards any pending include bits,
                // since both includes are invalidated right after.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        nodata.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock, then the toolbar, then nodata. The first one with
     * pending work short-circuits to true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (nodata.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so every id is accepted and reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwarding the owner keeps the includes' observers tied to the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        nodata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar and field 1 is nodata, matching the local field count of 2 passed
        // to the parent. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeNodata((com.zalremex.stockinventory.databinding.NoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zalremex.stockinventory.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only BR._all counts here. It sets bit 0x1 and returns true so that a rebind follows; any
        // narrower field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNodata(com.zalremex.stockinventory.databinding.NoDataBinding Nodata, int fieldId) {
        // Same rule for the no_data include, but it sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags before the include passes means a change raised during those passes
        // sets a new bit and is kept for the next rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(nodata);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): nodata
        flag 2 (0x4L): null
    flag mapping end*/
}
