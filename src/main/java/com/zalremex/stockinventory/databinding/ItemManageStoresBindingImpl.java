/*
 * Binds a StoreCombine and the Stores object it holds to a store card: the store name goes to one
 * text view and the formatted item quantity to another. setModel and the change callbacks set bits
 * in mDirtyFlags and request a rebind; executeBindings copies and clears them, reads only what the
 * set bits require and writes the two text views. Bit 0x1 marks a model change, 0x2 a Stores
 * change and 0x4 a full refresh, so a Stores change alone refreshes the name but not the quantity.
 */
package com.zalremex.stockinventory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;

public class ItemManageStoresBindingImpl extends ItemManageStoresBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the two image views are listed here; slots 1 and 2 are the bound text views and
        // slot 0 is the card root, all below the 5 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgGroup, 3);
        sViewsWithIds.put(R.id.imgStoreMore, 4);
    }

    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;

    /**
     * Replaced by 0x4 in the constructor's invalidateAll; afterwards bit 0x1 is the model, 0x2 the
     * Stores object and 0x4 a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemManageStoresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemManageStoresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed objects: slot 0 is the StoreCombine and slot 1 the Stores it returns.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mcvStore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x7 and the 0x5 mask, so the first pass after construction fills
            // both text views.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the model variable, the same id passed to notifyPropertyChanged; any other id is
        // rejected with false.
        if (3 == variableId) {
            setModel((com.zalremex.stockinventory.model.StoreCombine) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalremex.stockinventory.model.StoreCombine Model) {
        // The slot 0 listener moves to the new model before it is stored, so its later change
        // events reach onChangeModel.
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
        // localFieldId is the slot given to updateRegistration; returning true marks this binding
        // dirty.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.zalremex.stockinventory.model.StoreCombine) object, fieldId);
            case 1:
                return onChangeModelGetStores((com.zalremex.stockinventory.database.roomDatabase.Stores) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.zalremex.stockinventory.model.StoreCombine Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelGetStores(com.zalremex.stockinventory.database.roomDatabase.Stores ModelGetStores, int fieldId) {
        // Only the all-properties id 0 counts. The 0x2 bit passes 0x7 but not 0x5 (0x2 & 0x5 is
        // 0), so only the store name is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock so changes arriving mid-pass schedule
        // another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetStoresStoreName = null;
        // Defaults apply when the model or its Stores object is null: the name becomes null and
        // the quantity is formatted from 0.0.
        com.zalremex.stockinventory.model.StoreCombine model = mModel;
        java.lang.String pointAfterDigitFormat = null;
        com.zalremex.stockinventory.database.roomDatabase.Stores modelGetStores = null;
        double modelItemQuantity = 0.0;

        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                // read model.getStores()
                modelGetStores = model.getStores();
            }

            // Registered again on every dirty pass so slot 1 follows whichever Stores object the
            // current model returns, or is given null.
            updateRegistration(1, modelGetStores);

            if (modelGetStores != null) {
                // read model.getStores().getStoreName()
                modelGetStoresStoreName = modelGetStores.getStoreName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if (model != null) {
                // read model.itemQuantity
                modelItemQuantity = model.getItemQuantity();
            }

            // read AppPref.getNumberOfDigitsAfterPointQty() AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(),model.itemQuantity)
            pointAfterDigitFormat = AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(),modelItemQuantity);
        }

        // Name and quantity are written under different masks, matching the blocks above that
        // computed them.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelGetStoresStoreName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pointAfterDigitFormat);
        }
    }
}
