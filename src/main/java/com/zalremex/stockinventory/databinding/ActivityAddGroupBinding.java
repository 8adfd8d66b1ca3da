/*
 * Abstract view binding for the activity_add_group layout, exposing final references to three text
 * inputs, a gallery card, four image views, an image frame and the nested binding of an included
 * toolbar, plus a bindable GoodsGroup model. Every static inflate and bind method passes the
 * activity_add_group layout id to ViewDataBinding, so all routes produce this binding type. The
 * concrete subclass implements setModel and fills mModel; getModel only returns what was stored,
 * or null before any model is set.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.roomDatabase.GoodsGroup;

public abstract class ActivityAddGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText InputEditGroupBarcode;

  @NonNull
  public final TextInputEditText InputEditGroupName;

  @NonNull
  public final TextInputEditText InputEditMiniQuantity;

  @NonNull
  public final MaterialCardView fabGallery;

  @NonNull
  public final AppCompatImageView imgBarcode;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgGroup;

  @NonNull
  public final AppCompatImageView imgProductItem;

  @NonNull
  public final FrameLayout mcvGroupImage;

  /**
   * Nested binding for the included toolbar layout, so its bindings run through this binding
   * rather than being set directly on a view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Set only by the subclass's setModel; getModel returns this field as is.
   */
  @Bindable
  protected GoodsGroup mModel;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected ActivityAddGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText InputEditGroupBarcode, TextInputEditText InputEditGroupName,
      TextInputEditText InputEditMiniQuantity, MaterialCardView fabGallery,
      AppCompatImageView imgBarcode, AppCompatImageView imgDelete, AppCompatImageView imgGroup,
      AppCompatImageView imgProductItem, FrameLayout mcvGroupImage, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.InputEditGroupBarcode = InputEditGroupBarcode;
    this.InputEditGroupName = InputEditGroupName;
    this.InputEditMiniQuantity = InputEditMiniQuantity;
    this.fabGallery = fabGallery;
    this.imgBarcode = imgBarcode;
    this.imgDelete = imgDelete;
    this.imgGroup = imgGroup;
    this.imgProductItem = imgProductItem;
    this.mcvGroupImage = mcvGroupImage;
    this.toolbar = toolbar;
  }

  /**
   * The concrete binding must store the GoodsGroup, observe it and schedule a rebind.
   */
  public abstract void setModel(@Nullable GoodsGroup Model);

  @Nullable
  public GoodsGroup getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new hierarchy is added to
   * root.
   */
  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with an explicit binding component handed to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupBinding>inflateInternal(inflater, R.layout.activity_add_group, root, attachToRoot, component);
  }

  /**
   * Parentless inflation through the default component, delegating to the two-argument form.
   */
  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false attach flag, so no container layout parameters are applied to the
   * root view.
   */
  @NonNull
  @Deprecated
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupBinding>inflateInternal(inflater, R.layout.activity_add_group, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_add_group instead of creating a new hierarchy.
   */
  public static ActivityAddGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from the activity_add_group layout.
    return (ActivityAddGroupBinding)bind(component, view, R.layout.activity_add_group);
  }
}
