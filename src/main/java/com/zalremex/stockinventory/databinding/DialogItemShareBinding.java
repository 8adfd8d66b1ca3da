/*
 * Holds typed references to the nine views of the dialog_item_share layout: cancel and OK buttons,
 * a message text, a select-all image, a RecyclerView for item images, and four switches for name,
 * barcode, description and quantity. Every static inflate and bind overload ends in a
 * ViewDataBinding helper given R.layout.dialog_item_share. That helper builds the concrete
 * subclass, which passes the located views into the protected constructor. Callers then use the
 * public final fields instead of looking views up by id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

public abstract class DialogItemShareBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialTextView dialogMsg;

  @NonNull
  public final AppCompatImageView imgSelectAll;

  @NonNull
  public final RecyclerView rvItemImages;

  @NonNull
  public final SwitchMaterial swBarcode;

  @NonNull
  public final SwitchMaterial swDescription;

  @NonNull
  public final SwitchMaterial swName;

  @NonNull
  public final SwitchMaterial swQuantity;

  /**
   * Stores views that have already been found, once each. _localFieldCount is how many observable
   * fields the subclass tracks, and its implementation passes 0.
   */
  protected DialogItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnOk, MaterialTextView dialogMsg,
      AppCompatImageView imgSelectAll, RecyclerView rvItemImages, SwitchMaterial swBarcode,
      SwitchMaterial swDescription, SwitchMaterial swName, SwitchMaterial swQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogMsg = dialogMsg;
    this.imgSelectAll = imgSelectAll;
    this.rvItemImages = rvItemImages;
    this.swBarcode = swBarcode;
    this.swDescription = swDescription;
    this.swName = swName;
    this.swQuantity = swQuantity;
  }

  /**
   * root supplies layout parameters for the inflated root. When attachToRoot is true, the new view
   * is also added to root straight away.
   */
  @NonNull
  public static DialogItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component argument is handed unchanged to inflateInternal together with
   * the layout id.
   */
  @Deprecated
  @NonNull
  public static DialogItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogItemShareBinding>inflateInternal(inflater, R.layout.dialog_item_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. Layout attributes on the root element that need a parent only take
   * effect once the view is added somewhere.
   */
  @NonNull
  public static DialogItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogItemShareBinding>inflateInternal(inflater, R.layout.dialog_item_share, null, false, component);
  }

  /**
   * view must be the root of a tree already inflated from dialog_item_share, because the lookup
   * goes by that layout id.
   */
  @NonNull
  public static DialogItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library bind returns the general ViewDataBinding type.
    return (DialogItemShareBinding)bind(component, view, R.layout.dialog_item_share);
  }
}
