/*
 * Fills the store name and the formatted item quantity from an AllStoreQuantityModel into the text
 * views of item_stores_quantity. setModel, or a whole-object notification from the observed model,
 * sets bit 0 of mDirtyFlags and asks for a rebind, while invalidateAll sets bit 1. executeBindings
 * then takes and clears the flags under the lock. When either bit is set, it writes the same name
 * and quantity to two pairs of views. Every read and write of the flags goes through
 * synchronized(this), so setters and the binding pass do not lose bits.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.BR;
import com.zalremex.stockinventory.R;

public class ItemStoresQuantityBindingImpl extends ItemStoresQuantityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root, 1 and 2 the store name and quantity of the all-stores row, 3 and
    // 4 the same values in the card, 5 and 6 the two alternative rows found by id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llAllStore, 5);
    sViewsWithIds.put(R.id.mcvStore, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ItemStoresQuantityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns seven entries in the slot order given above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemStoresQuantityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local field: the model as id 0.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[5]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags rather than ORing them, leaving only bit 1. Mask 0x3 in
        // executeBindings still matches it, so all four texts are rewritten even before any model
        // is set.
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
    // Only the BR.model id is accepted. Any other id leaves the binding untouched and returns
    // false.
    if (BR.model == variableId) {
      setModel((com.zalremex.stockinventory.model.AllStoreQuantityModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setModel(@Nullable com.zalremex.stockinventory.model.AllStoreQuantityModel Model) {
    // Registering before the field is replaced moves the listener for local field 0 from the
    // previous model to this one.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    // The rebind is scheduled here, not run, so the views change when executeBindings next runs.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((com.zalremex.stockinventory.model.AllStoreQuantityModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(com.zalremex.stockinventory.model.AllStoreQuantityModel Model, int fieldId) {
    // A notification carrying BR._all sets bit 0 and returns true. Any other field id returns
    // false, and the texts are not rewritten.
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
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a change arriving during the pass sets bits again and leads
      // to another pass.
      mDirtyFlags = 0;
    }
    java.lang.String modelStoreName = null;
    // With a null model, the quantity stays 0.0 and is still passed to the formatter, while the
    // name stays null.
    double modelItemQuantity = 0.0;
    java.lang.String AppConstantsgetPointAfterDigitFormatAppPrefgetNumberOfDigitsAfterPointQtyModelItemQuantity = null;
    com.zalremex.stockinventory.model.AllStoreQuantityModel model = mModel;

    // For example, after setModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the values are
    // read. The digit count comes from AppPref on each such pass.
    if ((dirtyFlags & 0x3L) != 0) {



            if (model != null) {
                // read model.storeName
                modelStoreName = model.getStoreName();
                // read model.itemQuantity
                modelItemQuantity = model.getItemQuantity();
            }


            // read AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.itemQuantity)
            AppConstantsgetPointAfterDigitFormatAppPrefgetNumberOfDigitsAfterPointQtyModelItemQuantity = com.zalremex.stockinventory.Utility.AppConstants.getPointAfterDigitFormat(com.zalremex.stockinventory.Utility.AppPref.getNumberOfDigitsAfterPointQty(), modelItemQuantity);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelStoreName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, AppConstantsgetPointAfterDigitFormatAppPrefgetNumberOfDigitsAfterPointQtyModelItemQuantity);
        // Views 3 and 4 get the same name and formatted quantity as views 1 and 2.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelStoreName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, AppConstantsgetPointAfterDigitFormatAppPrefgetNumberOfDigitsAfterPointQtyModelItemQuantity);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
  //end
}
