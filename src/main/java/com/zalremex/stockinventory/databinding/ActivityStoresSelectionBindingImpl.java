/*
 * Concrete binding for activity_stores_selection. Static tables place the root LinearLayout, an
 * inner RelativeLayout, two included bindings and four id'd views in an 8-slot array that the
 * constructor reads by index. A three-bit mask records pending work: bit 0 for the toolbar, bit 1
 * for nodata and bit 2 for a full invalidation. A rebind clears the mask and forwards to both
 * included bindings.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.BR;
import com.zalremex.stockinventory.R;

public class ActivityStoresSelectionBindingImpl extends ActivityStoresSelectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The toolbar include is declared on slot 0, the root, and lands in slot 2. no_data is
    // declared on slot 1, the RelativeLayout, and lands in slot 3. The id'd views fill slots 4 to
    // 7, for 8 slots in all.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
    sIncludes.setIncludes(1, 
            new String[] {"no_data"},
            new int[] {3},
            new int[] {R.layout.no_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frmMainBannerView, 4);
    sViewsWithIds.put(R.id.frmShimmer, 5);
    sViewsWithIds.put(R.id.bannerView, 6);
    sViewsWithIds.put(R.id.rvStores, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final RelativeLayout mboundView1;

  // state
  private long mDirtyFlags = -1L;
  public ActivityStoresSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityStoresSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
      , (FrameLayout) bindings[6]
      , (FrameLayout) bindings[4]
      , (FrameLayout) bindings[5]
      , (NoDataBinding) bindings[3]
      , (RecyclerView) bindings[7]
      , (ToolbarBinding) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Links both included bindings to this one as their container.
    setContainedBinding(this.nodata);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 replaces any earlier bits. For example, a mask of 0x3 becomes 0x4, still
        // nonzero, so a rebind stays pending until executeBindings sets the mask to zero.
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
    // The own mask is checked under the lock first. The included bindings are asked only after the
    // lock is released, toolbar before nodata.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (nodata.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    // Both included bindings get the same owner as this binding.
    nodata.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
      case 1 :
        // Local field 1 is the nodata binding, matching the constructor's count of 2. Any other id
        // falls through and returns false.
        return onChangeNodata((NoDataBinding) object, fieldId);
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
    // As with the toolbar, only BR._all counts. A mask of 0x1 becomes 0x3, and returning true asks
    // the base to rebind.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // No values are bound on this class's own views, so the work is to run any pending bindings of
    // the two includes.
    executeBindingsOn(toolbar);
    executeBindingsOn(nodata);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}
