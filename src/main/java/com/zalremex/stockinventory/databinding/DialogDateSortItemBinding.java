/*
 * Gives typed access to a radio group and the radio buttons rbNoSort, rbAscending and rbDescending
 * of the date-sort dialog layout. Creation and binding go through one overload chain. The short
 * forms add DataBindingUtil's default component, and the long forms pass
 * R.layout.dialog_date_sort_item to ViewDataBinding, which returns the layout's concrete subclass
 * through this abstract type.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zalremex.stockinventory.R;

public abstract class DialogDateSortItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton rbAscending;

  @NonNull
  public final MaterialRadioButton rbDescending;

  @NonNull
  public final MaterialRadioButton rbNoSort;

  /**
   * The three radio buttons share one type, so any subclass must keep the order radioGroup,
   * rbAscending, rbDescending, rbNoSort exactly. A swap would compile but would attach each option
   * to the wrong button.
   */
  protected DialogDateSortItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup, MaterialRadioButton rbAscending, MaterialRadioButton rbDescending,
      MaterialRadioButton rbNoSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.rbAscending = rbAscending;
    this.rbDescending = rbDescending;
    this.rbNoSort = rbNoSort;
  }

  @NonNull
  public static DialogDateSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so callers that never set one need not
    // pass it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogDateSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree joins root. Otherwise root only supplies layout
    // parameters for the inflated root view.
    return ViewDataBinding.<DialogDateSortItemBinding>inflateInternal(inflater, R.layout.dialog_date_sort_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogDateSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view returned has no parent, so its root layout attributes apply only after the caller
    // adds it to a container.
    return ViewDataBinding.<DialogDateSortItemBinding>inflateInternal(inflater, R.layout.dialog_date_sort_item, null, false, component);
  }

  @NonNull
  public static DialogDateSortItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogDateSortItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with this layout's id and narrows the result to this type, exposing the group and its
    // buttons by name.
    return (DialogDateSortItemBinding)bind(component, view, R.layout.dialog_date_sort_item);
  }
}
