/*
 * Binding for the all-stores quantities screen that carries no data expressions of its own. It
 * finds the views, links in the included toolbar and no-data bindings, and passes invalidation,
 * the lifecycle owner, pending checks and rebinds on to them. Its own dirty bits only record that
 * a pass is needed.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalremex.stockinventory.BR;
import com.zalremex.stockinventory.R;

public class ActivityAllStoresQuantitiesBindingImpl extends ActivityAllStoresQuantitiesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven binding slots: the root at 0, the toolbar and no_data includes at 1 and 2, and the
    // four id-only views at 3 to 6 from sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"toolbar", "no_data"}, new int[] {1, 2}, new int[] {R.layout.toolbar, R.layout.no_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llStoreTotal, 3);
    sViewsWithIds.put(R.id.txtStoreTotal, 4);
    sViewsWithIds.put(R.id.mcvAllStore, 5);
    sViewsWithIds.put(R.id.rvAllStoresQty, 6);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public ActivityAllStoresQuantitiesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityAllStoresQuantitiesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed local fields, matching onFieldChange: 0 is the toolbar and 1 is the no-data
    // binding.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[3]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (com.zalremex.stockinventory.databinding.NoDataBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Both included bindings become children, so their changes and rebinds run through this
    // binding.
    setContainedBinding(this.nodata);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks the first pass; executeBindings clears it without setting any view.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    nodata.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (nodata.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    nodata.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The toolbar is field 0 and no-data is field 1, the reverse of their slot order in the
    // bindings array; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeNodata((com.zalremex.stockinventory.databinding.NoDataBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNodata(NoDataBinding Nodata, int fieldId) {
    // Only a whole-object change sets bit 0x2; other property ids return false and cause no
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears all bits at once because this binding sets no views of its own, then lets each
    // included binding run its pending work, toolbar first.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(nodata);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): nodata
      flag 2 (0x4L): null
    flag mapping end*/
}
