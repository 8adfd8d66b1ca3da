/*
 * Declares the view fields of the all-stores quantities screen and the static inflate and bind
 * factories that build a binding for layout activity_all_stores_quantities.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

public abstract class ActivityAllStoresQuantitiesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStoreTotal;

  @NonNull
  public final MaterialCardView mcvAllStore;

  /**
   * Nested binding for the included no_data layout; its views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final NoDataBinding nodata;

  @NonNull
  public final RecyclerView rvAllStoresQty;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView txtStoreTotal;

  /**
   * Called only by the concrete subclass, which passes in the views it has already found in the
   * inflated tree; each is stored once in a final field.
   */
  protected ActivityAllStoresQuantitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llStoreTotal, MaterialCardView mcvAllStore,
      NoDataBinding nodata, RecyclerView rvAllStoresQty, ToolbarBinding toolbar,
      MaterialTextView txtStoreTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStoreTotal = llStoreTotal;
    this.mcvAllStore = mcvAllStore;
    this.nodata = nodata;
    this.rvAllStoresQty = rvAllStoresQty;
    this.toolbar = toolbar;
    this.txtStoreTotal = txtStoreTotal;
  }

  @NonNull
  public static ActivityAllStoresQuantitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent kept by DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllStoresQuantitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the view is added to root or root only supplies layout parameters.
    return ViewDataBinding.<ActivityAllStoresQuantitiesBinding>inflateInternal(inflater, R.layout.activity_all_stores_quantities, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllStoresQuantitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllStoresQuantitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityAllStoresQuantitiesBinding>inflateInternal(inflater, R.layout.activity_all_stores_quantities, null, false, component);
  }

  public static ActivityAllStoresQuantitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllStoresQuantitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated; the cast holds only when the view came from
    // activity_all_stores_quantities.
    return (ActivityAllStoresQuantitiesBinding)bind(component, view, R.layout.activity_all_stores_quantities);
  }
}
