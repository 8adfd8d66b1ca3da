/*
 * Holds the typed views of the add-document dialog and the static methods that inflate or bind
 * layout dialog_add_document. The views are a radio group, a transfer radio button, and OK and
 * Cancel buttons. The overloads without a component argument supply DataBindingUtil's default
 * component and call the matching overload, which passes it as an Object to inflateInternal or
 * bind. The concrete binding's constructor sets the four final fields once.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalremex.stockinventory.R;

/**
 * Binding for layout dialog_add_document: the document-type choice with its OK and Cancel buttons.
 */
public abstract class DialogAddDocumentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final RadioGroup radioDocument;

  /**
   * The one radio button exposed as a field; the group itself is exposed as radioDocument.
   */
  @NonNull
  public final RadioButton rbTransfer;

  /**
   * Called by the concrete binding with views already looked up.
   */
  protected DialogAddDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnOk, RadioGroup radioDocument,
      RadioButton rbTransfer) {
    // _localFieldCount is the number of observed local fields the concrete binding reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.radioDocument = radioDocument;
    this.rbTransfer = rbTransfer;
  }

  @NonNull
  public static DialogAddDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogAddDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the dialog view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogAddDocumentBinding>inflateInternal(inflater, R.layout.dialog_add_document, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits content built for a dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAddDocumentBinding>inflateInternal(inflater, R.layout.dialog_add_document, null, false, component);
  }

  public static DialogAddDocumentBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_add_document.
    return (DialogAddDocumentBinding)bind(component, view, R.layout.dialog_add_document);
  }
}
