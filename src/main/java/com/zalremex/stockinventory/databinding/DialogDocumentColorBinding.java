package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.R;

/**
 * Holds the single id-bearing view of R.layout.dialog_document_color. Only the RecyclerView
 * reference is kept; its adapter and layout manager are not set by this class.
 */
public abstract class DialogDocumentColorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvColor;

  /**
   * rvColor must come from the same root that is passed as _root.
   */
  protected DialogDocumentColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvColor = rvColor;
  }

  @NonNull
  public static DialogDocumentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogDocumentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root during this call and must not be
    // added again.
    return ViewDataBinding.<DialogDocumentColorBinding>inflateInternal(inflater, R.layout.dialog_document_color, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDocumentColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogDocumentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view's layout params remain unresolved until it is attached.
    return ViewDataBinding.<DialogDocumentColorBinding>inflateInternal(inflater, R.layout.dialog_document_color, null, false, component);
  }

  @NonNull
  public static DialogDocumentColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogDocumentColorBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of a dialog_document_color layout can be bound as this type.
    return (DialogDocumentColorBinding)bind(component, view, R.layout.dialog_document_color);
  }
}
