/*
 * Holds the views of the item_report_file layout and the FileModel they show: an image, the card
 * mcvFileReport, the second card mcvMore, and the size and time text views. The inflate and bind
 * methods all reach ViewDataBinding.inflateInternal or bind with R.layout.item_report_file, and
 * these produce the concrete binding. setModel is abstract, so the subclass decides which views
 * the model updates. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.model.FileModel;

public abstract class ItemReportFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgReport;

  @NonNull
  public final MaterialCardView mcvFileReport;

  @NonNull
  public final MaterialCardView mcvMore;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * The subclass sets this field in setModel; getModel returns it, or null before any model is
   * set.
   */
  @Bindable
  protected FileModel mModel;

  /**
   * The five views arrive in the order imgReport, mcvFileReport, mcvMore, tvSize, tvTime. The
   * subclass must pass its mapped slots in this same order.
   */
  protected ItemReportFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgReport, MaterialCardView mcvFileReport, MaterialCardView mcvMore,
      TextView tvSize, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgReport = imgReport;
    this.mcvFileReport = mcvFileReport;
    this.mcvMore = mcvMore;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  public abstract void setModel(@Nullable FileModel model);

  @Nullable
  public FileModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportFileBinding>inflateInternal(inflater, R.layout.item_report_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ItemReportFileBinding>inflateInternal(inflater, R.layout.item_report_file, null, false, component);
  }

  public static ItemReportFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_report_file, because the result is cast to this
    // type.
    return (ItemReportFileBinding)bind(component, view, R.layout.item_report_file);
  }
}
