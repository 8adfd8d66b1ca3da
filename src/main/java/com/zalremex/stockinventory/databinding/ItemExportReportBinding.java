/*
 * Holds typed references to the item_export_report views and the Headers row model, and offers
 * static inflate and bind factories that create this binding for that layout. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which call
 * the library's inflate or bind with R.layout.item_export_report. setRowModel is left abstract;
 * ItemExportReportBindingImpl supplies it and the logic that shows the model's title.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalremex.stockinventory.R;

public abstract class ItemExportReportBinding extends ViewDataBinding {
  public final @NonNull androidx.appcompat.widget.AppCompatImageView img;

  public final @NonNull MaterialCardView mainLain;

  public final @NonNull MaterialCardView mcvImg;

  /**
   * Set only through the subclass's setRowModel; getRowModel returns null until that has been
   * called.
   */
  @Bindable
  protected com.zalremex.stockinventory.reports.Headers mRowModel;

  protected ItemExportReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView img, MaterialCardView mainLain,
      MaterialCardView mcvImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.mainLain = mainLain;
    this.mcvImg = mcvImg;
  }

  public abstract void setRowModel(@Nullable com.zalremex.stockinventory.reports.Headers RowModel);

  @Nullable
  public com.zalremex.stockinventory.reports.Headers getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static ItemExportReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case the view comes back unattached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExportReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExportReportBinding>inflateInternal(inflater, R.layout.item_export_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExportReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExportReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is inflated without a parent's layout params and is
    // not attached.
    return ViewDataBinding.<ItemExportReportBinding>inflateInternal(inflater, R.layout.item_export_report, null, false, component);
  }

  @NonNull
  public static ItemExportReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExportReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's bind result; the view must be the root of an item_export_report layout,
    // because that layout id is passed along.
    return (ItemExportReportBinding)bind(component, view, R.layout.item_export_report);
  }
}
