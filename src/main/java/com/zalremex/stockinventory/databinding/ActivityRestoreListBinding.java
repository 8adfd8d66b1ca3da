/*
 * Declares the typed holder for activity_restore_list. The layout's views sit in final fields set
 * by the constructor, and a RestoreListModel variable is kept in mModel. A concrete subclass
 * implements setModel, which stores the model and schedules a rebind, and getModel reads the field
 * back. The static inflate and bind overloads go through ViewDataBinding with
 * R.layout.activity_restore_list, filling in DataBindingUtil.getDefaultComponent() where no
 * component is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.backupRestore.RestoreListModel;

public abstract class ActivityRestoreListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtPath;

  @Bindable
  protected RestoreListModel mModel;

  protected ActivityRestoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linData, LinearLayout linNoData, RecyclerView recycler, ToolbarBinding toolbar,
      TextView txtPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linData = linData;
    this.linNoData = linNoData;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.txtPath = txtPath;
  }

  /**
   * The implementation stores the model, registers on it and requests a rebind, and null is
   * accepted.
   */
  public abstract void setModel(@Nullable RestoreListModel model);

  @Nullable
  public RestoreListModel getModel() {
    // Returns the last value passed to setModel, which is null before the first call.
    return mModel;
  }

  @NonNull
  public static ActivityRestoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is left unattached to root.
    return ViewDataBinding.<ActivityRestoreListBinding>inflateInternal(inflater, R.layout.activity_restore_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<ActivityRestoreListBinding>inflateInternal(inflater, R.layout.activity_restore_list, null, false, component);
  }

  public static ActivityRestoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestoreListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved for a view that is already inflated from this layout.
    return (ActivityRestoreListBinding)bind(component, view, R.layout.activity_restore_list);
  }
}
