/*
 * Binds a DocumentCombine model to a document card: name with number, user, store, destination
 * store, comments, amount, quantity and a paid indicator tint. setModel or setVariable set a dirty
 * bit and request a rebind. executeBindings then takes a snapshot of the bits and rewrites every
 * bound view in one pass. Only one observable slot exists, holding the model, so any change event
 * from it refreshes all views together; there is no partial refresh.
 */
package com.zalremex.stockinventory.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public class ItemDocumentBindingImpl extends ItemDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are reached only by id and sit at slots 9 through 12 of the bindings array.
        sViewsWithIds.put(R.id.imgCircale, 9);
        sViewsWithIds.put(R.id.txtDocTime, 10);
        sViewsWithIds.put(R.id.mcvMore, 11);
        sViewsWithIds.put(R.id.imgLock, 12);
    }
    // views
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView3;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView6;

    public ItemDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12; the private constructor reads each of them once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ItemDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which setModel uses for the model.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.docQuantity.setTag(null);
        this.imgPaid.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mcvDocument.setTag(null);
        this.txtAmount.setTag(null);
        this.txtDestinationStoreName.setTag(null);
        this.txtStoreName.setTag(null);
        // invalidateAll at the end schedules a first full bind, so a card with no model yet shows
        // its optional lines hidden and the indicator in the unpaid tint.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 marks invalidate-all; with only two real bits, 0x3 is the mask that
                // means anything needs binding.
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
        // Accepts only variable id 3, the same id later announced by notifyPropertyChanged; any
        // other id returns false.
        if (3 == variableId) {
            setModel((com.zalremex.stockinventory.model.DocumentCombine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalremex.stockinventory.model.DocumentCombine Model) {
        // Switches the listener at slot 0 to the new model, so the previous model's changes are no
        // longer observed.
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
                return onChangeModel((com.zalremex.stockinventory.model.DocumentCombine) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalremex.stockinventory.model.DocumentCombine Model, int fieldId) {
        // Only fieldId 0 is acted on; other field ids return false and do not refresh the card.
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
        // Flags are read and cleared together under the lock, so a change that lands mid-bind
        // leaves a bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double modelItemQuantityDouble0 = 0;
        java.lang.String modelDestinationStoreName = null;
        java.lang.String AppConstantsgetPointAfterDigitFormatAppPrefgetNumberOfDigitsAfterPointQtyModelItemQuantity = null;
        java.lang.String modelComments = null;
        java.lang.String modelDocAmount = null;
        int modelDestinationStoreNameViewGONEViewVISIBLE = 0;
        int modelIsPaidColor = 0;
        int modelCommentsViewGONEViewVISIBLE = 0;
        java.lang.String mModelDocumentNameWithNumber = null;
        boolean modelComments1 = false;
        java.lang.String mModelUserName = null;
        int modelStoreNameViewVISIBLEViewGONE = 0;
        boolean modelStoreName1 = false;
        java.lang.String mModelStoreName = null;
        com.zalremex.stockinventory.model.DocumentCombine Model = mModel;
        boolean ModelIsPaid = false;
        boolean modelDestinationStoreNameViewGONEViewVISIBL = false;
        boolean modelUserName1 = false;
        int modelUserNameViewGONEViewVISIBLE = 0;

        // Every derived value is computed inside this single 0x3 block, so either all views are
        // refreshed or none are.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every string null, isPaid false and quantity 0, so the
                // store, user, comments and destination lines are hidden and the indicator takes
                // the unpaid color.
                if (Model != null) {
                    // read model.storeName
                    mModelStoreName = Model.getStoreName();
                    // read model.userName
                    mModelUserName = Model.getUserName();
                    // read model.docAmount
                    modelDocAmount = Model.getDocAmount();
                    // read model.isPaid
                    ModelIsPaid = Model.isPaid();
                    // read model.comments
                    modelComments = Model.getComments();
                    // read model.documentNameWithNumber
                    mModelDocumentNameWithNumber = Model.getDocumentNameWithNumber();
                    // read model.destinationStoreName
                    modelDestinationStoreName = Model.getDestinationStoreName();
                    // read model.itemQuantity
                    modelItemQuantityDouble0 = Model.getItemQuantity();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ModelIsPaid) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(model.storeName)
                modelStoreName1 = android.text.TextUtils.isEmpty(mModelStoreName);
                // read TextUtils.isEmpty(model.userName)
                modelUserName1 = android.text.TextUtils.isEmpty(mModelUserName);
                // read model.isPaid ? @color/isPaidColor : @color/isUnpaidColor
                modelIsPaidColor = ModelIsPaid
                    ?
                getColorFromResource(imgPaid, R.color.isPaidColor)
                    :
                getColorFromResource(imgPaid, R.color.isUnpaidColor);
                // read TextUtils.isEmpty(model.comments)
                modelComments1 = android.text.TextUtils.isEmpty(modelComments);
                // read TextUtils.isEmpty(model.destinationStoreName)
                modelDestinationStoreNameViewGONEViewVISIBL = android.text.TextUtils.isEmpty(modelDestinationStoreName);
                // read AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.itemQuantity)
                AppConstantsgetPointAfterDigitFormatAppPrefgetNumberOfDigitsAfterPointQtyModelItemQuantity = com.zalremex.stockinventory.Utility.AppConstants.getPointAfterDigitFormat(com.zalremex.stockinventory.Utility.AppPref.getNumberOfDigitsAfterPointQty(), modelItemQuantityDouble0);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelStoreName1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelUserName1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelComments1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelDestinationStoreNameViewGONEViewVISIBL) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read TextUtils.isEmpty(model.storeName) ? View.GONE : View.VISIBLE
                modelStoreNameViewVISIBLEViewGONE = ((modelStoreName1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(model.userName) ? View.GONE : View.VISIBLE
                modelUserNameViewGONEViewVISIBLE = ((modelUserName1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(model.comments) ? View.GONE : View.VISIBLE
                modelCommentsViewGONEViewVISIBLE = ((modelComments1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(model.destinationStoreName) ? View.GONE : View.VISIBLE
                modelDestinationStoreNameViewGONEViewVISIBLE = ((modelDestinationStoreNameViewGONEViewVISIBL)? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Text is written even when empty and only the visibility changes, so an empty store name
        // still clears any earlier text before the view is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            // Quantity is shown through AppConstants.getPointAfterDigitFormat, using the digit
            // count that AppPref returns at bind time, so a changed preference appears only after
            // the next rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.docQuantity, AppConstantsgetPointAfterDigitFormatAppPrefgetNumberOfDigitsAfterPointQtyModelItemQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelDocumentNameWithNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelUserName);
            // Visibility is set right after the text; for example a null or empty user name gives
            // View.GONE, so the line takes no space.
            this.mboundView3.setVisibility(modelUserNameViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelComments);
            this.mboundView6.setVisibility(modelCommentsViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmount, modelDocAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDestinationStoreName, modelDestinationStoreName);
            // The destination store line follows the same empty-means-GONE rule, so a document
            // without a destination shows no blank row.
            this.txtDestinationStoreName.setVisibility(modelDestinationStoreNameViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStoreName, mModelStoreName);
            this.txtStoreName.setVisibility(modelStoreNameViewVISIBLEViewGONE);
            // The tint is R.color.isPaidColor or R.color.isUnpaidColor depending on isPaid; on API
            // levels below 21 this call is skipped and the image keeps whatever tint it already
            // had.
            if (getBuildSdkInt() >= 21) {
                // Wraps the single color in a ColorStateList because setImageTintList takes a
                // state list, so the same tint applies in every view state.
                this.imgPaid.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelIsPaidColor));
            }
        }
    }
    // dirty flag: 0x1 model, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
