/*
 * Declares the typed view of the item_stores_selection layout: the selection mark and store card
 * found by id, plus a bindable Stores model that a generated subclass renders. Every static
 * inflate and bind overload ends in the same library call with this layout's id. The ones without
 * a component argument pass in DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies setModel, which stores the row, observes it and schedules a rebind.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.roomDatabase.Stores;

/**
 * Binding for item_stores_selection, holding the selection mark and the store card, plus a Stores
 * row. The name text is not exposed here.
 */
public abstract class ItemStoresSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgcheck;

  @NonNull
  public final MaterialCardView mcvStore;

  /**
   * Written only by the subclass's setModel. It stays null until a model is set, and getModel
   * returns this field as it is.
   */
  @Bindable
  protected Stores mModel;

  protected ItemStoresSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgcheck, MaterialCardView mcvStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgcheck = imgcheck;
    this.mcvStore = mcvStore;
  }

  /**
   * Implementations must update mModel and request a rebind, or the shown name will not follow the
   * new row.
   */
  public abstract void setModel(@Nullable Stores model);

  @Nullable
  public Stores getModel() {
    return mModel;
  }

  @NonNull
  public static ItemStoresSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoresSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent only supplies layout params. With true, the
    // inflated view is added to it.
    return ViewDataBinding.<ItemStoresSelectionBinding>inflateInternal(inflater, R.layout.item_stores_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoresSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoresSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned detached and without parent layout
    // params.
    return ViewDataBinding.<ItemStoresSelectionBinding>inflateInternal(inflater, R.layout.item_stores_selection, null, false, component);
  }

  public static ItemStoresSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoresSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against R.layout.item_stores_selection before this cast is
    // applied.
    return (ItemStoresSelectionBinding)bind(component, view, R.layout.item_stores_selection);
  }
}
