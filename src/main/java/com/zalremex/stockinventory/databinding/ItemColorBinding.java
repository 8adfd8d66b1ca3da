/*
 * Gives typed access to an inflated item_color layout and exposes its swatch container as a final
 * field. Every inflate overload ends in ViewDataBinding.inflateInternal with the item_color
 * layout. The overloads without a component pass DataBindingUtil's default one, while bind wraps a
 * view that is already inflated. ItemColorBindingImpl supplies the view lookup and the rebind
 * cycle.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

/**
 * Binding for layout item_color: one swatch of the document colour grid.
 */
public abstract class ItemColorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDocColor;

  protected ItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDocColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDocColor = layoutDocColor;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one, and then forwards to
    // the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, R.layout.item_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, without layout params
    // from a container.
    return ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, R.layout.item_color, null, false, component);
  }

  public static ItemColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind is keyed by the item_color layout, and the cast narrows its result to this
    // type.
    return (ItemColorBinding)bind(component, view, R.layout.item_color);
  }
}
