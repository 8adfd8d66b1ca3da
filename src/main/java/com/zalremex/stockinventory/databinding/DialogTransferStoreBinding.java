/*
 * Exposes the transfer-store dialog's views as public final fields: a back image, a save button, a
 * LinearLayout and two RecyclerViews. A subclass supplies the views through the protected
 * constructor. The static inflate and bind overloads obtain a binding for
 * R.layout.dialog_transfer_store, filling in DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalremex.stockinventory.R;

public abstract class DialogTransferStoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout llSender;

  @NonNull
  public final RecyclerView rvStoreDestination;

  @NonNull
  public final RecyclerView rvStoreSender;

  /**
   * Stores each view once. The fields are final, so a binding keeps the same views for its whole
   * lifetime.
   */
  protected DialogTransferStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, MaterialButton btnSave, LinearLayout llSender,
      RecyclerView rvStoreDestination, RecyclerView rvStoreSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.llSender = llSender;
    this.rvStoreDestination = rvStoreDestination;
    this.rvStoreSender = rvStoreSender;
  }

  @NonNull
  public static DialogTransferStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTransferStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_transfer_store under root, attaching only when attachToRoot is
    // true, and returns the binding typed as this class.
    return ViewDataBinding.<DialogTransferStoreBinding>inflateInternal(inflater, R.layout.dialog_transfer_store, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTransferStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTransferStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root to a parent
    // itself.
    return ViewDataBinding.<DialogTransferStoreBinding>inflateInternal(inflater, R.layout.dialog_transfer_store, null, false, component);
  }

  public static DialogTransferStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTransferStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view against R.layout.dialog_transfer_store and
    // casts it to this type.
    return (DialogTransferStoreBinding)bind(component, view, R.layout.dialog_transfer_store);
  }
}
