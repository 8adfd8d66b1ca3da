/*
 * Exposes the llAllStore row and mcvStore card of an inflated item_stores_quantity layout, plus a
 * bindable AllStoreQuantityModel. Callers set the model through the abstract setModel. Its
 * implementation in ItemStoresQuantityBindingImpl stores the model in mModel and schedules a
 * rebind, and getModel reads the field back. Inflation and binding go through the static
 * factories, which all end in ViewDataBinding calls with the item_stores_quantity layout.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.model.AllStoreQuantityModel;

public abstract class ItemStoresQuantityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAllStore;

  @NonNull
  public final MaterialCardView mcvStore;

  /**
   * ItemStoresQuantityBindingImpl assigns this only in setModel, so it stays null, and getModel
   * returns null, until a model is set.
   */
  @Bindable
  protected AllStoreQuantityModel mModel;

  protected ItemStoresQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAllStore, MaterialCardView mcvStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAllStore = llAllStore;
    this.mcvStore = mcvStore;
  }

  public abstract void setModel(@Nullable AllStoreQuantityModel model);

  @Nullable
  public AllStoreQuantityModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemStoresQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoresQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_stores_quantity under the given parent, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemStoresQuantityBinding>inflateInternal(inflater, R.layout.item_stores_quantity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoresQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoresQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStoresQuantityBinding>inflateInternal(inflater, R.layout.item_stores_quantity, null, false, component);
  }

  public static ItemStoresQuantityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoresQuantityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic binding found for the item_stores_quantity layout to this type.
    return (ItemStoresQuantityBinding)bind(component, view, R.layout.item_stores_quantity);
  }
}
