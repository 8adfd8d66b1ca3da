/*
 * Declares the binding for the item_document layout: ten public view references filled through the
 * constructor, a bindable DocumentCombine model, and static helpers that inflate the layout or
 * attach to an existing view. The concrete subclass supplies setModel and the view writes. The
 * helpers here only choose the layout and the binding component.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.model.DocumentCombine;

public abstract class ItemDocumentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView docQuantity;

  @NonNull
  public final AppCompatImageView imgCircale;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final AppCompatImageView imgPaid;

  @NonNull
  public final com.google.android.material.card.MaterialCardView mcvDocument;

  @NonNull
  public final com.google.android.material.card.MaterialCardView mcvMore;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtAmount;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtDestinationStoreName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtDocTime;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtStoreName;

  /**
   * Stored by the subclass's setModel; getModel returns it as-is, and it is null until a model is
   * set.
   */
  @Bindable
  protected DocumentCombine mModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 1.
   */
  protected ItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView docQuantity, AppCompatImageView imgCircale, AppCompatImageView imgLock,
      AppCompatImageView imgPaid, MaterialCardView mcvDocument, MaterialCardView mcvMore,
      MaterialTextView txtAmount, MaterialTextView txtDestinationStoreName,
      MaterialTextView txtDocTime, MaterialTextView txtStoreName) {
    // The base class must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.docQuantity = docQuantity;
    this.imgCircale = imgCircale;
    this.imgLock = imgLock;
    this.imgPaid = imgPaid;
    this.mcvDocument = mcvDocument;
    this.mcvMore = mcvMore;
    this.txtAmount = txtAmount;
    this.txtDestinationStoreName = txtDestinationStoreName;
    this.txtDocTime = txtDocTime;
    this.txtStoreName = txtStoreName;
  }

  public abstract void setModel(@Nullable DocumentCombine Model);

  @Nullable
  public DocumentCombine getModel() {
    return mModel;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; the four-argument overload does the
    // actual inflation of R.layout.item_document.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDocumentBinding>inflateInternal(inflater, R.layout.item_document, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached anywhere.
    return ViewDataBinding.<ItemDocumentBinding>inflateInternal(inflater, R.layout.item_document, null, false, component);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_document; the layout id is passed so the library
    // can look up the matching binding.
    return (ItemDocumentBinding)bind(component, view, R.layout.item_document);
  }
}
