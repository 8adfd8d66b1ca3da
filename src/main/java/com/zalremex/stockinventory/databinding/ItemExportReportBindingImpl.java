/*
 * Shows a Headers row model's title in the export report item. setRowModel stores the model, sets
 * dirty bit 0x1 and requests a rebind, and executeBindings copies getTitle() into the TextView at
 * slot 1. The model is not registered as an observed field, so a change inside an existing Headers
 * object does not reach the view; only a new setRowModel call or invalidateAll does.
 */
package com.zalremex.stockinventory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public class ItemExportReportBindingImpl extends ItemExportReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mcvImg and img have ids but no binding expression; they take slots 2 and 3, after the
        // root card at 0 and the title view at 1.
        sViewsWithIds.put(R.id.mcvImg, 2);
        sViewsWithIds.put(R.id.img, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemExportReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root card, title text, image card and image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemExportReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            );
        this.mainLain.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, set alone; together with the rowModel bit 0x1 it
                // makes up the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the "rowModel" variable
        if (4 == variableId) {
            setRowModel((com.zalremex.stockinventory.reports.Headers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable com.zalremex.stockinventory.reports.Headers RowModel) {
        // Stored without registering a listener, which is why onFieldChange never has a field to
        // handle.
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together under the lock, so a setRowModel call racing with
        // this pass leaves its bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelTitle = null;
        com.zalremex.stockinventory.reports.Headers rowModel = mRowModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null row model leaves rowModelTitle null, so the title view is cleared.
                if (rowModel != null) {
                    // read rowModel.title
                    rowModelTitle = rowModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): null
    flag mapping end*/
}
