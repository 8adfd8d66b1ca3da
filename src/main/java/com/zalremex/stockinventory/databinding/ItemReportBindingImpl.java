/*
 * Binds a ReportModel to a card that holds one text view. The constructor takes the card and the
 * text view out of the root. It then calls invalidateAll, which marks everything dirty and asks
 * for a rebind. setModel, or setVariable with id 3, stores the model, sets dirty bit 0x1 and asks
 * for a rebind. executeBindings later takes the flags and clears them under the lock, then writes
 * the model's report name into the text view. The model itself is not observed, so new text
 * appears only after a model is set again or the binding is invalidated.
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
import com.zalremex.stockinventory.model.ReportModel;

public class ItemReportBindingImpl extends ItemReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final MaterialTextView mboundView1;

    public ItemReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 2 views, the card in slot 0 and the
        // text view in slot 1. sViewsWithIds is null because no view is looked up by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            );
        this.mboundView1 = (MaterialTextView) bindings[1];
        // The tags are cleared once mapping is done, so they are not left on the views.
        this.mboundView1.setTag(null);
        this.mcvReports.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes the text even if no model is ever set; in that
        // case the text view gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than adding to them; 0x2 alone still passes the
                // 0x3 mask in executeBindings.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is taken. Any other id leaves the binding unchanged and returns false, so the
        // caller knows this binding has no such variable.
        if (3 == variableId) {
            setModel((ReportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setModel(@Nullable ReportModel Model) {
            this.mModel = Model;
                synchronized(this) {
                    // The bit is set under the same lock that executeBindings uses to read and
                    // clear the flags, so a model set during a pass is not lost.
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
        // Copying and resetting happen together under the lock; a flag set after this point leads
        // to a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String modelReportName = null;
        ReportModel model = mModel;

        // Example: a fresh binding followed by setModel has 0x2 | 0x1 = 0x3. After a pass the
        // flags are 0, and a second setModel gives 0x1, which still passes the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, modelReportName stays null and the text view is given null.
                if (model != null) {
                    // read model.reportName
                    modelReportName = model.getReportName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelReportName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
