/*
 * Binds one store row by copying the model's store name into a text view. mapBindings fills three
 * slots by id or tag, and the constructor hands them to the parent fields. setModel stores the
 * model and observes it as local field 0. It then sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2 for a full rebind. executeBindings reads and clears the bits under
 * the object's lock before reading mModel. So any change that arrives during a pass sets new bits
 * and schedules another pass.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.roomDatabase.Stores;

public class ItemStoresSelectionBindingImpl extends ItemStoresSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The selection mark takes slot 2. Slot 0 (card) and slot 1 (name) are found by tag.
        sViewsWithIds.put(R.id.imgcheck, 2);
    }
    /**
     * Private because the parent class does not expose the name text. Only executeBindings writes
     * to it.
     */
    @NonNull
    private final MaterialTextView mboundView1;

    public ItemStoresSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: card, name and selection mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStoresSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the model is field 0. Slot 2 becomes
        // imgcheck and slot 0 becomes mcvStore.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (MaterialCardView) bindings[0]
            );
        this.mboundView1 = (MaterialTextView) bindings[1];
        // Clears the tags mapBindings used to locate these views, now that they are matched to
        // slots.
        this.mboundView1.setTag(null);
        this.mcvStore.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass runs even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing also replaces the all-ones starting value with just
                // the full-rebind bit.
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
        // 3 is the model's variable id. Any other id leaves state unchanged and returns false.
        if (3 == variableId) {
            setModel((Stores) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setModel(@Nullable Stores Model) {
            // Moves observation of local field 0 to the new model, so later changes reach
            // onFieldChange.
            updateRegistration(0, Model);
            this.mModel = Model;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Notifies property listeners on this binding itself, then schedules
                // executeBindings.
                notifyPropertyChanged(3);
                super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((Stores) object, fieldId);
        }
        return false;
    }
    /**
     * A change with a specific nonzero property id returns false and sets no dirty bit.
     */
    private boolean onChangeModel(Stores Model, int fieldId) {
        // field id 0 signals that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps setModel calls made during
            // binding from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String modelStoreName = null;
        Stores model = mModel;

        // 0x3 masks the model bit and the full-rebind bit. Right after construction the flags are
        // 0x2, and 0x2 & 0x3 = 2, so this branch runs even with a null model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.storeName
                    modelStoreName = model.getStoreName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, modelStoreName stays null and that null is passed to setText.
            TextViewBindingAdapter.setText(this.mboundView1, modelStoreName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
