/*
 * Declares the sort dialog's radio group and three radio buttons (A-to-Z, no sort and Z-to-A) as
 * public final fields, set once in the constructor. The static factories produce a binding for
 * R.layout.dialog_sort_item. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which inflate through inflateInternal. bind wraps a view that
 * was already inflated from that layout.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zalremex.stockinventory.R;

public abstract class DialogSortItemBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so this field refers to the same group for the whole
   * life of the binding.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton rbATOZ;

  @NonNull
  public final MaterialRadioButton rbNoSort;

  @NonNull
  public final MaterialRadioButton rbZTOA;

  /**
   * Parameters come in alphabetical field order, so a subclass must pass its views in that order
   * whatever their slot numbers are.
   */
  protected DialogSortItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup, MaterialRadioButton rbATOZ, MaterialRadioButton rbNoSort,
      MaterialRadioButton rbZTOA) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.rbATOZ = rbATOZ;
    this.rbNoSort = rbNoSort;
    this.rbZTOA = rbZTOA;
  }

  @NonNull
  public static DialogSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSortItemBinding>inflateInternal(inflater, R.layout.dialog_sort_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot give a detached tree, which the caller must add to
    // a container.
    return ViewDataBinding.<DialogSortItemBinding>inflateInternal(inflater, R.layout.dialog_sort_item, null, false, component);
  }

  public static DialogSortItemBinding bind(@NonNull View view) {
    // Binds a view inflated from dialog_sort_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSortItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_sort_item, because bind resolves the binding by
    // that layout id.
    return (DialogSortItemBinding)bind(component, view, R.layout.dialog_sort_item);
  }
}
