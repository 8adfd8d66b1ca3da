/*
 * Gives typed access to the three views of activity_full_screen_scanner: a FrameLayout,
 * contentFrame, and two AppCompatImageViews, imgClose and imgFlash. It holds no variables or
 * nested bindings, only the references passed to the constructor. Instances come from the inflate
 * overloads, which create the layout, or from bind, which attaches to a view already inflated from
 * it. Every route passes through ViewDataBinding with R.layout.activity_full_screen_scanner.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public abstract class ActivityFullScreenScannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgFlash;

  /**
   * The two image views share a type, so a subclass that swapped imgClose and imgFlash would
   * compile. The order must match the parameter names.
   */
  protected ActivityFullScreenScannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame, AppCompatImageView imgClose,
      AppCompatImageView imgFlash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.imgClose = imgClose;
    this.imgFlash = imgFlash;
  }

  @NonNull
  public static ActivityFullScreenScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component. root and attachToRoot keep LayoutInflater's
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths finish in inflateInternal with this fixed layout id.
    return ViewDataBinding.<ActivityFullScreenScannerBinding>inflateInternal(inflater, R.layout.activity_full_screen_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullScreenScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent.
    return ViewDataBinding.<ActivityFullScreenScannerBinding>inflateInternal(inflater, R.layout.activity_full_screen_scanner, null, false, component);
  }

  public static ActivityFullScreenScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullScreenScannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing tree and casts the general ViewDataBinding that the base bind
    // returns for this layout id.
    return (ActivityFullScreenScannerBinding)bind(component, view, R.layout.activity_full_screen_scanner);
  }
}
