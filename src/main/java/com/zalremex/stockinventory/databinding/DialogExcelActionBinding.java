/*
 * Exposes three text views of the Excel action dialog layout, named llOpen, llSave and llShare,
 * and creates or attaches that binding. The short overloads add DataBindingUtil's default
 * component and forward to the long ones. The long overloads pass R.layout.dialog_excel_action to
 * ViewDataBinding, which returns the layout's concrete subclass through this abstract type.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

public abstract class DialogExcelActionBinding extends ViewDataBinding {
  /**
   * Despite the ll prefix, each of these three fields is typed as a MaterialTextView.
   */
  @NonNull
  public final MaterialTextView llOpen;

  @NonNull
  public final MaterialTextView llSave;

  @NonNull
  public final MaterialTextView llShare;

  /**
   * All three arguments share one type, so a subclass must pass them in the order llOpen, llSave,
   * llShare. A swap would compile but would attach each action to the wrong view.
   */
  protected DialogExcelActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView llOpen, MaterialTextView llSave, MaterialTextView llShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOpen = llOpen;
    this.llSave = llSave;
    this.llShare = llShare;
  }

  @NonNull
  public static DialogExcelActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without one need not pass it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogExcelActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogExcelActionBinding>inflateInternal(inflater, R.layout.dialog_excel_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExcelActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogExcelActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so its root layout attributes apply only once it is placed in a
    // container.
    return ViewDataBinding.<DialogExcelActionBinding>inflateInternal(inflater, R.layout.dialog_excel_action, null, false, component);
  }

  @NonNull
  public static DialogExcelActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogExcelActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds using this layout's id and narrows the result, so the three text views can be read by
    // name.
    return (DialogExcelActionBinding)bind(component, view, R.layout.dialog_excel_action);
  }
}
