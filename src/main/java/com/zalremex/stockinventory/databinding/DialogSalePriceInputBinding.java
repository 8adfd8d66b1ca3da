/*
 * Declares the sale-price dialog's radio group and three radio buttons as public final fields, set
 * once by the constructor that the subclass calls after finding each view by id. The static
 * inflate overloads either use DataBindingUtil's default component or take a component as Object,
 * and all of them inflate R.layout.dialog_sale_price_input through inflateInternal. bind wraps a
 * view that was already inflated from that layout.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

/**
 * Binding for layout dialog_sale_price_input: the three sale-price input modes in one radio group.
 */
public abstract class DialogSalePriceInputBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioSale;

  /**
   * This field is filled from view id rb_calculate_from_purchase_prise, which is slot 3 in
   * DialogSalePriceInputBindingImpl.
   */
  @NonNull
  public final RadioButton rbCalculateFromPurchasePrise;

  /**
   * This field is filled from view id rb_manually_input, which is slot 2 in
   * DialogSalePriceInputBindingImpl.
   */
  @NonNull
  public final RadioButton rbManuallyInput;

  /**
   * This field is filled from view id rb_remember_last_use, which is slot 4 in
   * DialogSalePriceInputBindingImpl.
   */
  @NonNull
  public final RadioButton rbRememberLastUse;

  /**
   * Parameters come in alphabetical field order. The subclass reads its slots in this order, not
   * in slot order.
   */
  protected DialogSalePriceInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioSale, RadioButton rbCalculateFromPurchasePrise, RadioButton rbManuallyInput,
      RadioButton rbRememberLastUse) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    // DialogSalePriceInputBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioSale = radioSale;
    this.rbCalculateFromPurchasePrise = rbCalculateFromPurchasePrise;
    this.rbManuallyInput = rbManuallyInput;
    this.rbRememberLastUse = rbRememberLastUse;
  }

  @NonNull
  public static DialogSalePriceInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogSalePriceInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSalePriceInputBinding>inflateInternal(inflater, R.layout.dialog_sale_price_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSalePriceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSalePriceInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the result is a detached tree.
    return ViewDataBinding.<DialogSalePriceInputBinding>inflateInternal(inflater, R.layout.dialog_sale_price_input, null, false, component);
  }

  public static DialogSalePriceInputBinding bind(@NonNull View view) {
    // Uses the default component to bind a view inflated from dialog_sale_price_input.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSalePriceInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from dialog_sale_price_input, because bind is resolved by
    // that layout id.
    return (DialogSalePriceInputBinding)bind(component, view, R.layout.dialog_sale_price_input);
  }
}
