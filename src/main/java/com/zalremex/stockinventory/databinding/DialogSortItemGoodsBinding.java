package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zalremex.stockinventory.R;

/**
 * Binding for dialog_sort_item_goods. It has no variables; the option and value drop-downs and
 * their input layouts are found by id.
 */
public abstract class DialogSortItemGoodsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialAutoCompleteTextView autoSortByOption;

  @NonNull
  public final MaterialAutoCompleteTextView autoSortByValue;

  @NonNull
  public final TextInputLayout inputSortOption;

  @NonNull
  public final TextInputLayout inputSortValue;

  protected DialogSortItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialAutoCompleteTextView autoSortByOption, MaterialAutoCompleteTextView autoSortByValue,
      TextInputLayout inputSortOption, TextInputLayout inputSortValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSortByOption = autoSortByOption;
    this.autoSortByValue = autoSortByValue;
    this.inputSortOption = inputSortOption;
    this.inputSortValue = inputSortValue;
  }

  @NonNull
  public static DialogSortItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogSortItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSortItemGoodsBinding>inflateInternal(inflater, R.layout.dialog_sort_item_goods, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSortItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogSortItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSortItemGoodsBinding>inflateInternal(inflater, R.layout.dialog_sort_item_goods, null, false, component);
  }

  public static DialogSortItemGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DialogSortItemGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSortItemGoodsBinding)bind(component, view, R.layout.dialog_sort_item_goods);
  }
}
