package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalremex.stockinventory.R;

/**
 * Binding for dialog_report_option. It has no variables; the two export cards are found by id.
 */
public abstract class DialogReportOptionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView mcvExportToExcel;

  @NonNull
  public final MaterialCardView mcvExportToPDF;

  protected DialogReportOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView mcvExportToExcel, MaterialCardView mcvExportToPDF) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvExportToExcel = mcvExportToExcel;
    this.mcvExportToPDF = mcvExportToPDF;
  }

  @NonNull
  public static DialogReportOptionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogReportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReportOptionBinding>inflateInternal(inflater, R.layout.dialog_report_option, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogReportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReportOptionBinding>inflateInternal(inflater, R.layout.dialog_report_option, null, false, component);
  }

  public static DialogReportOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DialogReportOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReportOptionBinding)bind(component, view, R.layout.dialog_report_option);
  }
}
