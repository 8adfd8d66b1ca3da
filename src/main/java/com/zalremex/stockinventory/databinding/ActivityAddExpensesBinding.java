/*
 * Abstract view binding for the activity_add_expenses layout, holding final references to its
 * input fields, a store-name label, a toolbar container and the nested binding of an included
 * toolbar, plus a bindable ExpensesCombine model. Every static inflate and bind method resolves to
 * ViewDataBinding using the activity_add_expenses layout id, so each route returns the same
 * binding type. Storing the model and refreshing the views is left to the concrete subclass
 * through the abstract setModel, while getModel only reads the stored field.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.model.ExpensesCombine;

public abstract class ActivityAddExpensesBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText InputEditAmount;

  @NonNull
  public final TextView InputEditDate;

  @NonNull
  public final TextInputEditText InputEditName;

  @NonNull
  public final TextInputEditText InputEditStore;

  @NonNull
  public final LinearLayout costumeToolbar;

  /**
   * Nested binding for the included toolbar layout rather than a plain view, so its own bindings
   * and lifecycle must be driven through this parent.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView txtStoreName;

  /**
   * Holds the model last passed to setModel; it stays null until then, and getModel returns it
   * unchanged.
   */
  @Bindable
  protected ExpensesCombine mModel;

  /**
   * Receives views that were already located in the inflated hierarchy; _localFieldCount is the
   * number of observable slots the subclass tracks.
   */
  protected ActivityAddExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText InputEditAmount, TextView InputEditDate, TextInputEditText InputEditName,
      TextInputEditText InputEditStore, LinearLayout costumeToolbar, ToolbarBinding toolbar,
      MaterialTextView txtStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.InputEditAmount = InputEditAmount;
    this.InputEditDate = InputEditDate;
    this.InputEditName = InputEditName;
    this.InputEditStore = InputEditStore;
    this.costumeToolbar = costumeToolbar;
    this.toolbar = toolbar;
    this.txtStoreName = txtStoreName;
  }

  /**
   * Implemented by the concrete binding, which must store the model, observe it and schedule a
   * rebind.
   */
  public abstract void setModel(@Nullable ExpensesCombine Model);

  @Nullable
  public ExpensesCombine getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated root is added to
   * root.
   */
  @NonNull
  public static ActivityAddExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation, but with an explicit binding component passed through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityAddExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddExpensesBinding>inflateInternal(inflater, R.layout.activity_add_expenses, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters from a container are not applied and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAddExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflation with an explicit component; the null root and false attach flag match the
   * one-argument form.
   */
  @NonNull
  @Deprecated
  public static ActivityAddExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddExpensesBinding>inflateInternal(inflater, R.layout.activity_add_expenses, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from activity_add_expenses instead of inflating a new
   * one.
   */
  public static ActivityAddExpensesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddExpensesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind call; the view must come from the activity_add_expenses
    // layout for the cast to hold.
    return (ActivityAddExpensesBinding)bind(component, view, R.layout.activity_add_expenses);
  }
}
