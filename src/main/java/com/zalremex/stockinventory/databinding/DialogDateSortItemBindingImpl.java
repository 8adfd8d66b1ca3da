/*
 * Creates the date-sort dialog binding from one pass over the inflated tree. It gathers the root
 * linear layout and four identified views into an array and passes them to the parent constructor.
 * With no variables or expressions in the layout, invalidateAll and executeBindings only set and
 * clear a dirty flag.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public class DialogDateSortItemBindingImpl extends DialogDateSortItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 of the array is kept for the root, so four ids give the length of 5 passed below.
    sViewsWithIds.put(R.id.radioGroup, 1);
    sViewsWithIds.put(R.id.rb_no_sort, 2);
    sViewsWithIds.put(R.id.rb_ascending, 3);
    sViewsWithIds.put(R.id.rb_descending, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogDateSortItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogDateSortItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order differs from the slot order. For example, rbNoSort is read from
    // bindings[2] because R.id.rb_no_sort maps to 2, yet it is the last argument.
    super(bindingComponent, root, 0
        , (android.widget.RadioGroup) bindings[1]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag and then records this binding on the root through setRootTag, so the
    // binding can later be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks the single rebind this layout can need, and requestRebind schedules
        // executeBindings to clear it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The all-ones start value means pending work is reported even before the constructor
        // calls invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports any variable id as accepted and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the flags only, because there are no bound view properties to update.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
