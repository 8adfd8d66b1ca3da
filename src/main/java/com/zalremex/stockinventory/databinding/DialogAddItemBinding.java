/*
 * Gives typed access to the views of the dialog_add_item layout: two MaterialButtons, an EditText
 * named etName and a MaterialTextView named title. Callers get an instance from the static inflate
 * and bind overloads. The overloads without a component pass the default binding component on to
 * the deprecated Object-typed overloads, which hand the layout id to ViewDataBinding. The
 * constructor only stores views that its subclass has already located.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

public abstract class DialogAddItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MaterialTextView title;

  /**
   * Each field is final, so it is set once here and never reassigned; the subclass must pass the
   * views in this parameter order.
   */
  protected DialogAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnSave, EditText etName, MaterialTextView title) {
    // _localFieldCount is the number of observed fields the subclass tracks;
    // DialogAddItemBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etName = etName;
    this.title = title;
  }

  @NonNull
  public static DialogAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the inflated view is added to root, otherwise
    // root at most supplies layout parameters.
    return ViewDataBinding.<DialogAddItemBinding>inflateInternal(inflater, R.layout.dialog_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<DialogAddItemBinding>inflateInternal(inflater, R.layout.dialog_add_item, null, false, component);
  }

  public static DialogAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding registered for this layout id; the cast holds only when view is
    // the root of a dialog_add_item layout.
    return (DialogAddItemBinding)bind(component, view, R.layout.dialog_add_item);
  }
}
