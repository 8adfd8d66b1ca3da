/*
 * Binds an ItemCombine model and its ItemMaster to the add-group-item screen: formatted quantity
 * and price text, item name, barcode, description and minimum-quantity text, plus visibility and
 * barcode input type taken from preferences. Setters and observer callbacks OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and refreshes only the view groups whose masks match. Bit 0x1 marks the model, 0x4
 * its item master, 0x2 the included toolbar and 0x8 a full invalidation. Three text watchers write
 * edits to name, barcode and description back into the item master, giving those fields a two-way
 * path.
 */
package com.zalremex.stockinventory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalremex.stockinventory.BR;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;
import com.zalremex.stockinventory.model.ItemCombine;

/**
 * Holds the concrete view references and the dirty-bit state; the local field count of 3 passed to
 * the superclass matches observer slots 0 to 2 handled in onFieldChange.
 */
public class ActivityAddGroupItemBindingImpl extends ActivityAddGroupItemBinding {

    /**
     * Layout table for 40 binding slots: slot 0, the root, includes the toolbar layout, and that
     * included binding is stored in slot 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to the fixed slots 14 to 39, so mapBindings
     * can place them where the constructor reads them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{13}, new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtCurrentStoreName, 14);
        sViewsWithIds.put(R.id.imgItemBarcode, 15);
        sViewsWithIds.put(R.id.txtEditItemQuantity, 16);
        sViewsWithIds.put(R.id.linLayout1, 17);
        sViewsWithIds.put(R.id.imgAddQuantity, 18);
        sViewsWithIds.put(R.id.imgReceive, 19);
        sViewsWithIds.put(R.id.imgMinusQuantity, 20);
        sViewsWithIds.put(R.id.imgIssue, 21);
        sViewsWithIds.put(R.id.imgTransferQuantity, 22);
        sViewsWithIds.put(R.id.imgTransfer, 23);
        sViewsWithIds.put(R.id.linItemSale, 24);
        sViewsWithIds.put(R.id.InputEditItemPurchase_price, 25);
        sViewsWithIds.put(R.id.imgPurchasePriceEdit, 26);
        sViewsWithIds.put(R.id.InputSalePrice, 27);
        sViewsWithIds.put(R.id.InputEditItemSale_price, 28);
        sViewsWithIds.put(R.id.linDocumentSale, 29);
        sViewsWithIds.put(R.id.InputDocPurchasePrice, 30);
        sViewsWithIds.put(R.id.InputDocSalePrice, 31);
        sViewsWithIds.put(R.id.linLayout2, 32);
        sViewsWithIds.put(R.id.rvAllStoresQuantity, 33);
        sViewsWithIds.put(R.id.totalQuantity, 34);
        sViewsWithIds.put(R.id.llImage, 35);
        sViewsWithIds.put(R.id.mcvImage, 36);
        sViewsWithIds.put(R.id.fab_gallery, 37);
        sViewsWithIds.put(R.id.imgProductItem, 38);
        sViewsWithIds.put(R.id.rvItemImages, 39);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2, 3, 5 and 9 have bindings but no field in the base class, and they only ever
     * receive visibility changes; mboundView0 is the root layout.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView5;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView9;
    /**
     * Write-back for the description field: the text watcher installed in executeBindings calls
     * this on each edit, and the current text goes into model.getItemMaster(). When mModel or its
     * item master is null, the edit is dropped and nothing is stored.
     */
    private InverseBindingListener InputEditDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.itemMaster.itemDescription
            //         is model.itemMaster.setItemDescription((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(InputEditDescription);
            // localize variables for thread safety
            // model.itemMaster != null
            boolean modelItemMasterJavaLangObjectNull = false;
            // model
            ItemCombine model = mModel;
            // model.itemMaster
            ItemMaster modelItemMaster = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelItemMaster = model.getItemMaster();

