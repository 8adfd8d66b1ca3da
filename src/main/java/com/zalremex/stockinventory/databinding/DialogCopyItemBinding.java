/*
 * Exposes the seven widgets of the copy-item dialog layout: a header and a message text view, a
 * linear layout, an image view, a checkbox, and cancel and OK buttons. Creation runs through one
 * overload chain. The short forms supply DataBindingUtil's default component, and the long forms
 * pass R.layout.dialog_copy_item to ViewDataBinding. The layout's subclass then locates the
 * widgets and passes them to this constructor in a fixed order.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

public abstract class DialogCopyItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final CheckBox chDoNotShow;

  @NonNull
  public final MaterialTextView header;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final MaterialTextView txtmsg;

  /**
   * Arguments arrive in the order btnCancel, btnOk, chDoNotShow, header, imgCheck, llCheck,
   * txtmsg, and a subclass must cast its located views in exactly that order. The two buttons
   * share a type, as do the two text views, so swapping either pair would still compile but would
   * wire the wrong widget.
   */
  protected DialogCopyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnOk, CheckBox chDoNotShow,
      MaterialTextView header, AppCompatImageView imgCheck, LinearLayout llCheck,
      MaterialTextView txtmsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.chDoNotShow = chDoNotShow;
    this.header = header;
    this.imgCheck = imgCheck;
    this.llCheck = llCheck;
    this.txtmsg = txtmsg;
  }

  @NonNull
  public static DialogCopyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil, so callers that never set
    // one need not pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogCopyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call is typed to this abstract class, so the caller sees only the declared
    // widget fields while the object itself is the layout's concrete subclass.
    return ViewDataBinding.<DialogCopyItemBinding>inflateInternal(inflater, R.layout.dialog_copy_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCopyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogCopyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new view without a parent, so the sizing attributes on its
    // root take effect only once it is added to a container.
    return ViewDataBinding.<DialogCopyItemBinding>inflateInternal(inflater, R.layout.dialog_copy_item, null, false, component);
  }

  @NonNull
  public static DialogCopyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogCopyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id for the bind and narrows the result, so the fields above can be read
    // directly from the return value.
    return (DialogCopyItemBinding)bind(component, view, R.layout.dialog_copy_item);
  }
}
