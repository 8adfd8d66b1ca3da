/*
 * Exposes the mcvUser and mcvUserMore cards of an inflated item_user layout and holds a bindable
 * User. The abstract setModel is implemented by ItemUserBindingImpl, which stores the User in
 * mModel, observes it and schedules a rebind that writes its name and phone number. getModel
 * returns the stored field. The static inflate and bind factories all resolve to the item_user
 * layout, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.roomDatabase.User;

/**
 * Binding for layout item_user: one customer or supplier row showing the User model's name and
 * phone number.
 */
public abstract class ItemUserBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView mcvUser;

  @NonNull
  public final MaterialCardView mcvUserMore;

  /**
   * ItemUserBindingImpl assigns this only in setModel, so it stays null, and getModel returns
   * null, until a User is set.
   */
  @Bindable
  protected User mModel;

  protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView mcvUser, MaterialCardView mcvUserMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvUser = mcvUser;
    this.mcvUserMore = mcvUserMore;
  }

  public abstract void setModel(@Nullable User model);

  @Nullable
  public User getModel() {
    return mModel;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_user under the given parent and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false give a detached root without container layout params.
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, null, false, component);
  }

  public static ItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic binding found for the item_user layout to this type.
    return (ItemUserBinding)bind(component, view, R.layout.item_user);
  }
}
