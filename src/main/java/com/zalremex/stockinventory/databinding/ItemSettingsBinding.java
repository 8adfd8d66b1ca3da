/*
 * Exposes three views of an inflated item_settings layout (an image, a card and a text) as final
 * fields assigned once in the constructor. The constructor passes the component, root and local
 * field count straight to ViewDataBinding. The class declares no bindable variable, so callers
 * fill the views directly. All inflate overloads end in inflateInternal with the item_settings
 * layout, the shorter ones supplying DataBindingUtil's default component, while bind wraps an
 * existing view.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

/**
 * Binding for layout item_settings: one settings row with its icon and name.
 */
public abstract class ItemSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgItemCover;

  @NonNull
  public final MaterialCardView mcvSettings;

  @NonNull
  public final MaterialTextView settingsItemName;

  protected ItemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgItemCover, MaterialCardView mcvSettings,
      MaterialTextView settingsItemName) {
    // The parent constructor runs first. The three views are stored afterwards and never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemCover = imgItemCover;
    this.mcvSettings = mcvSettings;
    this.settingsItemName = settingsItemName;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component, then forwards to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsBinding>inflateInternal(inflater, R.layout.item_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, without container
    // layout params.
    return ViewDataBinding.<ItemSettingsBinding>inflateInternal(inflater, R.layout.item_settings, null, false, component);
  }

  public static ItemSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic binding found for the item_settings layout to this type.
    return (ItemSettingsBinding)bind(component, view, R.layout.item_settings);
  }
}
