/*
 * Wires the activity_expenses view tree to its binding and keeps the included toolbar and no_data
 * bindings in step with it. The constructor maps the tree into an 11-slot array, hands the typed
 * views to the abstract parent, registers both includes as contained bindings and marks everything
 * dirty. After that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings act
 * on this binding and then on both includes. onFieldChange turns a full change in either include
 * into a dirty bit here. The one piece of shared state is mDirtyFlags, which every method reads or
 * writes under the instance lock.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.BR;
import com.zalremex.stockinventory.R;

/**
 * Binding for activity_expenses with no variables. It forwards rebinds and the lifecycle owner to
 * the included toolbar and no_data bindings.
 */
public class ActivityExpensesBindingImpl extends ActivityExpensesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the included toolbar, 2 the included no_data, and the id-bearing views
        // follow in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The names, slots and layouts arrays are matched by index, so toolbar pairs with slot 1
        // and R.layout.toolbar, and no_data pairs with slot 2 and R.layout.no_data.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "no_data"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar, R.layout.no_data});
        // Each id maps to the slot that mapBindings fills for it. The highest slot, 10, must stay
        // below the array size of 11 passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtStoreName, 3);
        sViewsWithIds.put(R.id.llSearch, 4);
        sViewsWithIds.put(R.id.imgClose, 5);
        sViewsWithIds.put(R.id.etSearchByRange, 6);
        sViewsWithIds.put(R.id.txtNumberOfLine, 7);
        sViewsWithIds.put(R.id.txtTotalAmount, 8);
        sViewsWithIds.put(R.id.rvExpenses, 9);
        sViewsWithIds.put(R.id.fabExpens, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityExpensesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the array whose indices the private
        // constructor casts. A size of 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityExpensesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the toolbar and nodata cases in
        // onFieldChange. The casts follow the parent's parameter order, not slot order: slot 6
        // (etSearchByRange) is passed first and slot 10 (fabExpens) second.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zalremex.stockinventory.databinding.NoDataBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Registering both includes makes this binding their container, so a rebind they request
        // runs through this binding's pass.
        setContainedBinding(this.nodata);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, once every field is assigned, because it touches both includes and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-rebind bit 0x4. Any pending include bits 0x1
                // and 0x2 are dropped, since both includes are invalidated directly on the next
                // lines.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        nodata.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either include still has work. Its own flags are checked
     * under the lock; the includes are checked after the lock is released.
     */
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

    /**
     * The layout declares no variables, so any id is accepted and reported as set without the
     * value being stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The owner is passed on to both includes so that their observers follow the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        nodata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar and field 1 is nodata; any other id is not observed and yields
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeNodata((com.zalremex.stockinventory.databinding.NoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zalremex.stockinventory.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only BR._all, a whole-include change, sets bit 0x1 and returns true. Any narrower field
        // id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNodata(com.zalremex.stockinventory.databinding.NoDataBinding Nodata, int fieldId) {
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
            // The flags are cleared under the lock before the includes bind, since no expression
            // here reads them. A change raised during the include passes sets a fresh bit instead
            // of being wiped.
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
