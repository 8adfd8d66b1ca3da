/*
 * Concrete binding for dialog_list_setting; beyond finding views, its only job is to check eight
 * switches from static AppPref getters. mapBindings fills a 25-slot array. Slot 0 is the root
 * LinearLayout. Slots 1 to 8 are the switches, which are not in sViewsWithIds and are found
 * through their own tags, cleared again in the constructor. Slots 9 to 24 come from sViewsWithIds.
 * The constructor ends with invalidateAll, which sets flag 0x1 and schedules executeBindings. That
 * pass reads AppPref and sets each switch. No preference is observed, so a later change reaches
 * the switches only after another invalidateAll.
 */
package com.zalremex.stockinventory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppPref;

public class DialogListSettingBindingImpl extends DialogListSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 9 because slots 1 to 8 are taken by the switches. For example,
        // R.id.btnCancel is 24, and bindings[24] becomes btnCancel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 9);
        sViewsWithIds.put(R.id.btnOK, 10);
        sViewsWithIds.put(R.id.view_hide_zero_entries, 11);
        sViewsWithIds.put(R.id.view_show_amounts, 12);
        sViewsWithIds.put(R.id.view_showTimestamps, 13);
        sViewsWithIds.put(R.id.view_show_barcode, 14);
        sViewsWithIds.put(R.id.view_show_description, 15);
        sViewsWithIds.put(R.id.view_show_mini_qty, 16);
        sViewsWithIds.put(R.id.view_show_amounts_item, 17);
        sViewsWithIds.put(R.id.view_show_item_group, 18);
        sViewsWithIds.put(R.id.llItemShow, 19);
        sViewsWithIds.put(R.id.radioItemShow, 20);
        sViewsWithIds.put(R.id.rb_None, 21);
        sViewsWithIds.put(R.id.rb_Amount, 22);
        sViewsWithIds.put(R.id.rb_price, 23);
        sViewsWithIds.put(R.id.btnCancel, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogListSettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one root slot, plus 8 switch slots, plus the 16 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogListSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not slot order. For example, swShowAmountsItem
        // is bindings[7] while swShowBarcode is bindings[4], so match each slot to its parameter
        // by name.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RadioGroup) bindings[20]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[22]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[21]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[23]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the per-switch tags that mapBindings relied on. The root's layout tag is cleared
        // just above and replaced by setRootTag.
        this.swHideZeroEntries.setTag(null);
        this.swShowAmounts.setTag(null);
        this.swShowAmountsItem.setTag(null);
        this.swShowBarcode.setTag(null);
        this.swShowDescription.setTag(null);
        this.swShowItemGroup.setTag(null);
        this.swShowMiniQty.setTag(null);
        this.swShowTimestamps.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so the first executeBindings fills in all eight switches from AppPref.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. An invalidateAll that arrives while the
        // switches are being set therefore leaves its flag for another pass instead of having it
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only flag, so all eight switches refresh together.
        // CompoundButtonBindingAdapter.setChecked calls setChecked only when the value differs, so
        // a switch already in that state does not fire its checked-change listener.
        if ((dirtyFlags & 0x1L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swHideZeroEntries, AppPref.isHideZeroEntries());
            CompoundButtonBindingAdapter.setChecked(this.swShowAmounts, AppPref.isShowAmount());
            CompoundButtonBindingAdapter.setChecked(this.swShowAmountsItem, AppPref.isShowAmountItem());
            CompoundButtonBindingAdapter.setChecked(this.swShowBarcode, AppPref.isShowBarcode());
            CompoundButtonBindingAdapter.setChecked(this.swShowDescription, AppPref.isShowDescription());
            CompoundButtonBindingAdapter.setChecked(this.swShowItemGroup, AppPref.isShowItemsGroup());
            CompoundButtonBindingAdapter.setChecked(this.swShowMiniQty, AppPref.isShowMiniQuantity());
            CompoundButtonBindingAdapter.setChecked(this.swShowTimestamps, AppPref.isShowTimestamps());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
