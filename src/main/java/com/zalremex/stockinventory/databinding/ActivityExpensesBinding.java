package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

/**
 * Binding for activity_expenses. It has no variables; the list, search row, totals and add button
 * are found by id, and the toolbar and no_data layouts are included under the root.
 */
public abstract class ActivityExpensesBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchByRange;

  @NonNull
  public final FloatingActionButton fabExpens;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final NoDataBinding nodata;

  @NonNull
  public final RecyclerView rvExpenses;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtNumberOfLine;

  @NonNull
  public final MaterialTextView txtStoreName;

  @NonNull
  public final TextView txtTotalAmount;

  protected ActivityExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchByRange, FloatingActionButton fabExpens, AppCompatImageView imgClose,
      LinearLayout llSearch, NoDataBinding nodata, RecyclerView rvExpenses, ToolbarBinding toolbar,
      TextView txtNumberOfLine, MaterialTextView txtStoreName, TextView txtTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchByRange = etSearchByRange;
    this.fabExpens = fabExpens;
    this.imgClose = imgClose;
    this.llSearch = llSearch;
    this.nodata = nodata;
    this.rvExpenses = rvExpenses;
    this.toolbar = toolbar;
    this.txtNumberOfLine = txtNumberOfLine;
    this.txtStoreName = txtStoreName;
    this.txtTotalAmount = txtTotalAmount;
  }

  @NonNull
  public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExpensesBinding>inflateInternal(inflater, R.layout.activity_expenses, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExpensesBinding>inflateInternal(inflater, R.layout.activity_expenses, null, false, component);
  }

  public static ActivityExpensesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityExpensesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExpensesBinding)bind(component, view, R.layout.activity_expenses);
  }
}
