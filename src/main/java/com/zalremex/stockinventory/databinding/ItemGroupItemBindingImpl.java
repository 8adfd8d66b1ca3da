/*
 * Binds an ItemCombine and the ItemMaster it holds to a row of views that show name, folder name,
 * barcode, description, quantity, amount, price and minimum quantity. setModel and the two change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later copies and
 * clears those bits and writes the views the set bits call for. Bit 0x1 means the model changed,
 * 0x2 means the nested ItemMaster changed, and 0x4 means a full refresh from invalidateAll.
 * Quantities are formatted by AppConstants.getPointAfterDigitFormat with the digit count from
 * AppPref, and AppPref flags also decide whether the barcode, description and minimum-quantity
 * rows are shown.
 */
package com.zalremex.stockinventory.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;
import com.zalremex.stockinventory.model.ItemCombine;

public class ItemGroupItemBindingImpl extends ItemGroupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that take no binding expression are listed here with their slot in the bindings
        // array; slots 11 to 17 must stay below the 18 passed to mapBindings, and slots 0 to 10
        // hold the bound views that the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtGroupItemHeader, 11);
        sViewsWithIds.put(R.id.mcvGoodsItem, 12);
        sViewsWithIds.put(R.id.imgItemGroup, 13);
        sViewsWithIds.put(R.id.itemShowAmount_Price, 14);
        sViewsWithIds.put(R.id.itemAmount, 15);
        sViewsWithIds.put(R.id.txtMini, 16);
        sViewsWithIds.put(R.id.imgItemMore, 17);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll; after
     * that only bits 0x1, 0x2 and 0x4 are used, which is why executeBindings tests the masks 0x7
     * and 0x5.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView7;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public ItemGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 18 slots, which the private
        // constructor casts to the view types the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects: slot 0 holds the ItemCombine and slot 1 its
        // ItemMaster, matching the slot ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[14]
                , (com.google.android.material.card.MaterialCardView) bindings[12]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
        );
        // Tags on the bound views are cleared once they are mapped, and setRootTag stores this
        // binding on the root view.
        this.itemBarcode.setTag(null);
        this.itemDiscription.setTag(null);
        this.itemMiniQuantity.setTag(null);
        this.itemQuantity.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textview.MaterialTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.txtFolderName.setTag(null);
        this.txtItemName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 on its own is enough because 0x4 & 0x7 and 0x4 & 0x5
            // are both non-zero, so every block in executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after any setModel, field change or invalidateAll until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the model variable, the same id passed to notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false.
        if (3 == variableId) {
            setModel((com.zalremex.stockinventory.model.ItemCombine) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalremex.stockinventory.model.ItemCombine Model) {
        // Moves the change listener in slot 0 to the new model before storing it, so later change
        // events from that model reach onFieldChange case 0. The views are written on the next
        // executeBindings, not here.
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
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class that the change made this binding dirty.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.zalremex.stockinventory.model.ItemCombine) object, fieldId);
            case 1:
                return onChangeModelGetItemMaster((com.zalremex.stockinventory.database.roomDatabase.ItemMaster) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.zalremex.stockinventory.model.ItemCombine Model, int fieldId) {
        // Only fieldId 0, the all-properties notification, dirties the row; a change to a single
        // named property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelGetItemMaster(com.zalremex.stockinventory.database.roomDatabase.ItemMaster ModelGetItemMaster, int fieldId) {
        // A nested ItemMaster change sets only 0x2, which passes the 0x7 mask but not 0x5. With
        // dirtyFlags 0x2, 0x2 & 0x5 is 0, so name, barcode, description and minimum quantity
        // refresh while quantity, amount, price, folder name and the minimum-quantity row
        // visibility keep their last values.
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
        // The flags are copied and cleared under the lock before any view is touched, so a change
        // that arrives during the pass sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelItemAmount = null;
        java.lang.String groupName = null;
        java.lang.String modelItemPrice = null;
        java.lang.String pointAfterDigitFormat = null;
        java.lang.String modelGetItemMasterItemName = null;
        java.lang.String modelGetItemMasterItemBarcode = null;
        java.lang.String modelGetItemMasterItemDescription = null;
        java.lang.String miniQuantityFormat = null;
        int modelGetItemMasterItemBarcodeIsEmptyIntViewGONEVisible = 0;
        int modelGetItemMasterItemDescriptionIsEmptyIntViewGONEVisible = 0;
        // The model is read once. Every local keeps its null, 0 or 0.0 default when the model or
        // its ItemMaster is null, and those defaults are what reach the views.
        ItemCombine model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null model the quantity stays 0.0 and is still passed to the formatter,
                // so the quantity view receives the formatted zero rather than null.
                double modelItemQuantity = 0.0;
                if (model != null) {
                    // read model.itemAmount
                    modelItemAmount = model.getItemAmount();
                    // read model.groupName
                    groupName = model.getGroupName();
                    // read model.itemPrice
                    modelItemPrice = model.getItemPrice();
                    // read model.itemQuantity
                    modelItemQuantity = model.getItemQuantity();
                }
                // The digit count is read from AppPref on each pass, so a changed setting shows
                // only after the row is bound again.
                pointAfterDigitFormat = AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), modelItemQuantity);
            }

            ItemMaster modelGetItemMaster = null;
            if (model != null) {
                // read model.getItemMaster()
                modelGetItemMaster = model.getItemMaster();
            }
            // Runs on every dirty pass so the slot 1 listener follows whatever ItemMaster the
            // current model returns; a null model or a null ItemMaster passes null.
            updateRegistration(1, modelGetItemMaster);

            // When there is no ItemMaster, the minimum quantity is formatted from 0.0 while name,
            // barcode and description stay null.
            double modelGetItemMasterItemMiniQuantity = 0.0;
            if (modelGetItemMaster != null) {
                modelGetItemMasterItemName = modelGetItemMaster.getItemName();
                modelGetItemMasterItemBarcode = modelGetItemMaster.getItemBarcode();
                modelGetItemMasterItemMiniQuantity = modelGetItemMaster.getItemMiniQuantity();
                modelGetItemMasterItemDescription = modelGetItemMaster.getItemDescription();
            }
            miniQuantityFormat = AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), modelGetItemMasterItemMiniQuantity);

            // barcode and description are hidden when empty or switched off in the preferences
            modelGetItemMasterItemBarcodeIsEmptyIntViewGONEVisible = (TextUtils.isEmpty(modelGetItemMasterItemBarcode) || !AppPref.isShowBarcode()) ? View.GONE : View.VISIBLE;
            modelGetItemMasterItemDescriptionIsEmptyIntViewGONEVisible = (TextUtils.isEmpty(modelGetItemMasterItemDescription) || !AppPref.isShowDescription()) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.itemBarcode, modelGetItemMasterItemBarcode);
            TextViewBindingAdapter.setText(this.itemDiscription, modelGetItemMasterItemDescription);
            this.itemDiscription.setVisibility(modelGetItemMasterItemDescriptionIsEmptyIntViewGONEVisible);
            TextViewBindingAdapter.setText(this.itemMiniQuantity, miniQuantityFormat);
            // Barcode visibility is applied to the LinearLayout in slot 2 rather than to
            // itemBarcode, whereas description visibility is set on itemDiscription itself.
            this.mboundView2.setVisibility(modelGetItemMasterItemBarcodeIsEmptyIntViewGONEVisible);
            TextViewBindingAdapter.setText(this.txtItemName, modelGetItemMasterItemName);
        }
        // Values read from the model itself are written only under 0x5, that is, for a model
        // change or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.itemQuantity, pointAfterDigitFormat);
            TextViewBindingAdapter.setText(this.mboundView7, modelItemAmount);
            TextViewBindingAdapter.setText(this.mboundView8, modelItemPrice);
            TextViewBindingAdapter.setText(this.txtFolderName, groupName);
        }
        // The mini-quantity row is re-evaluated on every model bind, so a preference change shows
        // when the adapter rebinds its rows.
        if ((dirtyFlags & 0x5L) != 0) {
            // read AppPref.isShowMiniQuantity() ? @int/View.VISIBLE : @int/View.GONE
            mboundView9.setVisibility(AppPref.isShowMiniQuantity() ? View.VISIBLE : View.GONE);
        }
    }
}
