/*
 * Binds the item-missing screen's layout, which has a RelativeLayout root, an included toolbar, an
 * included no_data layout, a RecyclerView and a LinearLayout. The public constructor runs
 * mapBindings over the view tree into a five-slot array. The private constructor then hands those
 * slots to the parent class and links both included bindings. The layout has no expressions of its
 * own, so a rebind only clears mDirtyFlags and then runs any pending bindings of the toolbar and
 * no_data bindings. The dirty bits are 0x1 for the toolbar, 0x2 for no_data and 0x4 for a full
 * invalidation.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityItemMissingBindingImpl extends ActivityItemMissingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots, indices 0 to 4; every index used in the casts below must stay under this
        // size.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both layouts are included directly under slot 0, the root, and land in slots 1 and 2;
        // the three arrays are matched by position.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "no_data"},
            new int[] {1, 2},
            new int[] {com.zalremex.stockinventory.R.layout.toolbar, com.zalremex.stockinventory.R.layout.no_data});
        // Views found by id: rvItemMissing goes to slot 3 and llTakeStock to slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.rvItemMissing, 3);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.llTakeStock, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityItemMissingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityItemMissingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the parent how many observed fields to track, one for each included binding.
        // Each cast must agree with the slot numbers set up above, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (com.zalremex.stockinventory.databinding.NoDataBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read to locate the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.nodata);
        setContainedBinding(this.toolbarItemMissing);
        setRootTag(root);
        // Marks everything dirty and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any toolbar or no_data bit is dropped; the
                // included bindings are invalidated separately right after.
                mDirtyFlags = 0x4L;
        }
        toolbarItemMissing.invalidateAll();
        nodata.invalidateAll();
        // Schedules executeBindings to run later instead of calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are only asked when this binding's own flags are zero.
        if (toolbarItemMissing.hasPendingBindings()) {
            return true;
        }
        if (nodata.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarItemMissing.setLifecycleOwner(lifecycleOwner);
        nodata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarItemMissing((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeNodata((com.zalremex.stockinventory.databinding.NoDataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the 0x1 bit and reports a change; any other id is ignored.
     */
    private boolean onChangeToolbarItemMissing(com.zalremex.stockinventory.databinding.ToolbarBinding ToolbarItemMissing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the toolbar handler, but with bit 0x2.
     */
    private boolean onChangeNodata(com.zalremex.stockinventory.databinding.NoDataBinding Nodata, int fieldId) {
        if (fieldId == 0) {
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
            // The flags are cleared before the children run, so nothing stays pending here once
            // the call returns.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarItemMissing);
        executeBindingsOn(nodata);
    }

    /**
     * Ignores both arguments, so nothing passed in here reaches the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
