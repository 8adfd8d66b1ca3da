/*
 * Exposes the row_image_item layout as a typed binding holding a card view and an image view, so
 * adapter code can reach both without findViewById. The inflate and bind factories mirror each
 * other: the short forms add DataBindingUtil's default component, and the long forms hand the
 * row_image_item id to ViewDataBinding to build or attach the binding.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public abstract class RowImageItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cards;

  @NonNull
  public final AppCompatImageView imgSrc;

  /**
   * The two views arrive already resolved from the layout, and the binding component, root and
   * field count are passed unchanged to ViewDataBinding.
   */
  protected RowImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cards, AppCompatImageView imgSrc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cards = cards;
    this.imgSrc = imgSrc;
  }

  @NonNull
  public static RowImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowImageItemBinding>inflateInternal(inflater, R.layout.row_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used by the one-argument inflate; the null root means the row's own layout parameters are not
   * resolved against a parent.
   */
  @Deprecated
  @NonNull
  public static RowImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowImageItemBinding>inflateInternal(inflater, R.layout.row_image_item, null, false, component);
  }

  @NonNull
  public static RowImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowImageItemBinding)bind(component, view, R.layout.row_image_item);
  }
}
