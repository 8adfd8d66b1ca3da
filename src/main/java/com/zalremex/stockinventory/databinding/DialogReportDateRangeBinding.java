/*
 * Declares the date-range dialog's views as public final fields and provides static factories that
 * return a binding for R.layout.dialog_report_date_range. The inflate overloads that take no
 * component pass DataBindingUtil's default component on to the deprecated overloads, which inflate
 * through inflateInternal. bind wraps a view that was already inflated from this layout. The
 * fields are set once in the constructor, which the subclass calls after locating each view by id.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalremex.stockinventory.R;

public abstract class DialogReportDateRangeBinding extends ViewDataBinding {
  /**
   * Each field is final and set only in the constructor, so it refers to the same view for the
   * whole life of the binding.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final RecyclerView rvReportTypeRange;

  @NonNull
  public final Spinner spinner;

  /**
   * Typed as a plain View, so callers get only the base View methods without a cast.
   */
  @NonNull
  public final View view;

  protected DialogReportDateRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnOk, RecyclerView rvReportTypeRange,
      Spinner spinner, View view) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    // DialogReportDateRangeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rvReportTypeRange = rvReportTypeRange;
    this.spinner = spinner;
    this.view = view;
  }

  @NonNull
  public static DialogReportDateRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
    // supplies layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportDateRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReportDateRangeBinding>inflateInternal(inflater, R.layout.dialog_report_date_range, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<DialogReportDateRangeBinding>inflateInternal(inflater, R.layout.dialog_report_date_range, null, false, component);
  }

  public static DialogReportDateRangeBinding bind(@NonNull View view) {
    // For a view inflated from dialog_report_date_range that is not yet bound, this builds its
    // binding using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportDateRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_report_date_range, because bind is looked up by
    // that layout id.
    return (DialogReportDateRangeBinding)bind(component, view, R.layout.dialog_report_date_range);
  }
}
