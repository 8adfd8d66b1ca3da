/*
 * Binds the row_currency layout to two typed fields, an action image view and a currency name
 * text, so row code can set them directly. Instances come from inflate, which builds the views and
 * the binding together from R.layout.row_currency, or from bind for a view that is already
 * inflated. Overloads without a component pass DataBindingUtil's default one.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public abstract class RowCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actionButton;

  @NonNull
  public final TextView currencyName;

  protected RowCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionButton, TextView currencyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.currencyName = currencyName;
  }

  /**
   * With attachToRoot false, root is used only for the layout parameters and the row is not added
   * to it, which suits containers that add their children themselves.
   */
  @NonNull
  public static RowCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCurrencyBinding>inflateInternal(inflater, R.layout.row_currency, root, attachToRoot, component);
  }

  @NonNull
  public static RowCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCurrencyBinding>inflateInternal(inflater, R.layout.row_currency, null, false, component);
  }

  @NonNull
  public static RowCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the data-binding library which binding class to create for the view, so a
   * view inflated from another layout would not yield this type.
   */
  @Deprecated
  @NonNull
  public static RowCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowCurrencyBinding)bind(component, view, R.layout.row_currency);
  }
}
