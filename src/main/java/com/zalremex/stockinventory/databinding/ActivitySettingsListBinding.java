/*
 * Gives typed, final references to the views of the activity_settings_list layout, among them an
 * app bar with a toolbar, a RecyclerView and a text view for the current store name. Instances
 * come from the inflate overloads, which build a new view tree, or from bind, which wraps a tree
 * that is already inflated. Every path ends in the ViewDataBinding base, which locates the views
 * and passes them to the protected constructor.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

public abstract class ActivitySettingsListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cardAdView;

  @NonNull
  public final FrameLayout flAdPlaceHolder;

  @NonNull
  public final RecyclerView rvSettingsList;

  @NonNull
  public final View tempView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView txtCurrentStoreName;

  protected ActivitySettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CardView cardAdView, FrameLayout flAdPlaceHolder,
      RecyclerView rvSettingsList, View tempView, Toolbar toolbar,
      MaterialTextView txtCurrentStoreName) {
    // The local field count sizes the base class's table of observed fields. The views arrive
    // already located and are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cardAdView = cardAdView;
    this.flAdPlaceHolder = flAdPlaceHolder;
    this.rvSettingsList = rvSettingsList;
    this.tempView = tempView;
    this.toolbar = toolbar;
    this.txtCurrentStoreName = txtCurrentStoreName;
  }

  @NonNull
  public static ActivitySettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root supplies layout parameters, and attachToRoot
    // decides whether the new tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySettingsListBinding)ViewDataBinding.<ActivitySettingsListBinding>inflateInternal(inflater, R.layout.activity_settings_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, so the caller must
    // attach it, for example with setContentView.
    return (ActivitySettingsListBinding)ViewDataBinding.<ActivitySettingsListBinding>inflateInternal(inflater, R.layout.activity_settings_list, null, false, component);
  }

  public static ActivitySettingsListBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsListBinding)bind(component, view, R.layout.activity_settings_list);
  }
}
