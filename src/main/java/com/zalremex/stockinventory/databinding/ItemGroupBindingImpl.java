/*
 * Fills one goods-group row from a GoodsGroup model: the group's name, barcode, item quantity and
 * minimum quantity, and it shows or hides the barcode row. setModel registers the model as
 * observed field 0, records dirty bit 0x1 and requests a rebind; a whole-object change notice from
 * the model sets the same bit through onFieldChange. executeBindings takes and clears the bits
 * under the lock, reads the model once, formats both quantities with the digit count from AppPref,
 * and writes the texts and the row visibility.
 */
package com.zalremex.stockinventory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.roomDatabase.GoodsGroup;

public class ItemGroupBindingImpl extends ItemGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six views have ids but no binding expression; they take slots 6 to 11, after the root
        // and the bound views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtGroupHeader, 6);
        sViewsWithIds.put(R.id.mcvGoodsFolder, 7);
        sViewsWithIds.put(R.id.imgGroup, 8);
        sViewsWithIds.put(R.id.groupAmount, 9);
        sViewsWithIds.put(R.id.txtMini, 10);
        sViewsWithIds.put(R.id.imgGroupMore, 11);
    }
    /**
     * Root LinearLayout at slot 0; kept as a field so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The barcode row at slot 2; executeBindings sets its visibility so the row disappears when
     * there is no barcode to show.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 root, 1 name, 2 barcode row, 3 barcode, 4 item quantity, 5 minimum quantity,
        // 6 to 11 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the GoodsGroup model.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        this.groupBarcode.setTag(null);
        this.groupItemQuantity.setTag(null);
        this.groupMiniQuantity.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.txtGroupName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind through the 0x3 mask and replaces whatever bits were
                // pending.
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
        // id of the "model" variable
        if (3 == variableId) {
            setModel((GoodsGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable GoodsGroup Model) {
        // Moves the listener from the previous model to this one; null only removes it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((GoodsGroup) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, marks the row dirty; a notice naming one
     * property returns false, so the texts stay as they were until the next whole-object change or
     * setModel.
     */
    private boolean onChangeModel(GoodsGroup Model, int fieldId) {
        // 0 means the whole object changed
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
        // Taking and zeroing the flags under the lock keeps a change that arrives mid-bind from
        // being lost: it sets a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGroupName = null;
        double modelGroupItemQuantity = 0;
        double modelGroupMiniQuantity = 0;
        int modelGroupBarcodeBooleanViewGONEVIEWVISIBLE = 0;
        com.zalremex.stockinventory.database.roomDatabase.GoodsGroup model = mModel;
        java.lang.String modelGroupBarcode = null;
        boolean tmpModelGroupBarcodeBoolean = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGroupItemQuantity = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGroupMiniQuantity = null;
        java.lang.String modelGroupBarcodeJavaLangObjectNullModelGroupBarcode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the name and barcode stay null and both quantities stay 0, so
                // the quantity texts show a formatted zero and the barcode row is hidden, since
                // isEmpty(null) is true.
                if (model != null) {
                    // read model.groupName
                    modelGroupName = model.getGroupName();
                    // read model.groupBarcode
                    modelGroupBarcode = model.getGroupBarcode();
                    // read model.groupItemQuantity
                    modelGroupItemQuantity = model.getGroupItemQuantity();
                    // read model.groupBarcode
                    modelGroupBarcodeJavaLangObjectNullModelGroupBarcode = model.getGroupBarcode();
                    // read model.groupMiniQuantity
                    modelGroupMiniQuantity = model.getGroupMiniQuantity();
                }


                // read TextUtils.isEmpty(model.groupBarcode)
                tmpModelGroupBarcodeBoolean = android.text.TextUtils.isEmpty(modelGroupBarcode);
                // read AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.groupItemQuantity)
                androidxDatabindingViewDataBindingSafeUnboxModelGroupItemQuantity = com.zalremex.stockinventory.Utility.AppConstants.getPointAfterDigitFormat(com.zalremex.stockinventory.Utility.AppPref.getNumberOfDigitsAfterPointQty(), modelGroupItemQuantity);
                // read AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.groupMiniQuantity)
                androidxDatabindingViewDataBindingSafeUnboxModelGroupMiniQuantity = com.zalremex.stockinventory.Utility.AppConstants.getPointAfterDigitFormat(com.zalremex.stockinventory.Utility.AppPref.getNumberOfDigitsAfterPointQty(), modelGroupMiniQuantity);
            // Records the isEmpty outcome in the local flag copy using the bits the flag mapping
            // names: 0x20 for an empty barcode and 0x10 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(tmpModelGroupBarcodeBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // barcode row is hidden when there is no barcode or barcodes are turned off
                modelGroupBarcodeBooleanViewGONEVIEWVISIBLE = ((tmpModelGroupBarcodeBoolean || !com.zalremex.stockinventory.Utility.AppPref.isShowBarcode()) ? View.GONE : View.VISIBLE);
        }
        // Example: with a barcode of "12345" and isShowBarcode() true the row is VISIBLE; with an
        // empty barcode, or with isShowBarcode() false, it is GONE. Both AppPref values are read
        // only during a bind, so a changed preference alters a row only when that row is next
        // rebound.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupBarcode, modelGroupBarcodeJavaLangObjectNullModelGroupBarcode);
            // Both quantity texts use AppPref.getNumberOfDigitsAfterPointQty() as it stands at
            // bind time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupItemQuantity, androidxDatabindingViewDataBindingSafeUnboxModelGroupItemQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupMiniQuantity, androidxDatabindingViewDataBindingSafeUnboxModelGroupMiniQuantity);
            this.mboundView2.setVisibility(modelGroupBarcodeBooleanViewGONEVIEWVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGroupName, modelGroupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 4 (0x10L): TextUtils.isEmpty(model.groupBarcode) is false
        flag 5 (0x20L): TextUtils.isEmpty(model.groupBarcode) is true
    flag mapping end*/
}
