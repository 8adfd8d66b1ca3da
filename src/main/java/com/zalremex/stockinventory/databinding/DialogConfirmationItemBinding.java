/*
 * Gives typed access to the four widgets of the confirmation dialog layout, two buttons and two
 * text views, and creates or attaches a binding for that layout. Each short overload fills in
 * DataBindingUtil's default component and forwards to a long overload. The long overloads hand
 * R.layout.dialog_confirmation_item to ViewDataBinding, so each path ends in inflateInternal or
 * bind with that one layout id, and the caller receives the layout's concrete subclass through
 * this abstract type.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

public abstract class DialogConfirmationItemBinding extends ViewDataBinding {
  /**
   * The widget references are assigned once in the constructor and cannot be reassigned, so
   * listeners can be attached to them for as long as the binding is kept.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialTextView dialogMsg;

  @NonNull
  public final MaterialTextView dialogTitle;

  /**
   * A subclass passes in the widgets it has already found in the inflated tree. The local field
   * count tells the base class how many observable fields it must watch.
   */
  protected DialogConfirmationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnDelete, MaterialTextView dialogMsg,
      MaterialTextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.dialogMsg = dialogMsg;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static DialogConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root only
    // supplies the layout parameters for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmationItemBinding>inflateInternal(inflater, R.layout.dialog_confirmation_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the view comes back detached. Its root layout attributes
    // are not resolved against any container, so the caller has to place it.
    return ViewDataBinding.<DialogConfirmationItemBinding>inflateInternal(inflater, R.layout.dialog_confirmation_item, null, false, component);
  }

  @NonNull
  public static DialogConfirmationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogConfirmationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with this layout's id and narrows the base class result to this type, so callers get
    // the named widget fields.
    return (DialogConfirmationItemBinding)bind(component, view, R.layout.dialog_confirmation_item);
  }
}