                modelItemMasterJavaLangObjectNull = (modelItemMaster) != (null);
                if (modelItemMasterJavaLangObjectNull) {
                    modelItemMaster.setItemDescription(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the description listener, storing the barcode field's text through
     * setItemBarcode with the same null checks.
     */
    private InverseBindingListener InputEditItemBarcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.itemMaster.itemBarcode
            //         is model.itemMaster.setItemBarcode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(InputEditItemBarcode);
            // localize variables for thread safety
            // model.itemMaster != null
            boolean modelItemMasterJavaLangObjectNull = false;
            // model
            ItemCombine model = mModel;
            // model.itemMaster
            ItemMaster modelItemMaster = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelItemMaster = model.getItemMaster();

                modelItemMasterJavaLangObjectNull = (modelItemMaster) != (null);
                if (modelItemMasterJavaLangObjectNull) {
                    modelItemMaster.setItemBarcode(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back again, storing the item name field's text through setItemName; a null model
     * or item master drops the edit.
     */
    private InverseBindingListener InputEditItemNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.itemMaster.itemName
            //         is model.itemMaster.setItemName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(InputEditItemName);
            // localize variables for thread safety
            // model.itemMaster != null
            boolean modelItemMasterJavaLangObjectNull = false;
            // model
            ItemCombine model = mModel;
            // model.itemMaster
            ItemMaster modelItemMaster = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelItemMaster = model.getItemMaster();

                modelItemMasterJavaLangObjectNull = (modelItemMaster) != (null);
                if (modelItemMasterJavaLangObjectNull) {
                    modelItemMaster.setItemName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 40-slot array from the include and id
     * tables; the private constructor then casts those slots to the typed views.
     */
    public ActivityAddGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 3 as the local field count for the observer slots 0 (model), 1 (toolbar) and 2 (item
     * master).
     */
    private ActivityAddGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[30]
                , (com.google.android.material.textview.MaterialTextView) bindings[31]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[25]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[28]
                , (com.google.android.material.textview.MaterialTextView) bindings[27]
                , (com.google.android.material.card.MaterialCardView) bindings[37]
                , (com.google.android.material.card.MaterialCardView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (com.google.android.material.card.MaterialCardView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (com.google.android.material.card.MaterialCardView) bindings[22]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.FrameLayout) bindings[36]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (androidx.recyclerview.widget.RecyclerView) bindings[39]
                , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[13]
                , (android.widget.TextView) bindings[34]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
        );
        // Each bound view's tag is reset to null once its slot has been read, so the binding
        // markers stay off the views.
        this.EditItemQuantity.setTag(null);
        this.InputEditDescription.setTag(null);
        this.InputEditDocPurchasePrice.setTag(null);
        this.InputEditDocSalePrice.setTag(null);
        this.InputEditItemBarcode.setTag(null);
        this.InputEditItemMiniQuantity.setTag(null);
        this.InputEditItemName.setTag(null);
        this.InputEditItemQuantity.setTag(null);
        // Views with expressions but no base-class field are read from their slots into the
        // private fields declared above.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (com.google.android.material.textview.MaterialTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers the toolbar as a child binding, so its pending work and lifecycle follow this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets bit 0x8 so the first executeBindings reads the preferences, installs the text
        // watchers and fills all text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x8 rather than ORing it in. Every mask used in executeBindings
        // (0x9, 0xd and 0x8) contains that bit, so every section reruns, and the toolbar is
        // invalidated as well.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists when any own bit is set or when the toolbar still has pending work;
        // the lock keeps the read consistent with concurrent setters.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 3, the same id setModel notifies; any other id is ignored and
        // returns false. A non-ItemCombine object for id 3 throws ClassCastException at the cast.
        if (3 == variableId) {
            setModel((ItemCombine) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ItemCombine Model) {
        // updateRegistration(0, ...) moves the slot-0 observer from the old model to the new one,
        // so later changes reach onChangeModel. Bit 0x1 refreshes the quantity, price and item
        // master text, but without 0x8 it does not re-read the visibility or barcode input-type
        // preferences.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed on to the included toolbar binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches observer callbacks by local slot; an unknown slot returns false, meaning
        // nothing was marked dirty.
        switch (localFieldId) {
            case 0:
                return onChangeModel((ItemCombine) object, fieldId);
            case 1:
                return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
            case 2:
                return onChangeModelGetItemMaster((com.zalremex.stockinventory.database.roomDatabase.ItemMaster) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ItemCombine Model, int fieldId) {
        // Only a BR._all change marks the model dirty; a change reported for a single property
        // returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(com.zalremex.stockinventory.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelGetItemMaster(com.zalremex.stockinventory.database.roomDatabase.ItemMaster ModelGetItemMaster, int fieldId) {
        // Bit 0x4 reruns only the item master section (mask 0xd), without re-reading quantity and
        // prices.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so bits set by another
        // thread after this point are kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetItemMasterItemName = null;
        java.lang.String modelGetItemQuantityToIntOrDouble = null;
        java.lang.String modelGetSalePriceToIntOrDouble = null;
        java.lang.String modelGetPurchasePriceToIntOrDouble = null;
        com.zalremex.stockinventory.database.roomDatabase.ItemMaster modelGetItemMaster = null;
        java.lang.String modelGetItemMasterItemBarcode = null;
        java.lang.String modelGetItemMasterItemDescription = null;
        java.lang.String modelGetItemMasterMiniQuantity = null;
        double modelGetPurchasePrice = 0.0;
        double modelGetItemQuantity = 0.0;
        double modelGetSalePrice = 0.0;
        com.zalremex.stockinventory.model.ItemCombine model = mModel;
        boolean modelDescriptionEnable = false;
        boolean modelBarcodeEnable = false;
        boolean modelMiniQuantityEnable = false;
        boolean modelLettersInBarcodes = false;
        int descriptionVisibility = 0;
        int barcodeVisibility = 0;
        int miniQuantityVisibility = 0;
        int barcodeInputType = 0;

        // Mask 0x9 means the model was replaced or everything was invalidated. With a null model
        // the three values stay 0.0 and are still formatted, so the fields get the formatted text
        // for 0.0 instead of being cleared.
        if ((dirtyFlags & 0x9L) != 0) {

                // The quantity is formatted with the quantity digit-count preference, and both
                // prices are formatted with the price digit-count preference.
                if (model != null) {
                    // read model.itemQuantity
                    modelGetItemQuantity = model.getItemQuantity();
                    // read model.salePrice
                    modelGetSalePrice = model.getSalePrice();
                    // read model.purchasePrice
                    modelGetPurchasePrice = model.getPurchasePrice();
                }

                // read AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.itemQuantity)
                modelGetItemQuantityToIntOrDouble = AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), modelGetItemQuantity);
                // read AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), model.salePrice)
                modelGetSalePriceToIntOrDouble = AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), modelGetSalePrice);
                // read AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), model.purchasePrice)
                modelGetPurchasePriceToIntOrDouble = AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), modelGetPurchasePrice);
        }
        // Mask 0xd also covers bit 0x4, so a change inside the same item master re-reads its
        // fields. The item master is re-registered in slot 2 on each pass, so the observer follows
        // a replaced ItemMaster. A null item master leaves all four strings null.
        if ((dirtyFlags & 0xdL) != 0) {

                // read model.itemMaster
                modelGetItemMaster = ((model != null) ? model.getItemMaster() : null);
                updateRegistration(2, modelGetItemMaster);

                if (modelGetItemMaster != null) {
                    // read model.itemMaster.itemBarcode
                    modelGetItemMasterItemBarcode = modelGetItemMaster.getItemBarcode();
                    // read model.itemMaster.itemName
                    modelGetItemMasterItemName = modelGetItemMaster.getItemName();
                    // read model.itemMaster.itemDescription
                    modelGetItemMasterItemDescription = modelGetItemMaster.getItemDescription();
                    // read model.itemMaster.getMiniQuantity()
                    modelGetItemMasterMiniQuantity = modelGetItemMaster.getMiniQuantity();
                }
        }
        // Preferences are read only on a full invalidation (0x8), so a plain setModel does not
        // refresh the visibility or the barcode input type.
        if ((dirtyFlags & 0x8L) != 0) {

            // read AppPref.getDescriptionEnable()
            modelDescriptionEnable = AppPref.getDescriptionEnable();
            // read AppPref.getBarcodeEnable()
            modelBarcodeEnable = AppPref.getBarcodeEnable();
            // read AppPref.getMiniQuantityEnable()
            modelMiniQuantityEnable = AppPref.getMiniQuantityEnable();
            // read AppPref.getLettersInBarcodes()
            modelLettersInBarcodes = AppPref.getLettersInBarcodes();

            if ((dirtyFlags & 0x8L) != 0) {
                if (modelDescriptionEnable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                if (modelBarcodeEnable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                if (modelMiniQuantityEnable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                if (modelLettersInBarcodes) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read AppPref.getDescriptionEnable() ? View.VISIBLE : View.GONE
            descriptionVisibility = (modelDescriptionEnable) ? (0) : (8);
            // read AppPref.getBarcodeEnable() ? View.VISIBLE : View.GONE
            barcodeVisibility = (modelBarcodeEnable) ? (0) : (8);
            // read AppPref.getMiniQuantityEnable() ? View.VISIBLE : View.GONE
            miniQuantityVisibility = (modelMiniQuantityEnable) ? (0) : (8);
            // text input when letters are allowed in barcodes, numeric input otherwise
            barcodeInputType = (modelLettersInBarcodes) ? (1) : (2);
        }
        // EditItemQuantity and InputEditItemQuantity both receive the same formatted quantity
        // string.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EditItemQuantity, modelGetItemQuantityToIntOrDouble);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditDocPurchasePrice, modelGetPurchasePriceToIntOrDouble);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditDocSalePrice, modelGetSalePriceToIntOrDouble);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditItemQuantity, modelGetItemQuantityToIntOrDouble);
        }
        // InputEditItemMiniQuantity gets its text here but has no watcher, so edits to it are not
        // written back to the item master.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditDescription, modelGetItemMasterItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditItemBarcode, modelGetItemMasterItemBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditItemMiniQuantity, modelGetItemMasterMiniQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditItemName, modelGetItemMasterItemName);
        }
        // The text watchers are attached only in this section, on the first pass and after any
        // invalidateAll. Each visibility value covers a pair of views. For example, with the
        // description preference off, descriptionVisibility is 8 (View.GONE), which hides both
        // InputEditDescription and mboundView5.
        if ((dirtyFlags & 0x8L) != 0) {

            this.InputEditDescription.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditDescription, null, null, null, InputEditDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditItemBarcode, null, null, null, InputEditItemBarcodeandroidTextAttrChanged);
            this.InputEditItemMiniQuantity.setVisibility(miniQuantityVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditItemName, null, null, null, InputEditItemNameandroidTextAttrChanged);
            this.mboundView2.setVisibility(barcodeVisibility);
            this.mboundView3.setVisibility(barcodeVisibility);
            this.mboundView5.setVisibility(descriptionVisibility);
            this.mboundView9.setVisibility(miniQuantityVisibility);

            // The input type is applied only when getBuildSdkInt() is at least 3. A
            // barcodeInputType of 1 is InputType's text class and 2 is its number class.
            if (getBuildSdkInt() >= 3) {

                this.InputEditItemBarcode.setInputType(barcodeInputType);
            }
        }
        // The toolbar's own pending bindings run last, after this layout's views have been
        // updated.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
