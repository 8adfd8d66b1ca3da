/*
 * Keeps the settings screen in step with values held by AppPref. A full invalidation sets dirty
 * bit 0x2 and requestRebind schedules a pass, and executeBindings then reads each preference once
 * and writes checked states and texts into the views. The static tables sIncludes and
 * sViewsWithIds tell mapBindings where each view lands in a 57-slot array, and the private
 * constructor hands those slots to ActivitySettingsBinding by position. The included toolbar
 * binding is observed as local field 0. Its whole-object changes set bit 0x1, and every pass ends
 * by running the toolbar's own bindings. After construction, mDirtyFlags is read and written only
 * inside synchronized(this).
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.BR;
import com.zalremex.stockinventory.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 57 is the size of the slot array that mapBindings fills, and it must equal the count
        // given in the public constructor. The include entry belongs to the root (slot 0): the
        // view tagged "toolbar" goes to slot 23 and is bound with R.layout.toolbar, which is why
        // bindings[23] can be cast to ToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(57);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {23},
            new int[] {R.layout.toolbar});
        // Maps view ids to slots 24 through 56. Slot 0 is the root, slots 1 through 22 are the
        // views carrying binding expressions and found by their binding tags, and slot 23 is the
        // toolbar. Example: R.id.colorIncoming maps to 33, and the private constructor casts
        // bindings[33] to AppCompatImageView for colorIncoming.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llGeneral, 24);
        sViewsWithIds.put(R.id.llBatch_scan, 25);
        sViewsWithIds.put(R.id.llMini_Quantity_color, 26);
        sViewsWithIds.put(R.id.Mini_Quantity_color, 27);
        sViewsWithIds.put(R.id.llClearDatabase, 28);
        sViewsWithIds.put(R.id.llDeleteAllDocuments, 29);
        sViewsWithIds.put(R.id.llRestDocNumber, 30);
        sViewsWithIds.put(R.id.llView, 31);
        sViewsWithIds.put(R.id.llIncoming, 32);
        sViewsWithIds.put(R.id.colorIncoming, 33);
        sViewsWithIds.put(R.id.llOutgoing, 34);
        sViewsWithIds.put(R.id.colorOutgoing, 35);
        sViewsWithIds.put(R.id.llStocktaking, 36);
        sViewsWithIds.put(R.id.colorStocktaking, 37);
        sViewsWithIds.put(R.id.llTransfer, 38);
        sViewsWithIds.put(R.id.colorTransfer, 39);
        sViewsWithIds.put(R.id.llMini_Quantity, 40);
        sViewsWithIds.put(R.id.colorMini_Quantity, 41);
        sViewsWithIds.put(R.id.llGoodsProperties, 42);
        sViewsWithIds.put(R.id.llNumber_of_decimal_point, 43);
        sViewsWithIds.put(R.id.llPrices, 44);
        sViewsWithIds.put(R.id.llDefaultStateDocument, 45);
        sViewsWithIds.put(R.id.radioPaid, 46);
        sViewsWithIds.put(R.id.llPrice_sale, 47);
        sViewsWithIds.put(R.id.sale_price_type, 48);
        sViewsWithIds.put(R.id.llCoefficient_Sale_price, 49);
        sViewsWithIds.put(R.id.coefficient_sale_price, 50);
        sViewsWithIds.put(R.id.llPrice_Number_of_decimal_point, 51);
        sViewsWithIds.put(R.id.llCurrency, 52);
        sViewsWithIds.put(R.id.txtCurrency, 53);
        sViewsWithIds.put(R.id.llCurrencySymbol, 54);
        sViewsWithIds.put(R.id.llCurrencyFormat, 55);
        sViewsWithIds.put(R.id.radioFormat, 56);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings walks the root tree once and returns the filled array, using the same 57 slots
     * and the two static tables.
     */
    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must agree with the tables above. For example, MiniQuantityColor takes
     * bindings[27] because R.id.Mini_Quantity_color maps to 27, and batchOption takes bindings[1],
     * one of the tag-found slots. The 1 passed to super is the number of observable local fields,
     * which is only the toolbar.
     */
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RadioGroup) bindings[56]
            , (android.widget.RadioGroup) bindings[46]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[21]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[22]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[17]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[18]
            , (android.widget.TextView) bindings[48]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[15]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[10]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[16]
            , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[23]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the binding tags on the views that mapBindings located by tag (slots 0 through
        // 22), so their getTag() returns null afterwards.
        this.batchOption.setTag(null);
        this.digitsPoint.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceDigitsPoint.setTag(null);
        this.rbFormat1.setTag(null);
        this.rbFormat2.setTag(null);
        this.rbPaid.setTag(null);
        this.rbUnpaid.setTag(null);
        this.swAllowNegativeQuantity.setTag(null);
        this.swAlwaysShowDocumentHeader.setTag(null);
        this.swBarcodeDisable.setTag(null);
        this.swDescriptionDisable.setTag(null);
        this.swLettersInBarcode.setTag(null);
        this.swMiniQuantityDisable.setTag(null);
        this.swShowMiniQuantityInGoods.setTag(null);
        this.swShowMiniQuantityInList.setTag(null);
        this.swShowTimestamps.setTag(null);
        this.swShowTotalDocument.setTag(null);
        this.swSystemAppLock.setTag(null);
        this.swUniqueBarcodeItem.setTag(null);
        this.swUniqueGroupName.setTag(null);
        this.swUserPrice.setTag(null);
        // Registers the toolbar as a contained binding, which links its change notifications to
        // this binding's onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        this.txtCurrencySymbol.setTag(null);
        // Stores this binding on the root view, so a later lookup or bind on the same view can
        // return this instance instead of mapping the tree again.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. Views show preference values only
        // after executeBindings has run, not when the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. This drops a pending toolbar bit 0x1, but that bit
                // drives no update here, and the toolbar is invalidated on its own just below.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings rather than running it inline, so several invalidations before
        // the pass lead to a single update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the toolbar bit 0x1 that executeBindings does not
            // test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also checks the included toolbar, so pending work in the child binding keeps this
        // binding reported as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded explicitly, so the included toolbar binding uses the same
        // lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Any other id returns false, which means no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zalremex.stockinventory.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind.
        // Property-specific field ids return false.
        if (fieldId == BR._all) {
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
            // Copies and clears the flags under the lock. An invalidateAll that arrives during the
            // pass then sets fresh bits for the next pass instead of being wiped at the end of
            // this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place only when bit 0x2 is clear, and in that case the write
        // block below is skipped, so they never reach a view.
        java.lang.String BatchScanAppPrefgetBatchScan = null;
        boolean CurrencyFormatPrefixAppPrefgetCurrencyFormatPrefix = false;
        boolean CurrencyFormatPrefixAppPrefgetCurrencyFormatPrefix1 = false;
        boolean IsPaidAppPrefgetIsPaid = false;
        boolean IsPaidAppPrefgetIsPaid1 = false;
        boolean AllowNegativeQuantityAppPrefgetAllowNegativeQuantity = false;
        boolean AlwaysDocumentHeaderAppPrefgetAlwaysDocumentHeader = false;
        boolean BarcodeEnableAppPrefgetBarcodeEnable = false;
        boolean DescriptionAppPrefgetDescriptionEnable = false;
        boolean LettersInBarcodesAppPrefgetLettersInBarcodes = false;
        boolean MiniQuantityEnableAppPrefgetMiniQuantityEnable = false;
        boolean MiniQuantityEnableAppPrefgetMiniQuantityEnable1 = false;
        boolean shouldShow = false;
        boolean ShowTimestampsAppPrefisShowTimestamps = false;
        boolean ShowTotalsDocumentAppPrefgetShowTotalsDocument = false;
        boolean AppLockAppPrefisAppLock = false;
        boolean UniqueBarcodeItemAppPrefgetUniqueBarcodeItem = false;
        boolean UniqueGroupNameAppPrefgetUniqueGroupName = false;
        boolean UserPricesAppPrefgetUserPrices = false;
        java.lang.String CurrencySymbolAppPrefgetCurrencySymbol = null;
        int numberOfDigitsQty = 0;
        int numberOfDigitsPrice = 0;

        // Preferences are read from the static AppPref getters only on a full invalidation. A
        // toolbar-only change (0x1) skips both this block and the view writes.
        if ((dirtyFlags & 0x2L) != 0) {
            // batch read 'CurrencyFormatPrefix'
            CurrencyFormatPrefixAppPrefgetCurrencyFormatPrefix = com.zalremex.stockinventory.Utility.AppPref.getCurrencyFormatPrefix();
            // mark the flag bits for either branch of the currency format condition
            if ((dirtyFlags & 0x2L) != 0) {
                if (CurrencyFormatPrefixAppPrefgetCurrencyFormatPrefix) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            // batch read 'IsPaid'
            IsPaidAppPrefgetIsPaid = com.zalremex.stockinventory.Utility.AppPref.getIsPaid();
            // mark the flag bits for either branch of the paid condition
            if ((dirtyFlags & 0x2L) != 0) {
                if (IsPaidAppPrefgetIsPaid) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // The complements feed the second button of each pair. Example: prefix true and paid
            // false give rbFormat1 checked, rbFormat2 unchecked, rbPaid unchecked and rbUnpaid
            // checked.
            CurrencyFormatPrefixAppPrefgetCurrencyFormatPrefix1 = !CurrencyFormatPrefixAppPrefgetCurrencyFormatPrefix;
            IsPaidAppPrefgetIsPaid1 = !IsPaidAppPrefgetIsPaid;
            // batch read 'BatchScan'
            BatchScanAppPrefgetBatchScan = com.zalremex.stockinventory.Utility.AppPref.getBatchScan();
            // batch read 'NumberOfDigitsAfterPointQty'
            numberOfDigitsQty = com.zalremex.stockinventory.Utility.AppPref.getNumberOfDigitsAfterPointQty();
            // batch read 'NumberOfDigitsAfterPointPrice'
            numberOfDigitsPrice = com.zalremex.stockinventory.Utility.AppPref.getNumberOfDigitsAfterPointPrice();
            // batch read 'AllowNegativeQuantity'
            AllowNegativeQuantityAppPrefgetAllowNegativeQuantity = com.zalremex.stockinventory.Utility.AppPref.getAllowNegativeQuantity();
            // batch read 'AlwaysDocumentHeader'
            AlwaysDocumentHeaderAppPrefgetAlwaysDocumentHeader = com.zalremex.stockinventory.Utility.AppPref.getAlwaysDocumentHeader();
            // batch read 'BarcodeEnable'
            BarcodeEnableAppPrefgetBarcodeEnable = com.zalremex.stockinventory.Utility.AppPref.getBarcodeEnable();
            // batch read 'DescriptionEnable'
            DescriptionAppPrefgetDescriptionEnable = com.zalremex.stockinventory.Utility.AppPref.getDescriptionEnable();
            // batch read 'LettersInBarcodes'
            LettersInBarcodesAppPrefgetLettersInBarcodes = com.zalremex.stockinventory.Utility.AppPref.getLettersInBarcodes();
            // batch read 'MiniQuantityEnable'
            MiniQuantityEnableAppPrefgetMiniQuantityEnable = MiniQuantityEnableAppPrefgetMiniQuantityEnable1 = com.zalremex.stockinventory.Utility.AppPref.getMiniQuantityEnable();
            // batch read 'ShowMiniQuantity'
            shouldShow = com.zalremex.stockinventory.Utility.AppPref.isShowMiniQuantity();
            // batch read 'ShowTimestamps'
            ShowTimestampsAppPrefisShowTimestamps = com.zalremex.stockinventory.Utility.AppPref.isShowTimestamps();
            // batch read 'ShowTotalsDocument'
            ShowTotalsDocumentAppPrefgetShowTotalsDocument = com.zalremex.stockinventory.Utility.AppPref.getShowTotalsDocument();
            // batch read 'AppLock'
            AppLockAppPrefisAppLock = com.zalremex.stockinventory.Utility.AppPref.isAppLock();
            // batch read 'UniqueBarcodeItem'
            UniqueBarcodeItemAppPrefgetUniqueBarcodeItem = com.zalremex.stockinventory.Utility.AppPref.getUniqueBarcodeItem();
            // batch read 'UniqueGroupName'
            UniqueGroupNameAppPrefgetUniqueGroupName = com.zalremex.stockinventory.Utility.AppPref.getUniqueGroupName();
            // batch read 'UserPrices'
            UserPricesAppPrefgetUserPrices = com.zalremex.stockinventory.Utility.AppPref.getUserPrices();
            // batch read 'CurrencySymbol'
            CurrencySymbolAppPrefgetCurrencySymbol = com.zalremex.stockinventory.Utility.AppPref.getCurrencySymbol();
        }

        // Writes run in a second block tested on the same bit, so every AppPref read finishes
        // before any view changes.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batchOption, BatchScanAppPrefgetBatchScan);
            // String.valueOf turns the stored counts into text; a quantity count of 2 becomes "2",
            // and a price count of 0 becomes "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digitsPoint, java.lang.String.valueOf(numberOfDigitsQty));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceDigitsPoint, java.lang.String.valueOf(numberOfDigitsPrice));
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs. Buttons that already match do not fire their change listeners again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFormat1, CurrencyFormatPrefixAppPrefgetCurrencyFormatPrefix);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFormat2, CurrencyFormatPrefixAppPrefgetCurrencyFormatPrefix1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPaid, IsPaidAppPrefgetIsPaid);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbUnpaid, IsPaidAppPrefgetIsPaid1);
            // Each switch mirrors one AppPref flag that was read above. A switch whose flag is
            // false is unchecked on every full pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swAllowNegativeQuantity, AllowNegativeQuantityAppPrefgetAllowNegativeQuantity);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swAlwaysShowDocumentHeader, AlwaysDocumentHeaderAppPrefgetAlwaysDocumentHeader);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swBarcodeDisable, BarcodeEnableAppPrefgetBarcodeEnable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swDescriptionDisable, DescriptionAppPrefgetDescriptionEnable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swLettersInBarcode, LettersInBarcodesAppPrefgetLettersInBarcodes);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swMiniQuantityDisable, MiniQuantityEnableAppPrefgetMiniQuantityEnable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swShowMiniQuantityInGoods, MiniQuantityEnableAppPrefgetMiniQuantityEnable1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swShowMiniQuantityInList, shouldShow);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swShowTimestamps, ShowTimestampsAppPrefisShowTimestamps);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swShowTotalDocument, ShowTotalsDocumentAppPrefgetShowTotalsDocument);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swSystemAppLock, AppLockAppPrefisAppLock);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swUniqueBarcodeItem, UniqueBarcodeItemAppPrefgetUniqueBarcodeItem);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swUniqueGroupName, UniqueGroupNameAppPrefgetUniqueGroupName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swUserPrice, UserPricesAppPrefgetUserPrices);
            // TextViewBindingAdapter.setText skips the update when the text already equals the new
            // value, so repeated passes with the same symbol leave the view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCurrencySymbol, CurrencySymbolAppPrefgetCurrencySymbol);
        }
        // Runs outside the 0x2 test, so the toolbar gets its own pass every time, including after
        // a toolbar-only change.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
