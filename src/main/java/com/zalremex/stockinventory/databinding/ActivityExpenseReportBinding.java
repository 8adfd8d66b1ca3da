/*
 * Declares the typed handle for the expense report screen. It holds a final field for each view
 * reached by id, including the WebView that shows the report and the two include bindings, all
 * assigned once in the constructor. The static inflate and bind methods all resolve to the
 * activity_expense_report layout. They return the binding the data binding library creates for
 * that layout, using the default component unless one is passed in.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public abstract class ActivityExpenseReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final FrameLayout Frame;

  @NonNull
  public final NoDataBinding nodata;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtReportDateTime;

  @NonNull
  public final TextView txtStoreName;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount tells the base class how many observed fields the concrete binding tracks;
   * the view arguments arrive already cast from the mapped slots.
   */
  protected ActivityExpenseReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dateLayout, FrameLayout Frame, NoDataBinding nodata, ProgressBar progressBar,
      LinearLayout storeLayout, ToolbarBinding toolbar, TextView txtReportDateTime,
      TextView txtStoreName, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayout = dateLayout;
    this.Frame = Frame;
    this.nodata = nodata;
    this.progressBar = progressBar;
    this.storeLayout = storeLayout;
    this.toolbar = toolbar;
    this.txtReportDateTime = txtReportDateTime;
    this.txtStoreName = txtStoreName;
    this.webView = webView;
  }

  @NonNull
  public static ActivityExpenseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpenseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExpenseReportBinding>inflateInternal(inflater, R.layout.activity_expense_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpenseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpenseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityExpenseReportBinding>inflateInternal(inflater, R.layout.activity_expense_report, null, false, component);
  }

  public static ActivityExpenseReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpenseReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class for activity_expense_report, builds it on the given root view,
    // and returns it as this type.
    return (ActivityExpenseReportBinding)bind(component, view, R.layout.activity_expense_report);
  }
}
