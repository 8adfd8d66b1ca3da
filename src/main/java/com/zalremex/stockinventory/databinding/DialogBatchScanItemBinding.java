package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zalremex.stockinventory.R;

/**
 * Binding for dialog_batch_scan_item. It has no variables; the mode radio group, its two buttons
 * and the dialog buttons are found by id.
 */
public abstract class DialogBatchScanItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final RadioGroup radioBatchScan;

  @NonNull
  public final MaterialRadioButton rbAutoincrement;

  @NonNull
  public final MaterialRadioButton rbManuallySet;

  protected DialogBatchScanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnOk, RadioGroup radioBatchScan,
      MaterialRadioButton rbAutoincrement, MaterialRadioButton rbManuallySet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.radioBatchScan = radioBatchScan;
    this.rbAutoincrement = rbAutoincrement;
    this.rbManuallySet = rbManuallySet;
  }

  @NonNull
  public static DialogBatchScanItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogBatchScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBatchScanItemBinding>inflateInternal(inflater, R.layout.dialog_batch_scan_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBatchScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogBatchScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBatchScanItemBinding>inflateInternal(inflater, R.layout.dialog_batch_scan_item, null, false, component);
  }

  public static DialogBatchScanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DialogBatchScanItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBatchScanItemBinding)bind(component, view, R.layout.dialog_batch_scan_item);
  }
}
