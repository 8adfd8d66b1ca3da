/*
 * Gives access to the activity_transactions form: text inputs for comment, customer, destination
 * store, purchase price, sale price, quantity and supplier, a TextView for the date, an image view
 * beside quantity and an included toolbar. It also carries a DocumentCombine model variable. The
 * concrete subclass implements setModel, and getModel only reads back mModel. Instances come from
 * inflate or bind through the ViewDataBinding base.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.model.DocumentCombine;

public abstract class ActivityTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText InputEditComment;

  @NonNull
  public final TextInputEditText InputEditCustomer;

  @NonNull
  public final TextView InputEditDate;

  @NonNull
  public final TextInputEditText InputEditDestinationStore;

  @NonNull
  public final TextInputEditText InputEditPurchasePrice;

  @NonNull
  public final TextInputEditText InputEditQuantity;

  @NonNull
  public final TextInputEditText InputEditSalePrice;

  @NonNull
  public final TextInputEditText InputEditSupplier;

  @NonNull
  public final AppCompatImageView imgCalQuantity;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected DocumentCombine mModel;

  protected ActivityTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText InputEditComment, TextInputEditText InputEditCustomer,
      TextView InputEditDate, TextInputEditText InputEditDestinationStore,
      TextInputEditText InputEditPurchasePrice, TextInputEditText InputEditQuantity,
      TextInputEditText InputEditSalePrice, TextInputEditText InputEditSupplier,
      AppCompatImageView imgCalQuantity, ToolbarBinding toolbar) {
    // The toolbar arrives as an included binding, not a view; every other field is a resolved
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.InputEditComment = InputEditComment;
    this.InputEditCustomer = InputEditCustomer;
    this.InputEditDate = InputEditDate;
    this.InputEditDestinationStore = InputEditDestinationStore;
    this.InputEditPurchasePrice = InputEditPurchasePrice;
    this.InputEditQuantity = InputEditQuantity;
    this.InputEditSalePrice = InputEditSalePrice;
    this.InputEditSupplier = InputEditSupplier;
    this.imgCalQuantity = imgCalQuantity;
    this.toolbar = toolbar;
  }

  /**
   * The concrete subclass supplies the body, and the annotation permits null.
   */
  public abstract void setModel(@Nullable DocumentCombine model);

  @Nullable
  public DocumentCombine getModel() {
    // Returns the value held in mModel, which is null before any model is set.
    return mModel;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root and attachToRoot act as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTransactionsBinding)ViewDataBinding.<ActivityTransactionsBinding>inflateInternal(inflater, R.layout.activity_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root that the caller must attach.
    return (ActivityTransactionsBinding)ViewDataBinding.<ActivityTransactionsBinding>inflateInternal(inflater, R.layout.activity_transactions, null, false, component);
  }

  public static ActivityTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view already inflated from activity_transactions.
    return (ActivityTransactionsBinding)bind(component, view, R.layout.activity_transactions);
  }
}
