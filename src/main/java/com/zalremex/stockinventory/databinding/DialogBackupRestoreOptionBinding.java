/*
 * Gives typed handles to three views of the dialog_backup_restore_option layout: the
 * AppCompatImageView imgClose and two RelativeLayouts, rlBackupNext and rlRestoreNext. Callers
 * obtain an instance through the static inflate and bind methods. The plain overloads add the
 * default binding component and delegate to the deprecated Object-typed overloads, which pass this
 * layout's id to ViewDataBinding. The protected constructor just stores the views that the
 * subclass has located.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public abstract class DialogBackupRestoreOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RelativeLayout rlBackupNext;

  @NonNull
  public final RelativeLayout rlRestoreNext;

  /**
   * The parameter order imgClose, rlBackupNext, rlRestoreNext matches slots 1, 2 and 3 that the
   * subclass fills.
   */
  protected DialogBackupRestoreOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgClose, RelativeLayout rlBackupNext,
      RelativeLayout rlRestoreNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.rlBackupNext = rlBackupNext;
    // The fields are final, so they cannot be rebound after construction.
    this.rlRestoreNext = rlRestoreNext;
  }

  @NonNull
  public static DialogBackupRestoreOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched here so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBackupRestoreOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<DialogBackupRestoreOptionBinding>inflateInternal(inflater, R.layout.dialog_backup_restore_option, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBackupRestoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBackupRestoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the view unattached.
    return ViewDataBinding.<DialogBackupRestoreOptionBinding>inflateInternal(inflater, R.layout.dialog_backup_restore_option, null, false, component);
  }

  public static DialogBackupRestoreOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBackupRestoreOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the binding registered for this layout id is this class and view is the
    // root of that layout.
    return (DialogBackupRestoreOptionBinding)bind(component, view, R.layout.dialog_backup_restore_option);
  }
}
