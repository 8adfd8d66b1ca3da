/*
 * Exposes the views of the settings screen layout as public final fields, and offers static
 * factories that turn that layout into a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_settings. Each bind overload ends in
 * ViewDataBinding.bind over a view tree that is already inflated, so the caller picks the path by
 * whether it already has the views. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The fields are set once in the protected constructor,
 * which ActivitySettingsBindingImpl calls with views it located in the inflated tree; nothing
 * reassigns them afterwards.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalremex.stockinventory.R;

/**
 * The concrete ActivitySettingsBindingImpl supplies the dirty tracking and the update pass. This
 * type fixes which views exist and how an instance is obtained.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

  /**
   * No binding pass in ActivitySettingsBindingImpl writes to this view; it comes from slot 27 of
   * the mapped bindings and is only exposed as a reference. The same holds for the color* image
   * views below.
   */
  @NonNull
  public final AppCompatImageView MiniQuantityColor;

  /**
   * On each full rebind its text is replaced with the string returned by AppPref.getBatchScan().
   */
  @NonNull
  public final TextView batchOption;

  /**
   * The update pass never writes to this view or to salePriceType; they are plain references into
   * the tree.
   */
  @NonNull
  public final TextView coefficientSalePrice;

  @NonNull
  public final AppCompatImageView colorIncoming;

  @NonNull
  public final AppCompatImageView colorMiniQuantity;

  @NonNull
  public final AppCompatImageView colorOutgoing;

  @NonNull
  public final AppCompatImageView colorStocktaking;

  @NonNull
  public final AppCompatImageView colorTransfer;

  /**
   * Shows the quantity decimal-place count as text. For a stored count of 3, the rebind writes "3"
   * through String.valueOf.
   */
  @NonNull
  public final TextView digitsPoint;

  /**
   * No ll* layout receives a value from the binding pass in ActivitySettingsBindingImpl. Each is
   * only a reference to a container in the inflated tree.
   */
  @NonNull
  public final LinearLayout llBatchScan;

  @NonNull
  public final LinearLayout llClearDatabase;

  @NonNull
  public final LinearLayout llCoefficientSalePrice;

  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final LinearLayout llCurrencyFormat;

  @NonNull
  public final LinearLayout llCurrencySymbol;

  @NonNull
  public final LinearLayout llDefaultStateDocument;

  @NonNull
  public final LinearLayout llDeleteAllDocuments;

  @NonNull
  public final LinearLayout llGeneral;

  @NonNull
  public final LinearLayout llGoodsProperties;

  @NonNull
  public final LinearLayout llIncoming;

  @NonNull
  public final LinearLayout llMiniQuantity;

  @NonNull
  public final LinearLayout llMiniQuantityColor;

  @NonNull
  public final LinearLayout llNumberOfDecimalPoint;

  @NonNull
  public final LinearLayout llOutgoing;

  @NonNull
  public final LinearLayout llPriceNumberOfDecimalPoint;

  @NonNull
  public final LinearLayout llPriceSale;

  @NonNull
  public final LinearLayout llPrices;

  @NonNull
  public final LinearLayout llRestDocNumber;

  @NonNull
  public final LinearLayout llStocktaking;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llView;

  /**
   * Works like digitsPoint, but it shows the decimal-place count for prices from
   * AppPref.getNumberOfDigitsAfterPointPrice().
   */
  @NonNull
  public final TextView priceDigitsPoint;

  /**
   * Neither radio group is bound as a whole. The checked state is driven button by button:
   * rbFormat1 against rbFormat2, and rbPaid against rbUnpaid.
   */
  @NonNull
  public final RadioGroup radioFormat;

  @NonNull
  public final RadioGroup radioPaid;

  /**
   * rbFormat1 is checked when AppPref.getCurrencyFormatPrefix() is true, and rbFormat2 receives
   * the negated value. A rebind therefore leaves exactly one button of the pair checked.
   */
  @NonNull
  public final MaterialRadioButton rbFormat1;

  @NonNull
  public final MaterialRadioButton rbFormat2;

  /**
   * Same scheme as the format pair, keyed on AppPref.getIsPaid(): when that is false, rbPaid is
   * unchecked and rbUnpaid is checked.
   */
  @NonNull
  public final MaterialRadioButton rbPaid;

  @NonNull
  public final MaterialRadioButton rbUnpaid;

  @NonNull
  public final TextView salePriceType;

  /**
   * Every sw* switch has its checked state overwritten from one AppPref flag on each full rebind.
   * A toggle that was not written back to AppPref is therefore reverted by the next invalidateAll.
   */
  @NonNull
  public final SwitchMaterial swAllowNegativeQuantity;

  @NonNull
  public final SwitchMaterial swAlwaysShowDocumentHeader;

  @NonNull
  public final SwitchMaterial swBarcodeDisable;

  @NonNull
  public final SwitchMaterial swDescriptionDisable;

  @NonNull
  public final SwitchMaterial swLettersInBarcode;

  @NonNull
  public final SwitchMaterial swMiniQuantityDisable;

  @NonNull
  public final SwitchMaterial swShowMiniQuantityInGoods;

  @NonNull
  public final SwitchMaterial swShowMiniQuantityInList;

  @NonNull
  public final SwitchMaterial swShowTimestamps;

  @NonNull
  public final SwitchMaterial swShowTotalDocument;

  @NonNull
  public final SwitchMaterial swSystemAppLock;

  @NonNull
  public final SwitchMaterial swUniqueBarcodeItem;

  @NonNull
  public final SwitchMaterial swUniqueGroupName;

  @NonNull
  public final SwitchMaterial swUserPrice;

  /**
   * Binding for the included toolbar layout. ActivitySettingsBindingImpl forwards invalidation,
   * the lifecycle owner and pending-binding checks to it, and runs its bindings at the end of
   * every pass.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Unlike txtCurrencySymbol, which shows AppPref.getCurrencySymbol(), no binding pass writes to
   * this view.
   */
  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtCurrencySymbol;

  /**
   * Arguments are positional and must match the cast list in ActivitySettingsBindingImpl exactly.
   * Swapping two views of the same type would still compile but wire the wrong widget to a field.
   * The subclass passes 1 for _localFieldCount, which reserves observable slot 0 for the toolbar
   * binding.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView MiniQuantityColor, TextView batchOption, TextView coefficientSalePrice,
      AppCompatImageView colorIncoming, AppCompatImageView colorMiniQuantity,
      AppCompatImageView colorOutgoing, AppCompatImageView colorStocktaking,
      AppCompatImageView colorTransfer, TextView digitsPoint, LinearLayout llBatchScan,
      LinearLayout llClearDatabase, LinearLayout llCoefficientSalePrice, LinearLayout llCurrency,
      LinearLayout llCurrencyFormat, LinearLayout llCurrencySymbol,
      LinearLayout llDefaultStateDocument, LinearLayout llDeleteAllDocuments,
      LinearLayout llGeneral, LinearLayout llGoodsProperties, LinearLayout llIncoming,
      LinearLayout llMiniQuantity, LinearLayout llMiniQuantityColor,
      LinearLayout llNumberOfDecimalPoint, LinearLayout llOutgoing,
      LinearLayout llPriceNumberOfDecimalPoint, LinearLayout llPriceSale, LinearLayout llPrices,
      LinearLayout llRestDocNumber, LinearLayout llStocktaking, LinearLayout llTransfer,
      LinearLayout llView, TextView priceDigitsPoint, RadioGroup radioFormat, RadioGroup radioPaid,
      MaterialRadioButton rbFormat1, MaterialRadioButton rbFormat2, MaterialRadioButton rbPaid,
      MaterialRadioButton rbUnpaid, TextView salePriceType,
      SwitchMaterial swAllowNegativeQuantity, SwitchMaterial swAlwaysShowDocumentHeader,
      SwitchMaterial swBarcodeDisable, SwitchMaterial swDescriptionDisable,
      SwitchMaterial swLettersInBarcode, SwitchMaterial swMiniQuantityDisable,
      SwitchMaterial swShowMiniQuantityInGoods, SwitchMaterial swShowMiniQuantityInList,
      SwitchMaterial swShowTimestamps, SwitchMaterial swShowTotalDocument,
      SwitchMaterial swSystemAppLock, SwitchMaterial swUniqueBarcodeItem,
      SwitchMaterial swUniqueGroupName, SwitchMaterial swUserPrice, ToolbarBinding toolbar,
      TextView txtCurrency, TextView txtCurrencySymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MiniQuantityColor = MiniQuantityColor;
    this.batchOption = batchOption;
    this.coefficientSalePrice = coefficientSalePrice;
    this.colorIncoming = colorIncoming;
    this.colorMiniQuantity = colorMiniQuantity;
    this.colorOutgoing = colorOutgoing;
    this.colorStocktaking = colorStocktaking;
    this.colorTransfer = colorTransfer;
    this.digitsPoint = digitsPoint;
    this.llBatchScan = llBatchScan;
    this.llClearDatabase = llClearDatabase;
    this.llCoefficientSalePrice = llCoefficientSalePrice;
    this.llCurrency = llCurrency;
    this.llCurrencyFormat = llCurrencyFormat;
    this.llCurrencySymbol = llCurrencySymbol;
    this.llDefaultStateDocument = llDefaultStateDocument;
    this.llDeleteAllDocuments = llDeleteAllDocuments;
    this.llGeneral = llGeneral;
    this.llGoodsProperties = llGoodsProperties;
    this.llIncoming = llIncoming;
    this.llMiniQuantity = llMiniQuantity;
    this.llMiniQuantityColor = llMiniQuantityColor;
    this.llNumberOfDecimalPoint = llNumberOfDecimalPoint;
    this.llOutgoing = llOutgoing;
    this.llPriceNumberOfDecimalPoint = llPriceNumberOfDecimalPoint;
    this.llPriceSale = llPriceSale;
    this.llPrices = llPrices;
    this.llRestDocNumber = llRestDocNumber;
    this.llStocktaking = llStocktaking;
    this.llTransfer = llTransfer;
    this.llView = llView;
    this.priceDigitsPoint = priceDigitsPoint;
    this.radioFormat = radioFormat;
    this.radioPaid = radioPaid;
    this.rbFormat1 = rbFormat1;
    this.rbFormat2 = rbFormat2;
    this.rbPaid = rbPaid;
    this.rbUnpaid = rbUnpaid;
    this.salePriceType = salePriceType;
    this.swAllowNegativeQuantity = swAllowNegativeQuantity;
    this.swAlwaysShowDocumentHeader = swAlwaysShowDocumentHeader;
    this.swBarcodeDisable = swBarcodeDisable;
    this.swDescriptionDisable = swDescriptionDisable;
    this.swLettersInBarcode = swLettersInBarcode;
    this.swMiniQuantityDisable = swMiniQuantityDisable;
    this.swShowMiniQuantityInGoods = swShowMiniQuantityInGoods;
    this.swShowMiniQuantityInList = swShowMiniQuantityInList;
    this.swShowTimestamps = swShowTimestamps;
    this.swShowTotalDocument = swShowTotalDocument;
    this.swSystemAppLock = swSystemAppLock;
    this.swUniqueBarcodeItem = swUniqueBarcodeItem;
    this.swUniqueGroupName = swUniqueGroupName;
    this.swUserPrice = swUserPrice;
    this.toolbar = toolbar;
    this.txtCurrency = txtCurrency;
    this.txtCurrencySymbol = txtCurrencySymbol;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the new tree is added to root;
   * otherwise root, if given, only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only if
   * you are using customized DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_settings through DataBindingUtil and returns the
    // binding created for it, typed as ActivitySettingsBinding.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, You will get all binding
   * adapters,converters from that class. Use it only if you are using customized
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated detached and the caller must attach it, for
    // example through setContentView.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_settings. The layout id is passed so the
    // binding for this layout is built over the existing views instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, You will get all binding
   * adapters,converters from that class. Use it only if you are using customized
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
