/*
 * Holds typed references to the ten views of the item_group layout and the GoodsGroup model shown
 * in them, and gives static inflate and bind factories for that layout. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones, which call the
 * library with R.layout.item_group. setModel is abstract; ItemGroupBindingImpl supplies it and
 * fills the name, barcode and quantity texts and the barcode row's visibility.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.roomDatabase.GoodsGroup;

public abstract class ItemGroupBinding extends ViewDataBinding {
  /**
   * groupAmount is not written by ItemGroupBindingImpl's executeBindings; whatever it shows comes
   * from the layout or from code that uses this field.
   */
  public final @NonNull com.google.android.material.textview.MaterialTextView groupAmount;

  public final @NonNull com.google.android.material.textview.MaterialTextView groupBarcode;

  public final @NonNull com.google.android.material.textview.MaterialTextView groupItemQuantity;

  public final @NonNull com.google.android.material.textview.MaterialTextView groupMiniQuantity;

  public final @NonNull androidx.appcompat.widget.AppCompatImageView imgGroup;

  public final @NonNull android.widget.LinearLayout imgGroupMore;

  public final @NonNull com.google.android.material.card.MaterialCardView mcvGoodsFolder;

  /**
   * txtGroupHeader is a plain TextView while the other texts are MaterialTextView, so code using
   * it should not cast it to MaterialTextView.
   */
  public final @NonNull TextView txtGroupHeader;

  public final @NonNull com.google.android.material.textview.MaterialTextView txtGroupName;

  public final @NonNull com.google.android.material.textview.MaterialTextView txtMini;

  /**
   * Replaced only through setModel; getModel returns null until then.
   */
  @Bindable
  protected GoodsGroup mModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; ItemGroupBindingImpl
   * passes 1, for the model.
   */
  protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textview.MaterialTextView groupAmount,
      com.google.android.material.textview.MaterialTextView groupBarcode,
      com.google.android.material.textview.MaterialTextView groupItemQuantity,
      com.google.android.material.textview.MaterialTextView groupMiniQuantity,
      androidx.appcompat.widget.AppCompatImageView imgGroup, android.widget.LinearLayout imgGroupMore,
      com.google.android.material.card.MaterialCardView mcvGoodsFolder, TextView txtGroupHeader,
      com.google.android.material.textview.MaterialTextView txtGroupName,
      com.google.android.material.textview.MaterialTextView txtMini) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAmount = groupAmount;
    this.groupBarcode = groupBarcode;
    this.groupItemQuantity = groupItemQuantity;
    this.groupMiniQuantity = groupMiniQuantity;
    this.imgGroup = imgGroup;
    this.imgGroupMore = imgGroupMore;
    this.mcvGoodsFolder = mcvGoodsFolder;
    this.txtGroupHeader = txtGroupHeader;
    this.txtGroupName = txtGroupName;
    this.txtMini = txtMini;
  }

  public abstract void setModel(@Nullable GoodsGroup Model);

  @Nullable
  public GoodsGroup getModel() {
    return mModel;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; the view is then returned without being attached, regardless of
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupBinding>inflateInternal(inflater, R.layout.item_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller, for example a
    // list adapter.
    return ViewDataBinding.<ItemGroupBinding>inflateInternal(inflater, R.layout.item_group, null, false, component);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_group layout.
    return (ItemGroupBinding)bind(component, view, R.layout.item_group);
  }
}
