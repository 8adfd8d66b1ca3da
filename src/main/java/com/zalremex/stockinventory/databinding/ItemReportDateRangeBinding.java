/*
 * Holds the views of the item_report_date_range layout, the card mcvReports and the text view
 * txtName, together with the ReportDateRangeModel they show. Every static inflate and bind method
 * ends in ViewDataBinding.inflateInternal or bind with that layout id, and these return the
 * concrete binding for the layout. setModel is left abstract for the subclass that updates the
 * views. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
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
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.model.ReportDateRangeModel;

public abstract class ItemReportDateRangeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView mcvReports;

  @NonNull
  public final MaterialTextView txtName;

  /**
   * The subclass writes this field in setModel; getModel returns it as is, and it stays null until
   * a model is set.
   */
  @Bindable
  protected ReportDateRangeModel mModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register;
   * the view arguments come from the subclass's mapped view array.
   */
  protected ItemReportDateRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView mcvReports, MaterialTextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvReports = mcvReports;
    this.txtName = txtName;
  }

  public abstract void setModel(@Nullable ReportDateRangeModel model);

  @Nullable
  public ReportDateRangeModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReportDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportDateRangeBinding>inflateInternal(inflater, R.layout.item_report_date_range, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view returned gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemReportDateRangeBinding>inflateInternal(inflater, R.layout.item_report_date_range, null, false, component);
  }

  public static ItemReportDateRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportDateRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from the item_report_date_range layout, since the result is cast to this
    // type.
    return (ItemReportDateRangeBinding)bind(component, view, R.layout.item_report_date_range);
  }
}
