/*
 * Builds the concrete binding for activity_generated_reports: it maps eight slots of the view
 * tree, registers the toolbar and nodata includes as children, and tracks pending work in
 * mDirtyFlags. The constructor casts the mapped array into the superclass fields and then calls
 * invalidateAll to schedule a first pass. Every lifecycle, invalidation, pending check and
 * execution step handles this object first and then toolbar and nodata in that order. No variables
 * are held, so a pass only clears the flags and runs the two children.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.BR;
import com.zalremex.stockinventory.R;

public class ActivityGeneratedReportsBindingImpl extends ActivityGeneratedReportsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the toolbar, 2 no_data, and 3 to 7 the plain views listed
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit under the root. Tag "toolbar" goes to slot 1 from R.layout.toolbar,
        // and "no_data" goes to slot 2 from R.layout.no_data. The tag is spelled differently from
        // the field nodata.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "no_data"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar, R.layout.no_data});
        // frmMainBannerView is slot 3, frmShimmer 4, bannerView 5, rvGeneratedReports 6 and
        // progressBar 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frmMainBannerView, 3);
        sViewsWithIds.put(R.id.frmShimmer, 4);
        sViewsWithIds.put(R.id.bannerView, 5);
        sViewsWithIds.put(R.id.rvGeneratedReports, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGeneratedReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 here must equal the slot count of sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGeneratedReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: toolbar as 0 and nodata as 1. Views are passed in the
        // superclass's parameter order, so the slots run 5, 3, 4, 2, 7, 6, 1.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zalremex.stockinventory.databinding.NoDataBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both includes become children, so their rebinds are driven from this binding.
        setContainedBinding(this.nodata);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is this binding's own bit. Flags 0 and 1 stay clear because both
                // children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        nodata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked in order: own flags, then toolbar, then nodata. The first pending one returns
        // true at once.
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
        // Any variableId is reported as handled, and the value is discarded.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both included layouts, so all three observe with the same one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        nodata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar and 1 is nodata. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeNodata((com.zalremex.stockinventory.databinding.NoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zalremex.stockinventory.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only BR._all sets flag 0 (0x1). Narrower field changes are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNodata(com.zalremex.stockinventory.databinding.NoDataBinding Nodata, int fieldId) {
        // As with the toolbar, only BR._all counts here. It sets flag 1 (0x2).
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
        // Clearing before the children run means a change made during the pass leaves a new bit
        // set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children run in the same order used elsewhere: toolbar first, then nodata.
        executeBindingsOn(toolbar);
        executeBindingsOn(nodata);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): nodata
    flag mapping end*/
}
