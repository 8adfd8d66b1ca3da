/*
 * Holds typed references to a RecyclerView and two MaterialButtons of the dialog_column_choose
 * layout, so callers can reach them without view lookups. The static inflate overloads without a
 * component pass the default binding component to the Object-typed overloads, which inflate the
 * layout by id through ViewDataBinding. bind attaches a binding to a view that has already been
 * inflated.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalremex.stockinventory.R;

/**
 * Binding for layout dialog_column_choose: the report column list with its Save and Cancel buttons.
 */
public abstract class DialogColumnChooseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * This binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView recyclerList;

  /**
   * The views arrive already cast by the subclass in the order btnCancel, btnSave, recyclerList
   * and are each stored once in a final field.
   */
  protected DialogColumnChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnSave, RecyclerView recyclerList) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static DialogColumnChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogColumnChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<DialogColumnChooseBinding>inflateInternal(inflater, R.layout.dialog_column_choose, root, attachToRoot, component);
  }

  @NonNull
  public static DialogColumnChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColumnChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller places the returned root.
    return ViewDataBinding.<DialogColumnChooseBinding>inflateInternal(inflater, R.layout.dialog_column_choose, null, false, component);
  }

  public static DialogColumnChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColumnChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for this layout id; the cast requires view to be the root of
    // dialog_column_choose.
    return (DialogColumnChooseBinding)bind(component, view, R.layout.dialog_column_choose);
  }
}
