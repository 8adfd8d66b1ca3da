package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

/**
 * Binding for dialog_user_option_bottom_sheet. It has no variables; each action row is found by
 * id, and its id is what the click handler reports.
 */
public abstract class DialogUserOptionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout phoneCall;

  @NonNull
  public final LinearLayout sendMail;

  @NonNull
  public final LinearLayout sendSms;

  @NonNull
  public final LinearLayout userDelete;

  @NonNull
  public final LinearLayout viewTransaction;

  @NonNull
  public final LinearLayout whatsapp;

  protected DialogUserOptionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout phoneCall, LinearLayout sendMail, LinearLayout sendSms,
      LinearLayout userDelete, LinearLayout viewTransaction, LinearLayout whatsapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneCall = phoneCall;
    this.sendMail = sendMail;
    this.sendSms = sendSms;
    this.userDelete = userDelete;
    this.viewTransaction = viewTransaction;
    this.whatsapp = whatsapp;
  }

  @NonNull
  public static DialogUserOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogUserOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserOptionBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_user_option_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogUserOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserOptionBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_user_option_bottom_sheet, null, false, component);
  }

  public static DialogUserOptionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DialogUserOptionBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserOptionBottomSheetBinding)bind(component, view, R.layout.dialog_user_option_bottom_sheet);
  }
}
