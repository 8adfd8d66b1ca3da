/*
 * Binds a GoodsGroup model and several AppPref settings to the add-group layout, and keeps an
 * included toolbar binding in step with it. The static tables tell mapBindings where each view
 * lands in a 14-slot array. The constructor pulls views from that array and ends with
 * invalidateAll, so the first pass binds everything. Setters and field-change callbacks only raise
 * bits in mDirtyFlags and request a rebind; executeBindings later reads and clears those bits and
 * applies just the groups they cover. Two inverse listeners carry edits in the barcode and name
 * inputs back into the model, so data flows both ways for those two fields.
 */
package com.zalremex.stockinventory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;

public class ActivityAddGroupBindingImpl extends ActivityAddGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 14 matches the count passed to mapBindings. Slot 0 holds the root, whose
        // include places the toolbar layout's binding at slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {7},
            new int[] {com.zalremex.stockinventory.R.layout.toolbar});
        // Views reached only by id, not by a binding expression, get slots 8 to 13, which the
        // constructor later reads to fill the base-class view fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.imgBarcode, 8);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.fab_gallery, 9);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.imgProductItem, 10);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.mcvGroupImage, 11);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.imgGroup, 12);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.imgDelete, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView5;
    /**
     * Fired when the barcode input's text changes; it copies the current text into the model's
     * barcode and does nothing while no model is set. It is attached in executeBindings only on a
     * full rebind (bit 0x4).
     */
    private InverseBindingListener InputEditGroupBarcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getGroupBarcode()
            //         is model.setGroupBarcode((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(InputEditGroupBarcode);
            com.zalremex.stockinventory.database.roomDatabase.GoodsGroup Model = mModel;
            boolean ModelJavaLangObjectNull = false;

            ModelJavaLangObjectNull = (Model) != (null);
            if (ModelJavaLangObjectNull) {
                Model.setGroupBarcode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same inverse path for the name input: its text goes to setGroupName on the current model,
     * and the write is skipped when the model is null.
     */
    private InverseBindingListener InputEditGroupNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getGroupName()
            //         is model.setGroupName((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(InputEditGroupName);
            com.zalremex.stockinventory.database.roomDatabase.GoodsGroup Model = mModel;
            boolean ModelJavaLangObjectNull = false;

            ModelJavaLangObjectNull = (Model) != (null);
            if (ModelJavaLangObjectNull) {
                Model.setGroupName(((java.lang.String) callbackArg_0));
            }
        }
    };
    // 0x1: model changed, 0x2: toolbar changed, 0x4: everything needs rebinding
    private long mDirtyFlags = -1L;
    /**
     * Public entry: mapBindings walks the root view with the two tables above and returns the
     * 14-slot array that the private constructor consumes.
     */
    public ActivityAddGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the model and slot 1 for the
        // toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[7]
            );
        this.InputEditGroupBarcode.setTag(null);
        this.InputEditGroupName.setTag(null);
        this.InputEditMiniQuantity.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the included toolbar binding as a child of this one, which is why
        // invalidateAll, hasPendingBindings and setLifecycleOwner also forward to it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must come last, once every view field is set: it raises the full-rebind bit 0x4 so the
        // first executeBindings fills every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 already covers the model work:
                // executeBindings tests the model path with mask 0x5.
                mDirtyFlags = 0x4L;
        }
        // Also marks the toolbar dirty; its views are then rebound in the same pass through
        // executeBindingsOn.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is still set here, or if the toolbar has its own unbound changes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted by this binding; any other id returns false, so the
        // caller can tell the value was not taken.
        if (3 == variableId) {
            setModel((com.zalremex.stockinventory.database.roomDatabase.GoodsGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalremex.stockinventory.database.roomDatabase.GoodsGroup Model) {
        // Observes the new model in local field 0, so its change notifications reach onFieldChange
        // case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Marks only the model bit; visibility, input type and watchers are left for full
            // rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the local field slots used by updateRegistration and the constructor; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalremex.stockinventory.database.roomDatabase.GoodsGroup) object, fieldId);
            case 1 :
                return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalremex.stockinventory.database.roomDatabase.GoodsGroup Model, int fieldId) {
        // Only a notification with field id 0 marks the model dirty; any other field id returns
        // false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.zalremex.stockinventory.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Same rule for the toolbar, setting bit 0x2. No view update below tests that bit; the
        // toolbar rebinds itself through executeBindingsOn.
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
        // Takes a snapshot and clears the flags under the lock, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGroupBarcode = null;
        java.lang.String modelGroupName = null;
        com.zalremex.stockinventory.database.roomDatabase.GoodsGroup model = mModel;
        java.lang.String pointAfterEditDigitFormat = null;
        double modelGroupMiniQuantity = 0;

        // Mask 0x5 hits on a model change or on a full rebind. With a null model the strings stay
        // null and the quantity stays 0, so the quantity text is still formatted from 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.getGroupName()
                    modelGroupName = model.getGroupName();
                    // read model.getGroupMiniQuantity()
                    modelGroupMiniQuantity = model.getGroupMiniQuantity();
                    // read model.getGroupBarcode()
                    modelGroupBarcode = model.getGroupBarcode();
                }

                // read AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), modelGroupMiniQuantity)
                pointAfterEditDigitFormat = AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), modelGroupMiniQuantity);
        }
        // On a full rebind, each preference read sets a bit in the local copy only; the nested
        // checks re-test 0x4, which is still set at that point.
        if ((dirtyFlags & 0x4L) != 0) {

                // read AppPref.getBarcodeEnable()
                if(AppPref.getBarcodeEnable()) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                if((dirtyFlags & 0x4L) != 0) {
                        // read AppPref.getMiniQuantityEnable()
                    if(AppPref.getMiniQuantityEnable()) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                if((dirtyFlags & 0x4L) != 0) {
                        // read AppPref.getLettersInBarcodes()
                    if(AppPref.getLettersInBarcodes()) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }

        // Full-rebind work: input type and visibility come from AppPref, and the inverse listeners
        // are attached to the two editable fields.
        if ((dirtyFlags & 0x4L) != 0) {

            if(getBuildSdkInt() >= 3) {

                    this.InputEditGroupBarcode.setInputType(AppPref.getLettersInBarcodes() ? 1 : 2);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditGroupBarcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InputEditGroupBarcodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditGroupName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InputEditGroupNameandroidTextAttrChanged);
            // Both mini-quantity views follow getMiniQuantityEnable and both barcode views follow
            // getBarcodeEnable; GONE removes a view from layout entirely.
            this.InputEditMiniQuantity.setVisibility(AppPref.getMiniQuantityEnable() ? View.VISIBLE : View.GONE);
            this.mboundView2.setVisibility(AppPref.getBarcodeEnable() ? View.VISIBLE : View.GONE);
            this.mboundView3.setVisibility(AppPref.getBarcodeEnable() ? View.VISIBLE : View.GONE);
            this.mboundView5.setVisibility(!AppPref.getMiniQuantityEnable() ? View.GONE : View.VISIBLE);
        }
        // Example: after setModel only bit 0x1 is set, so this block rewrites the three texts
        // while the 0x4 block above is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditGroupBarcode, modelGroupBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditGroupName, modelGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditMiniQuantity, pointAfterEditDigitFormat);
        }
        // Runs on every pass, so the toolbar's own pending changes are applied together with this
        // layout's.
        executeBindingsOn(toolbar);
    }
}
