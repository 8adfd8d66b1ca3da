/*
 * Binds a ReportDateRangeModel to the card and its txtName text view. The constructor maps the two
 * views, clears their tags and calls invalidateAll to schedule a first pass. setModel, or
 * setVariable with id 3, stores the model and sets dirty bit 0x1. executeBindings takes the flags
 * and clears them under the lock, then writes the model's name into txtName. The model is not
 * registered for change callbacks, so the text refreshes only when a model is set or the binding
 * is invalidated.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.model.ReportDateRangeModel;

public class ItemReportDateRangeBindingImpl extends ItemReportDateRangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemReportDateRangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both views are found through their binding tags: the card goes in slot 0 and txtName in
        // slot 1, so no id map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemReportDateRangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 and no updateRegistration call is made, so onFieldChange
        // returns false in every case.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0]

                , (MaterialTextView) bindings[1]
        );

        this.mcvReports.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Must come after the tags are cleared and the root tag is set, because it requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; it passes the 0x3 mask even when no model has been
            // set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the same id that setModel passes to notifyPropertyChanged; other ids return
        // false.
        if (3 == variableId) {
            setModel((ReportDateRangeModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ReportDateRangeModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // OR keeps any pending 0x2 bit, so a setModel right after construction still leads to
            // a full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a change made while the views are
        // being written sets a fresh bit and is bound later.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String modelName = null;
        ReportDateRangeModel model = mModel;

        // Either bit triggers the read. Example: flags 0x1 after setModel, and 0x1 & 0x3 = 0x1,
        // which is not 0.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves modelName null, and txtName is then given null.
            if (model != null) {
                // read model.name
                modelName = model.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtName, modelName);
        }
    }
}
