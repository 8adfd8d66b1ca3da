/*
 * Binds an ItemCombine model to a batch-goods card: item name, barcode and description come from
 * the model's ItemMaster, while quantity, amount, price and group name come from the model itself.
 * Callers set the model through setModel or setVariable, and both mark a dirty bit and request a
 * rebind. executeBindings later takes a snapshot of those bits and uses it to decide which views
 * to rewrite. Listeners are kept on two slots, the model at slot 0 and its ItemMaster at slot 1,
 * so a change on either object flows through onFieldChange back into the dirty bits.
 */
package com.zalremex.stockinventory.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public class ItemBatchGoodsItemBindingImpl extends ItemBatchGoodsItemBinding {

    /**
     * Null because this layout embeds no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the three views that are bound only by id their fixed positions 9, 10 and 11 in
        // the bindings array the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgItemGroup, 9);
        sViewsWithIds.put(R.id.itemShowAmount_Price, 10);
        sViewsWithIds.put(R.id.imgCheck, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView6;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView7;

    public ItemBatchGoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 12, so slots 0 through 11 exist; every slot index the private
        // constructor reads must stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ItemBatchGoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots, matching slot 0 for the model and slot 1 for its
        // ItemMaster.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.itemBarcode.setTag(null);
        this.itemDiscription.setTag(null);
        this.itemQuantity.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mcvBatchGoodsItem.setTag(null);
        this.txtFolderName.setTag(null);
        this.txtItemName.setTag(null);
        // invalidateAll runs only after every view field is assigned, so the first pass writes all
        // views even if no model has been set; in that case the texts are null and the optional
        // rows are hidden.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits; 0x4 alone is enough because
                // executeBindings tests it in both its 0x7 and 0x5 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones value the field starts with, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false so the caller can tell.
        if (3 == variableId) {
            setModel((com.zalremex.stockinventory.model.ItemCombine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalremex.stockinventory.model.ItemCombine Model) {
        // Moves the slot-0 listener to the new model before storing it, so change events from the
        // old model no longer reach this binding.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x1 is set, but the ItemMaster fields are still re-read because that block
            // in executeBindings runs under the wider 0x7 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers here match the indexes passed to updateRegistration: 0 for the
                // model, 1 for its ItemMaster.
                return onChangeModel((com.zalremex.stockinventory.model.ItemCombine) object, fieldId);
            case 1 :
                return onChangeModelGetItemMaster((com.zalremex.stockinventory.database.roomDatabase.ItemMaster) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalremex.stockinventory.model.ItemCombine Model, int fieldId) {
        // Only fieldId 0 marks the model dirty; a change reported for any other field id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetItemMaster(com.zalremex.stockinventory.database.roomDatabase.ItemMaster ModelGetItemMaster, int fieldId) {
        // Uses bit 0x2 so that an ItemMaster change alone refreshes only the name, barcode and
        // description views, not the quantity, amount, price or folder name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during the
        // view writes sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelItemAmount = null;
        java.lang.String modelItemMasterItemBarcode = null;
        java.lang.String modelItemPrice = null;
        com.zalremex.stockinventory.database.roomDatabase.ItemMaster modelGetItemMaster = null;
        boolean modelGroupName1 = false;
        int modelGroupNameViewVISIBLEViewGONE = 0;
        java.lang.String modelItemMasterItemDescription = null;
        java.lang.String modelItemMasterItemName = null;
        com.zalremex.stockinventory.model.ItemCombine Model = mModel;
        boolean modelItemMasterItemDescription1 = false;
        int modelItemMasterItemDescriptionOfModelGetItemMasterNull = 0;
        double modelItemQuantityDouble0 = 0.0;
        boolean modelItemMasterItemBarcode1 = false;
        int modelItemMasterItemBarcodeOfModelGetItemMasterNull = 0;
        java.lang.String AppConstantsgetPointAfterDigitFormatAppPrefgetNumberOfDigitsAfterPointQtyModelItemQuantity = null;
        java.lang.String Modelgroupcode = null;

        // Everything inside is skipped when none of the three bits is set, leaving the views as
        // they were.
        if ((dirtyFlags & 0x7L) != 0) {

            // The model-level values are read only for bits 0x1 or 0x4; with dirtyFlags 0x2 alone,
            // 0x2 & 0x5 is 0, so these locals stay at their defaults and the matching views are
            // not written below.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the strings stay null and the quantity stays 0.0, so the
                // quantity text is the formatted value of 0.0 and the folder name is hidden.
                if (Model != null) {
                    // read model.itemAmount
                    modelItemAmount = Model.getItemAmount();
                    // read model.groupName
                    Modelgroupcode = Model.getGroupName();
                    // read model.itemPrice
                    modelItemPrice = Model.getItemPrice();
                    // read model.itemQuantity
                    modelItemQuantityDouble0 = Model.getItemQuantity();
                }


                // read TextUtils.isEmpty(model.groupName)
                modelGroupName1 = android.text.TextUtils.isEmpty(Modelgroupcode);
                // read AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.itemQuantity)
                AppConstantsgetPointAfterDigitFormatAppPrefgetNumberOfDigitsAfterPointQtyModelItemQuantity = com.zalremex.stockinventory.Utility.AppConstants.getPointAfterDigitFormat(com.zalremex.stockinventory.Utility.AppPref.getNumberOfDigitsAfterPointQty(), modelItemQuantityDouble0);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelGroupName1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read TextUtils.isEmpty(model.groupName) ? View.GONE : View.VISIBLE
                modelGroupNameViewVISIBLEViewGONE = ((modelGroupName1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                if (Model != null) {
                    // read model.getItemMaster()
                    modelGetItemMaster = Model.getItemMaster();
                }
                // Re-registered on every pass so the slot-1 listener follows whatever ItemMaster
                // the model returns now, including after the model swaps it for another instance.
                updateRegistration(1, modelGetItemMaster);


                // A null ItemMaster leaves name, barcode and description null, which hides both
                // optional rows.
                if (modelGetItemMaster != null) {
                    // read (model.getItemMaster()).itemDescription
                    modelItemMasterItemDescription = modelGetItemMaster.getItemDescription();
                    // read (model.getItemMaster()).itemName
                    modelItemMasterItemName = modelGetItemMaster.getItemName();
                    // read (model.getItemMaster()).itemBarcode
                    modelItemMasterItemBarcode = modelGetItemMaster.getItemBarcode();
                }


                // read TextUtils.isEmpty(((model.getItemMaster()).itemBarcode))
                modelItemMasterItemBarcode1 = android.text.TextUtils.isEmpty(modelItemMasterItemBarcode);
                // read TextUtils.isEmpty(((model.getItemMaster()).itemDescription))
                modelItemMasterItemDescription1 = android.text.TextUtils.isEmpty(modelItemMasterItemDescription);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelItemMasterItemBarcode1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelItemMasterItemDescription1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read TextUtils.isEmpty(((model.getItemMaster()).itemBarcode)) || !AppPref.isShowBarcode() ? View.GONE : View.VISIBLE
                modelItemMasterItemBarcodeOfModelGetItemMasterNull = ((modelItemMasterItemBarcode1) || !com.zalremex.stockinventory.Utility.AppPref.isShowBarcode()) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read TextUtils.isEmpty(((model.getItemMaster()).itemDescription)) || !AppPref.isShowDescription() ? View.GONE : View.VISIBLE
                modelItemMasterItemDescriptionOfModelGetItemMasterNull = ((modelItemMasterItemDescription1) || !com.zalremex.stockinventory.Utility.AppPref.isShowDescription())? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Uses the same 0x7 mask as the read block above, so the ItemMaster-derived values written
        // here were always computed in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBarcode, modelItemMasterItemBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDiscription, modelItemMasterItemDescription);
            this.itemDiscription.setVisibility(modelItemMasterItemDescriptionOfModelGetItemMasterNull);
            this.mboundView2.setVisibility(modelItemMasterItemBarcodeOfModelGetItemMasterNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemName, modelItemMasterItemName);
        }
        // The 0x5 mask matches the block that computed these values; on a 0x2-only pass this is
        // skipped, so the default null and 0.0 locals never overwrite the views.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemQuantity, AppConstantsgetPointAfterDigitFormatAppPrefgetNumberOfDigitsAfterPointQtyModelItemQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelItemAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFolderName, Modelgroupcode);
            this.txtFolderName.setVisibility(modelGroupNameViewVISIBLEViewGONE);
        }
    }
    // dirty flag: 0x1 model, 0x2 model.getItemMaster(), 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
