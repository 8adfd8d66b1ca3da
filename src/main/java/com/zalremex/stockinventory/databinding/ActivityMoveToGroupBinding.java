/*
 * Declares the typed references for the activity_move_to_group layout: a floating action button, a
 * RecyclerView, and the included toolbar and no_data bindings. It also provides the static inflate
 * and bind entry points that return the binding built for that layout.
 * ActivityMoveToGroupBindingImpl supplies the views through the protected constructor, and each
 * field is final and set once there.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalremex.stockinventory.R;

public abstract class ActivityMoveToGroupBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabGroup;

  /**
   * Holds the binding of the included no_data layout, not a view; its views are reached through
   * its fields.
   */
  @NonNull
  public final NoDataBinding nodata;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters follow alphabetical field order; ActivityMoveToGroupBindingImpl passes 2 for
   * _localFieldCount, one each for the toolbar and nodata.
   */
  protected ActivityMoveToGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabGroup, NoDataBinding nodata, RecyclerView rvGroup,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabGroup = fabGroup;
    this.nodata = nodata;
    this.rvGroup = rvGroup;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMoveToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoveToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoveToGroupBinding>inflateInternal(inflater, R.layout.activity_move_to_group, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, as the overload below passes null and false.
   */
  @NonNull
  public static ActivityMoveToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoveToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoveToGroupBinding>inflateInternal(inflater, R.layout.activity_move_to_group, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view's binding belongs to activity_move_to_group.
   */
  public static ActivityMoveToGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoveToGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoveToGroupBinding)bind(component, view, R.layout.activity_move_to_group);
  }
}
