/*
 * Exposes typed references to the views of the dialog_list_setting layout. These are a title, a
 * cancel button and an OK area, eight switches for list display options, a plain View named after
 * each switch, and a radio group with three choices inside llItemShow. Every static inflate and
 * bind overload reaches a ViewDataBinding helper with R.layout.dialog_list_setting. That helper
 * builds the concrete subclass, whose rebind sets the eight switches from stored preferences. The
 * binding never sets the radio buttons, so their checked state is left to the caller.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

public abstract class DialogListSettingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Typed as a LinearLayout, not a button, so a click listener for OK goes on this layout.
   */
  @NonNull
  public final LinearLayout btnOK;

  @NonNull
  public final MaterialTextView dialogTitle;

  @NonNull
  public final LinearLayout llItemShow;

  /**
   * Contains rbNone, rbAmount and rbPrice. The binding leaves which one is checked untouched.
   */
  @NonNull
  public final RadioGroup radioItemShow;

  @NonNull
  public final MaterialRadioButton rbAmount;

  @NonNull
  public final MaterialRadioButton rbNone;

  @NonNull
  public final MaterialRadioButton rbPrice;

  /**
   * This switch and the seven after it get their checked state from AppPref whenever the subclass
   * runs executeBindings with its flag set.
   */
  @NonNull
  public final SwitchMaterial swHideZeroEntries;

  @NonNull
  public final SwitchMaterial swShowAmounts;

  @NonNull
  public final SwitchMaterial swShowAmountsItem;

  @NonNull
  public final SwitchMaterial swShowBarcode;

  @NonNull
  public final SwitchMaterial swShowDescription;

  @NonNull
  public final SwitchMaterial swShowItemGroup;

  @NonNull
  public final SwitchMaterial swShowMiniQty;

  @NonNull
  public final SwitchMaterial swShowTimestamps;

  /**
   * These eight plain Views are looked up by id only and receive no bound values. Each one's name
   * matches one of the switches above.
   */
  @NonNull
  public final View viewHideZeroEntries;

  @NonNull
  public final View viewShowAmounts;

  @NonNull
  public final View viewShowAmountsItem;

  @NonNull
  public final View viewShowBarcode;

  @NonNull
  public final View viewShowDescription;

  @NonNull
  public final View viewShowItemGroup;

  @NonNull
  public final View viewShowMiniQty;

  @NonNull
  public final View viewShowTimestamps;

  /**
   * Takes 24 views in the order the fields are declared. Many share a type (eight SwitchMaterial,
   * eight View), so swapping two arguments still compiles but wires the wrong view to a field.
   */
  protected DialogListSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, LinearLayout btnOK, MaterialTextView dialogTitle,
      LinearLayout llItemShow, RadioGroup radioItemShow, MaterialRadioButton rbAmount,
      MaterialRadioButton rbNone, MaterialRadioButton rbPrice, SwitchMaterial swHideZeroEntries,
      SwitchMaterial swShowAmounts, SwitchMaterial swShowAmountsItem, SwitchMaterial swShowBarcode,
      SwitchMaterial swShowDescription, SwitchMaterial swShowItemGroup, SwitchMaterial swShowMiniQty,
      SwitchMaterial swShowTimestamps, View viewHideZeroEntries, View viewShowAmounts,
      View viewShowAmountsItem, View viewShowBarcode, View viewShowDescription,
      View viewShowItemGroup, View viewShowMiniQty, View viewShowTimestamps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.dialogTitle = dialogTitle;
    this.llItemShow = llItemShow;
    this.radioItemShow = radioItemShow;
    this.rbAmount = rbAmount;
    this.rbNone = rbNone;
    this.rbPrice = rbPrice;
    this.swHideZeroEntries = swHideZeroEntries;
    this.swShowAmounts = swShowAmounts;
    this.swShowAmountsItem = swShowAmountsItem;
    this.swShowBarcode = swShowBarcode;
    this.swShowDescription = swShowDescription;
    this.swShowItemGroup = swShowItemGroup;
    this.swShowMiniQty = swShowMiniQty;
    this.swShowTimestamps = swShowTimestamps;
    this.viewHideZeroEntries = viewHideZeroEntries;
    this.viewShowAmounts = viewShowAmounts;
    this.viewShowAmountsItem = viewShowAmountsItem;
    this.viewShowBarcode = viewShowBarcode;
    this.viewShowDescription = viewShowDescription;
    this.viewShowItemGroup = viewShowItemGroup;
    this.viewShowMiniQty = viewShowMiniQty;
    this.viewShowTimestamps = viewShowTimestamps;
  }

  /**
   * root supplies layout parameters. When attachToRoot is true, the inflated dialog view is also
   * added to root immediately.
   */
  @NonNull
  public static DialogListSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component argument goes unchanged to inflateInternal with the layout
   * id.
   */
  @Deprecated
  @NonNull
  public static DialogListSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogListSettingBinding>inflateInternal(inflater, R.layout.dialog_list_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so root attributes that need a parent are not applied until the
   * view is attached.
   */
  @NonNull
  public static DialogListSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogListSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogListSettingBinding>inflateInternal(inflater, R.layout.dialog_list_setting, null, false, component);
  }

  /**
   * view must be the root inflated from dialog_list_setting, because the lookup is keyed by that
   * layout id.
   */
  @NonNull
  public static DialogListSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogListSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the library bind returns the general ViewDataBinding type.
    return (DialogListSettingBinding)bind(component, view, R.layout.dialog_list_setting);
  }
}
