/*
 * Binds a FileModel to the item_report_file card and keeps listening to the model. The constructor
 * maps six views and calls invalidateAll. setModel registers the model as observed object 0,
 * stores it, sets dirty bit 0x1 and asks for a rebind. A later whole-object change on the model
 * reaches onFieldChange and onChangeModel, which set the same bit. executeBindings takes and
 * clears the flags under the lock, then writes the model's file name into the text view
 * mboundView1. The image, the size and time views and mcvMore are only handed to the superclass
 * and are not written here.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.model.FileModel;

public class ItemReportFileBindingImpl extends ItemReportFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These ids put the views that have no binding expression into fixed slots 2 to 5; slots 0
        // and 1 are the card and mboundView1, which are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgReport, 2);
        sViewsWithIds.put(R.id.tvSize, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.mcvMore, 5);
    }

    @NonNull
    private final MaterialTextView mboundView1;

    public ItemReportFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array and must cover the highest slot, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemReportFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[2]

                , (MaterialCardView) bindings[0]
                , (MaterialCardView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]

        );
        this.mboundView1 = (MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mcvFileReport.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests the first pass, so the file name is written even before any model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (3 == variableId) {
            setModel((FileModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable FileModel Model) {
        // This swaps the listener from the previous model to the new one, and drops it when the
        // new model is null. It runs before mModel is assigned, so callbacks from the old model
        // stop first.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModel((FileModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(FileModel Model, int fieldId) {
        // field id 0 signals that all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed.
            return true;
        } else return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String modelFileName = null;
        FileModel model = mModel;

        // Example: construction sets 0x2, and setModel adds 0x1 to give 0x3; after the pass the
        // flags are 0, and a whole-object change gives 0x1, which passes again.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model, modelFileName stays null and mboundView1 is given null.
            if (model != null) {
                // read model.fileName
                modelFileName = model.getFileName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelFileName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
