/*
 * Holds typed references to the thirteen views of the item_group_item layout and the ItemCombine
 * model behind them, and gives static inflate and bind factories for that layout. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which call
 * the library with R.layout.item_group_item. setModel is abstract, so a subclass decides which
 * views the model fills and when they are rebound; getModel only returns the stored field.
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
import com.zalremex.stockinventory.model.ItemCombine;

public abstract class ItemGroupItemBinding extends ViewDataBinding {
  public final @NonNull androidx.appcompat.widget.AppCompatImageView imgItemGroup;

  public final @NonNull android.widget.LinearLayout imgItemMore;

  public final @NonNull com.google.android.material.textview.MaterialTextView itemAmount;

  public final @NonNull com.google.android.material.textview.MaterialTextView itemBarcode;

  public final @NonNull com.google.android.material.textview.MaterialTextView itemDiscription;

  public final @NonNull com.google.android.material.textview.MaterialTextView itemMiniQuantity;

  public final @NonNull com.google.android.material.textview.MaterialTextView itemQuantity;

  public final @NonNull android.widget.LinearLayout itemShowAmountPrice;

  public final @NonNull com.google.android.material.card.MaterialCardView mcvGoodsItem;

  public final @NonNull com.google.android.material.textview.MaterialTextView txtFolderName;

  /**
   * txtGroupItemHeader is a plain TextView while the other texts are MaterialTextView; casts must
   * follow these declared types.
   */
  public final @NonNull TextView txtGroupItemHeader;

  public final @NonNull com.google.android.material.textview.MaterialTextView txtItemName;

  public final @NonNull com.google.android.material.textview.MaterialTextView txtMini;

  /**
   * Set only through the subclass's setModel; getModel returns null before the first call.
   */
  @Bindable
  protected ItemCombine mModel;

  /**
   * The arguments must come in exactly this order; many share the MaterialTextView type, so
   * swapping two of them still compiles but wires the wrong views to the fields.
   */
  protected ItemGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imgItemGroup, android.widget.LinearLayout imgItemMore,
      com.google.android.material.textview.MaterialTextView itemAmount,
      com.google.android.material.textview.MaterialTextView itemBarcode,
      com.google.android.material.textview.MaterialTextView itemDiscription,
      com.google.android.material.textview.MaterialTextView itemMiniQuantity,
      com.google.android.material.textview.MaterialTextView itemQuantity,
      android.widget.LinearLayout itemShowAmountPrice,
      com.google.android.material.card.MaterialCardView mcvGoodsItem,
      com.google.android.material.textview.MaterialTextView txtFolderName, TextView txtGroupItemHeader,
      com.google.android.material.textview.MaterialTextView txtItemName,
      com.google.android.material.textview.MaterialTextView txtMini) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemGroup = imgItemGroup;
    this.imgItemMore = imgItemMore;
    this.itemAmount = itemAmount;
    this.itemBarcode = itemBarcode;
    this.itemDiscription = itemDiscription;
    this.itemMiniQuantity = itemMiniQuantity;
    this.itemQuantity = itemQuantity;
    this.itemShowAmountPrice = itemShowAmountPrice;
    this.mcvGoodsItem = mcvGoodsItem;
    this.txtFolderName = txtFolderName;
    this.txtGroupItemHeader = txtGroupItemHeader;
    this.txtItemName = txtItemName;
    this.txtMini = txtMini;
  }

  public abstract void setModel(@Nullable ItemCombine Model);

  @Nullable
  public ItemCombine getModel() {
    return mModel;
  }

  @NonNull
  public static ItemGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root returns the view unattached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.item_group_item, so the binding fits only views inflated from that layout.
    return ViewDataBinding.<ItemGroupItemBinding>inflateInternal(inflater, R.layout.item_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller adds the returned root view where it is needed.
    return ViewDataBinding.<ItemGroupItemBinding>inflateInternal(inflater, R.layout.item_group_item, null, false, component);
  }

  @NonNull
  public static ItemGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that is the root of an item_group_item layout.
    return (ItemGroupItemBinding)bind(component, view, R.layout.item_group_item);
  }
}
