/*
 * Exposes the views of the dialog_add_quantity_price layout as typed fields: three
 * TextInputEditTexts, five MaterialTextViews, two AppCompatImageViews and two MaterialButtons.
 * Instances come from the static inflate and bind methods. The plain overloads add the default
 * binding component and delegate to the Object-typed overloads, which pass this layout's id to
 * ViewDataBinding. The protected constructor receives the views already located and stores each
 * one in a final field.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

/**
 * Binding for dialog_add_quantity_price. It has no variables; the item texts, the quantity, price
 * and amount fields and both buttons are found by id.
 */
public abstract class DialogAddQuantityPriceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final AppCompatImageView imgBarcode;

  @NonNull
  public final AppCompatImageView imgDescription;

  @NonNull
  public final MaterialTextView txtItemBarcode;

  @NonNull
  public final MaterialTextView txtItemDescription;

  @NonNull
  public final MaterialTextView txtItemName;

  @NonNull
  public final MaterialTextView txtItemStockQty;

  @NonNull
  public final MaterialTextView txtPrice;

  /**
   * Parameters are in alphabetical order of field name, not layout order. Two views of the same
   * type, such as etPrice and etQuantity, can be swapped by the caller without a compile error, so
   * the subclass must match this order exactly.
   */
  protected DialogAddQuantityPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnSave, TextInputEditText etAmount,
      TextInputEditText etPrice, TextInputEditText etQuantity, AppCompatImageView imgBarcode,
      AppCompatImageView imgDescription, MaterialTextView txtItemBarcode,
      MaterialTextView txtItemDescription, MaterialTextView txtItemName,
      MaterialTextView txtItemStockQty, MaterialTextView txtPrice) {
    // _localFieldCount is the number of observed fields; the Impl subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.etPrice = etPrice;
    this.etQuantity = etQuantity;
    this.imgBarcode = imgBarcode;
    this.imgDescription = imgDescription;
    this.txtItemBarcode = txtItemBarcode;
    this.txtItemDescription = txtItemDescription;
    this.txtItemName = txtItemName;
    this.txtItemStockQty = txtItemStockQty;
    // After this point every field is non-null as the annotations declare, provided the subclass
    // found each id in the layout.
    this.txtPrice = txtPrice;
  }

  /**
   * attachToRoot true adds the new view to root; false returns it unattached, and root may be
   * null.
   */
  @NonNull
  public static DialogAddQuantityPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched here so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogAddQuantityPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding registered for it, cast to
    // this type.
    return ViewDataBinding.<DialogAddQuantityPriceBinding>inflateInternal(inflater, R.layout.dialog_add_quantity_price, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddQuantityPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogAddQuantityPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot mean the returned root view is detached and the caller
    // must add it.
    return ViewDataBinding.<DialogAddQuantityPriceBinding>inflateInternal(inflater, R.layout.dialog_add_quantity_price, null, false, component);
  }

  public static DialogAddQuantityPriceBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DialogAddQuantityPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a dialog_add_quantity_price layout; bind picks the
    // binding by that layout id.
    return (DialogAddQuantityPriceBinding)bind(component, view, R.layout.dialog_add_quantity_price);
  }
}
