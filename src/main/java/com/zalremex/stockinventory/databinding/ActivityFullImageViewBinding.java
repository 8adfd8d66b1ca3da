/*
 * Gives typed access to the views of the activity_full_image_view layout: a RecyclerView, a
 * ViewPager and a nested ToolbarBinding for an included toolbar. Callers get an instance either by
 * inflating the layout through an inflate overload or by attaching to an already inflated view
 * with bind. Each route ends in ViewDataBinding with the fixed id
 * R.layout.activity_full_image_view. The non-deprecated overloads add DataBindingUtil's default
 * component and call their deprecated counterparts, so both routes share one body.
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
import androidx.viewpager.widget.ViewPager;

import com.zalremex.stockinventory.R;

public abstract class ActivityFullImageViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItemImages;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only subclasses call this. The three view references are set here once and can't change, since
   * the fields are final. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityFullImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItemImages, ToolbarBinding toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItemImages = rvItemImages;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and calls the four-argument overload. root and
    // attachToRoot keep LayoutInflater's meaning: with attachToRoot false, root only shapes the
    // layout parameters and the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate route ends here or in the two-argument variant below, and both hand the same
    // layout id to ViewDataBinding.inflateInternal.
    return ViewDataBinding.<ActivityFullImageViewBinding>inflateInternal(inflater, R.layout.activity_full_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with no parent: root is null and attachToRoot is false, so
    // the returned root view is detached.
    return ViewDataBinding.<ActivityFullImageViewBinding>inflateInternal(inflater, R.layout.activity_full_image_view, null, false, component);
  }

  public static ActivityFullImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view tree instead of inflating one. The cast is needed because the base
    // bind returns a general ViewDataBinding for the layout id.
    return (ActivityFullImageViewBinding)bind(component, view, R.layout.activity_full_image_view);
  }
}
