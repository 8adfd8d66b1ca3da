/*
 * Holds final references to the views of the activity_user layout, including two included layouts
 * exposed as their own bindings. The fields are filled once by the subclass constructor from
 * mapped view slots. The static inflate and bind overloads fill in the default component and pass
 * R.layout.activity_user to the base class, then cast the result to this type.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalremex.stockinventory.R;

/**
 * Binding for layout activity_user: the customer or supplier list with its search bar, count line,
 * add button, banner containers and the included toolbar and no_data layouts.
 */
public abstract class ActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabUser;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * This is the binding of the included no_data layout, not a view. Its own views are reached
   * through it.
   */
  @NonNull
  public final NoDataBinding nodata;

  @NonNull
  public final RecyclerView rvUser;

  /**
   * This is the binding of the included toolbar layout. The subclass forwards rebinds and
   * lifecycle calls to it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtNumberOfLine;

  /**
   * Each argument is assigned exactly once here. The subclass passes views in this parameter
   * order, which differs from their slot order.
   */
  protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, EditText etSearch, FloatingActionButton fabUser,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, AppCompatImageView imgClose,
      LinearLayout llSearch, NoDataBinding nodata, RecyclerView rvUser, ToolbarBinding toolbar,
      TextView txtNumberOfLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.etSearch = etSearch;
    this.fabUser = fabUser;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.imgClose = imgClose;
    this.llSearch = llSearch;
    this.nodata = nodata;
    this.rvUser = rvUser;
    this.toolbar = toolbar;
    this.txtNumberOfLine = txtNumberOfLine;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent without attaching, so the root's layout parameters from the XML have no
    // parent to resolve against.
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, null, false, component);
  }

  public static ActivityUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base class returns for this layout id on the given view.
    return (ActivityUserBinding)bind(component, view, R.layout.activity_user);
  }
}
