/*
 * Declares the binding for the item_expens layout: five public view references for an expense
 * card, a bindable ExpensesCombine model, and static helpers that inflate item_expens or attach to
 * an existing view. The model is written by the concrete subclass's setModel. getModel returns it
 * unchanged, and it is null until set.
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
import com.zalremex.stockinventory.model.ExpensesCombine;

public abstract class ItemExpensBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView expensesAmount;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView expensesDate;

  @NonNull
  public final com.google.android.material.card.MaterialCardView mcvExpenses;

  @NonNull
  public final com.google.android.material.card.MaterialCardView mcvExpensesMore;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtExpenseName;

  @Bindable
  protected ExpensesCombine mModel;

  /**
   * The view references are final and fixed at construction, so the subclass must pass every view
   * here; _localFieldCount sizes the base class's observable slots.
   */
  protected ItemExpensBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView expensesAmount, MaterialTextView expensesDate,
      MaterialCardView mcvExpenses, MaterialCardView mcvExpensesMore,
      MaterialTextView txtExpenseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expensesAmount = expensesAmount;
    this.expensesDate = expensesDate;
    this.mcvExpenses = mcvExpenses;
    this.mcvExpensesMore = mcvExpensesMore;
    this.txtExpenseName = txtExpenseName;
  }

  public abstract void setModel(@Nullable ExpensesCombine Model);

  @Nullable
  public ExpensesCombine getModel() {
    return mModel;
  }

  @NonNull
  public static ItemExpensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil and delegates to the four-argument
    // overload, which names R.layout.item_expens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExpensBinding>inflateInternal(inflater, R.layout.item_expens, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is left unattached.
    return ViewDataBinding.<ItemExpensBinding>inflateInternal(inflater, R.layout.item_expens, null, false, component);
  }

  @NonNull
  public static ItemExpensBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpensBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_expens, whose layout id is passed
    // for the lookup.
    return (ItemExpensBinding)bind(component, view, R.layout.item_expens);
  }
}
