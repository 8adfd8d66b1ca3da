/*
 * Binds the user-transactions screen: a RelativeLayout root, two included layouts (toolbar and
 * no_data), three text views, a list and a progress bar. No variables or expressions are bound, so
 * the work here is keeping the two included bindings in step with this one. The constructor maps
 * eight slots, registers the includes as contained bindings and marks everything dirty. After
 * that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * toolbar and nodata. mDirtyFlags is read and written under the instance lock: bit 0x1 is the
 * toolbar, 0x2 is nodata and 0x4 is a full rebind.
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

public class ActivityUserTransactionsBindingImpl extends ActivityUserTransactionsBinding {

  /**
   * Sized 8 to match the slot count given to mapBindings. It records that slot 0, the root,
   * directly contains the toolbar layout in slot 1 and the no_data layout in slot 2, so
   * mapBindings stores their bindings in those slots.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 3 to 7, which come after the root and the two includes.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"toolbar", "no_data"}, new int[] {1, 2}, new int[] {R.layout.toolbar, R.layout.no_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtInvoiced, 3);
    sViewsWithIds.put(R.id.txtPaid, 4);
    sViewsWithIds.put(R.id.txtDuePending, 5);
    sViewsWithIds.put(R.id.rvUserTransactions, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ActivityUserTransactionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityUserTransactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves two local fields, matching cases 0 and 1 in onFieldChange. The views are
    // passed in the superclass parameter order, not slot order, so each cast must use the slot
    // assigned above; for example, txtInvoiced comes from slot 3 although it is the sixth view
    // passed.
    super(bindingComponent, root, 2
        , (com.zalremex.stockinventory.databinding.NoDataBinding) bindings[2]
        , (android.widget.ProgressBar) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties each include to this binding so a rebind requested by either one goes through this
    // binding.
    setContainedBinding(this.nodata);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the full-rebind bit 0x4, then invalidates both includes
        // so their bindings rerun too.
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
    // A pass is still owed if this binding or either include is dirty.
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
    // No variables exist, so nothing is stored and every id gets true.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The includes take the same owner so they follow this binding's lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
    nodata.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeNodata((com.zalremex.stockinventory.databinding.NoDataBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    // Only BR._all counts: it sets bit 0x1, so flags 0x0 become 0x1, and returning true marks this
    // binding dirty. Any other field id leaves the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNodata(NoDataBinding Nodata, int fieldId) {
    // Same rule with bit 0x2; for example, flags 0x1 become 0x3.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change flagged during the pass is
      // kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Nothing is bound locally, so the pass only runs the pending bindings of the two includes.
    executeBindingsOn(toolbar);
    executeBindingsOn(nodata);
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): nodata
      flag 2 (0x4L): null
    flag mapping end*/
  //end
}
