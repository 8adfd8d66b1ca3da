/*
 * Declares the view references and the model slot for the add-group-item layout, plus static
 * helpers that produce a concrete binding for it. Each inflate or bind overload ends in
 * inflateInternal or bind with R.layout.activity_add_group_item, and uses the default component
 * when none is given. A subclass supplies setModel and the binding logic, while getModel reads the
 * shared mModel field. The constructor only stores the views handed to it, and every view field is
 * final, so each reference is fixed for the life of the binding.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.model.ItemCombine;

/**
 * Abstract: callers obtain instances through the static inflate and bind methods below, which
 * return it typed as this class.
 */
public abstract class ActivityAddGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText EditItemQuantity;

  @NonNull
  public final MaterialTextView InputDocPurchasePrice;

  @NonNull
  public final MaterialTextView InputDocSalePrice;

  @NonNull
  public final TextInputEditText InputEditDescription;

  @NonNull
  public final TextInputEditText InputEditDocPurchasePrice;

  @NonNull
  public final TextInputEditText InputEditDocSalePrice;

  @NonNull
  public final TextInputEditText InputEditItemBarcode;

  @NonNull
  public final TextInputEditText InputEditItemMiniQuantity;

  @NonNull
  public final TextInputEditText InputEditItemName;

  @NonNull
  public final TextInputEditText InputEditItemPurchasePrice;

  @NonNull
  public final TextInputEditText InputEditItemQuantity;

  @NonNull
  public final TextInputEditText InputEditItemSalePrice;

  @NonNull
  public final MaterialTextView InputSalePrice;

  @NonNull
  public final MaterialCardView fabGallery;

  @NonNull
  public final MaterialCardView imgAddQuantity;

  @NonNull
  public final AppCompatImageView imgIssue;

  @NonNull
  public final AppCompatImageView imgItemBarcode;

  @NonNull
  public final MaterialCardView imgMinusQuantity;

  @NonNull
  public final AppCompatImageView imgProductItem;

  @NonNull
  public final AppCompatImageView imgPurchasePriceEdit;

  @NonNull
  public final AppCompatImageView imgReceive;

  @NonNull
  public final AppCompatImageView imgTransfer;

  @NonNull
  public final MaterialCardView imgTransferQuantity;

  @NonNull
  public final LinearLayout linDocumentSale;

  @NonNull
  public final LinearLayout linItemSale;

  @NonNull
  public final LinearLayout linLayout1;

  @NonNull
  public final LinearLayout linLayout2;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final FrameLayout mcvImage;

  @NonNull
  public final RecyclerView rvAllStoresQuantity;

  @NonNull
  public final RecyclerView rvItemImages;

  /**
   * Holds the binding of an included layout rather than a plain view, so it carries its own state
   * and rebind cycle.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView totalQuantity;

  @NonNull
  public final MaterialTextView txtCurrentStoreName;

  @NonNull
  public final MaterialTextView txtEditItemQuantity;

  @Bindable
  protected ItemCombine mModel;

  /**
   * Stores each view argument one to one in the field of the same name; _localFieldCount tells the
   * base class how many observed slots the concrete binding will use.
   */
  protected ActivityAddGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText EditItemQuantity, MaterialTextView InputDocPurchasePrice,
      MaterialTextView InputDocSalePrice, TextInputEditText InputEditDescription,
      TextInputEditText InputEditDocPurchasePrice, TextInputEditText InputEditDocSalePrice,
      TextInputEditText InputEditItemBarcode, TextInputEditText InputEditItemMiniQuantity,
      TextInputEditText InputEditItemName, TextInputEditText InputEditItemPurchasePrice,
      TextInputEditText InputEditItemQuantity, TextInputEditText InputEditItemSalePrice,
      MaterialTextView InputSalePrice, MaterialCardView fabGallery, MaterialCardView imgAddQuantity,
      AppCompatImageView imgIssue, AppCompatImageView imgItemBarcode,
      MaterialCardView imgMinusQuantity, AppCompatImageView imgProductItem,
      AppCompatImageView imgPurchasePriceEdit, AppCompatImageView imgReceive,
      AppCompatImageView imgTransfer, MaterialCardView imgTransferQuantity,
      LinearLayout linDocumentSale, LinearLayout linItemSale, LinearLayout linLayout1,
      LinearLayout linLayout2, LinearLayout llImage, FrameLayout mcvImage,
      RecyclerView rvAllStoresQuantity, RecyclerView rvItemImages, ToolbarBinding toolbar,
      TextView totalQuantity, MaterialTextView txtCurrentStoreName,
      MaterialTextView txtEditItemQuantity) {
    // The base constructor must run first; it takes the root and the slot count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.EditItemQuantity = EditItemQuantity;
    this.InputDocPurchasePrice = InputDocPurchasePrice;
    this.InputDocSalePrice = InputDocSalePrice;
    this.InputEditDescription = InputEditDescription;
    this.InputEditDocPurchasePrice = InputEditDocPurchasePrice;
    this.InputEditDocSalePrice = InputEditDocSalePrice;
    this.InputEditItemBarcode = InputEditItemBarcode;
    this.InputEditItemMiniQuantity = InputEditItemMiniQuantity;
    this.InputEditItemName = InputEditItemName;
    this.InputEditItemPurchasePrice = InputEditItemPurchasePrice;
    this.InputEditItemQuantity = InputEditItemQuantity;
    this.InputEditItemSalePrice = InputEditItemSalePrice;
    this.InputSalePrice = InputSalePrice;
    this.fabGallery = fabGallery;
    this.imgAddQuantity = imgAddQuantity;
    this.imgIssue = imgIssue;
    this.imgItemBarcode = imgItemBarcode;
    this.imgMinusQuantity = imgMinusQuantity;
    this.imgProductItem = imgProductItem;
    this.imgPurchasePriceEdit = imgPurchasePriceEdit;
    this.imgReceive = imgReceive;
    this.imgTransfer = imgTransfer;
    this.imgTransferQuantity = imgTransferQuantity;
    this.linDocumentSale = linDocumentSale;
    this.linItemSale = linItemSale;
    this.linLayout1 = linLayout1;
    this.linLayout2 = linLayout2;
    this.llImage = llImage;
    this.mcvImage = mcvImage;
    this.rvAllStoresQuantity = rvAllStoresQuantity;
    this.rvItemImages = rvItemImages;
    this.toolbar = toolbar;
    this.totalQuantity = totalQuantity;
    this.txtCurrentStoreName = txtCurrentStoreName;
    this.txtEditItemQuantity = txtEditItemQuantity;
  }

  public abstract void setModel(@Nullable ItemCombine model);

  @Nullable
  public ItemCombine getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAddGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot true the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. The component argument is handed through untyped to inflateInternal,
    // together with this layout's id.
    return ViewDataBinding.<ActivityAddGroupItemBinding>inflateInternal(inflater, R.layout.activity_add_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which is what the one-argument overload relies on.
    return ViewDataBinding.<ActivityAddGroupItemBinding>inflateInternal(inflater, R.layout.activity_add_group_item, null, false, component);
  }

  public static ActivityAddGroupItemBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_add_group_item; the layout id is passed
    // so that layout's binding is produced.
    return (ActivityAddGroupItemBinding)bind(component, view, R.layout.activity_add_group_item);
  }
}
