/*
 * Gives typed access to the three views of the dialog_number_picker layout: a NumberPicker and
 * cancel and set buttons. Each static inflate or bind overload passes
 * R.layout.dialog_number_picker to a ViewDataBinding helper. That helper creates the concrete
 * subclass and feeds it the views, and the public final fields then replace lookups by id. No
 * values are bound, so the caller must set the picker's minimum, maximum and current value.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalremex.stockinventory.R;

public abstract class DialogNumberPickerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSet;

  @NonNull
  public final NumberPicker numberPicker1;

  /**
   * Stores the three views in the order the fields are declared. _localFieldCount is 0 in the
   * shown implementation.
   */
  protected DialogNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonCancel, MaterialButton buttonSet, NumberPicker numberPicker1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonSet = buttonSet;
    this.numberPicker1 = numberPicker1;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the view is also added to
   * it.
   */
  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNumberPickerBinding>inflateInternal(inflater, R.layout.dialog_number_picker, root, attachToRoot, component);
  }

  /**
   * Without a parent, root attributes that depend on one wait until the view is attached.
   */
  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNumberPickerBinding>inflateInternal(inflater, R.layout.dialog_number_picker, null, false, component);
  }

  /**
   * view must be the root inflated from dialog_number_picker, since the lookup uses that layout
   * id.
   */
  @NonNull
  public static DialogNumberPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNumberPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNumberPickerBinding)bind(component, view, R.layout.dialog_number_picker);
  }
}
