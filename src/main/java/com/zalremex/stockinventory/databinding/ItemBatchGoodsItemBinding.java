/*
 * Gives typed access to one batch-goods list row: nine views as public final fields and one
 * ItemCombine model. A subclass passes the views through the protected constructor and implements
 * setModel, and getModel reads the protected field behind it. The static inflate and bind
 * overloads obtain a binding for R.layout.item_batch_goods_item, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.model.ItemCombine;

/**
 * Binding for layout item_batch_goods_item, one row of the batch-scan goods list. It exposes the
 * layout's views as final fields and holds the ItemCombine model variable.
 */
public abstract class ItemBatchGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final AppCompatImageView imgItemGroup;

  @NonNull
  public final MaterialTextView itemBarcode;

  @NonNull
  public final MaterialTextView itemDiscription;

  @NonNull
  public final MaterialTextView itemQuantity;

  @NonNull
  public final LinearLayout itemShowAmountPrice;

  @NonNull
  public final MaterialCardView mcvBatchGoodsItem;

  @NonNull
  public final MaterialTextView txtFolderName;

  @NonNull
  public final MaterialTextView txtItemName;

  /**
   * Holds the model last passed to setModel. getModel returns null until one is set.
   */
  @Bindable
  protected ItemCombine mModel;

  /**
   * Parameters run in the same order as the fields. Several share a type, so a subclass must pass
   * each view in its matching position, because the compiler cannot catch a swap of two
   * MaterialTextViews.
   */
  protected ItemBatchGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgCheck, AppCompatImageView imgItemGroup, MaterialTextView itemBarcode,
      MaterialTextView itemDiscription, MaterialTextView itemQuantity,
      LinearLayout itemShowAmountPrice, MaterialCardView mcvBatchGoodsItem,
      MaterialTextView txtFolderName, MaterialTextView txtItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheck = imgCheck;
    this.imgItemGroup = imgItemGroup;
    this.itemBarcode = itemBarcode;
    this.itemDiscription = itemDiscription;
    this.itemQuantity = itemQuantity;
    this.itemShowAmountPrice = itemShowAmountPrice;
    this.mcvBatchGoodsItem = mcvBatchGoodsItem;
    this.txtFolderName = txtFolderName;
    this.txtItemName = txtItemName;
  }

  /**
   * Abstract; the concrete binding stores the model and schedules a rebind.
   */
  public abstract void setModel(@Nullable ItemCombine model);

  /**
   * Reads mModel directly, without locking or triggering a rebind.
   */
  @Nullable
  public ItemCombine getModel() {
    return mModel;
  }

  @NonNull
  public static ItemBatchGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The row is parented to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static ItemBatchGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the two-argument deprecated one, and both pass
    // R.layout.item_batch_goods_item.
    return ViewDataBinding.<ItemBatchGoodsItemBinding>inflateInternal(inflater, R.layout.item_batch_goods_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBatchGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. That overload inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static ItemBatchGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBatchGoodsItemBinding>inflateInternal(inflater, R.layout.item_batch_goods_item, null, false, component);
  }

  /**
   * The view must come from the item_batch_goods_item layout.
   */
  public static ItemBatchGoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBatchGoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for the given view against R.layout.item_batch_goods_item and casts it to
    // this type.
    return (ItemBatchGoodsItemBinding)bind(component, view, R.layout.item_batch_goods_item);
  }
}
