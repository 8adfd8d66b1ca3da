/*
 * Binds the document screen layout to typed view fields. At construction it walks the view tree
 * once, places every view into a numbered slot, and hands those slots to ActivityDocumentBinding's
 * constructor. The layout declares no variables, so the only binding work is keeping the included
 * toolbar and no_data bindings in step. Invalidating, checking for pending work, setting the
 * lifecycle owner and executing bindings are each forwarded to both includes. A dirty-flag word
 * records whether this binding or either include has changed since the last pass.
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
 * Binding for activity_document with no variables. Every view is found by id except the toolbar
 * container, which is tagged because it holds the toolbar include; the two includes are forwarded.
 */
public class ActivityDocumentBindingImpl extends ActivityDocumentBinding {

    /**
     * Describes which slots hold included layouts; the static block builds it once for the class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, so mapBindings can place each id-bearing view without a tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the toolbar container, 2 the included toolbar, 3 the included no_data,
        // and the id-bearing views follow in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The toolbar include sits inside slot 1, the toolbar container, so it is registered under
        // that parent index rather than under the root.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // no_data is included directly under the root view, hence parent index 0.
        sIncludes.setIncludes(0, 
            new String[] {"no_data"},
            new int[] {3},
            new int[] {R.layout.no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSpinnerStore, 4);
        sViewsWithIds.put(R.id.spinnerDocumentType, 5);
        sViewsWithIds.put(R.id.txtStoreName, 6);
        sViewsWithIds.put(R.id.llSearch, 7);
        sViewsWithIds.put(R.id.imgClose, 8);
        sViewsWithIds.put(R.id.etSearch, 9);
        sViewsWithIds.put(R.id.etSearchByRange, 10);
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.llDocumentTotal, 12);
        sViewsWithIds.put(R.id.txtNumberOfLine, 13);
        sViewsWithIds.put(R.id.imgMore, 14);
        sViewsWithIds.put(R.id.rvDocument, 15);
        sViewsWithIds.put(R.id.docActionOption, 16);
        sViewsWithIds.put(R.id.mcvDeleteDoc, 17);
        sViewsWithIds.put(R.id.mcvDocDownload, 18);
        sViewsWithIds.put(R.id.mcvDocMail, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
        sViewsWithIds.put(R.id.fabadd, 21);
        sViewsWithIds.put(R.id.fabIncoming, 22);
        sViewsWithIds.put(R.id.fabOutgoing, 23);
        sViewsWithIds.put(R.id.fabStockTaking, 24);
        sViewsWithIds.put(R.id.fabTransfer, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 26 slots, one for each index 0 through 25, before the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local fields the base class watches, one for each include,
        // matching localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (com.github.clans.fab.FloatingActionButton) bindings[22]
            , (com.github.clans.fab.FloatingActionButton) bindings[23]
            , (com.github.clans.fab.FloatingActionButton) bindings[24]
            , (com.github.clans.fab.FloatingActionButton) bindings[25]
            , (com.github.clans.fab.FloatingActionMenu) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.zalremex.stockinventory.databinding.NoDataBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.Spinner) bindings[5]
            , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        // The container and the root carried layout tags only so mapBindings could find them;
        // those tags are cleared once the views are held in fields.
        this.costumeToolbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each include as a child binding, so its changes reach onFieldChange and
        // executeBindingsOn runs its pending work.
        setContainedBinding(this.nodata);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag for this binding itself. The includes are then invalidated
                // separately, and requestRebind schedules the pass that runs executeBindings.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        nodata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock and then asks each include, so true means
        // at least one of the three still has work.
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
        // The layout declares no variables, so nothing is stored for any id and the call still
        // reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        nodata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other localFieldId is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeNodata((com.zalremex.stockinventory.databinding.NoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zalremex.stockinventory.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only a change to the whole include, reported as BR._all, sets flag 0x1; any other field
        // id leaves the flags unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNodata(com.zalremex.stockinventory.databinding.NoDataBinding Nodata, int fieldId) {
        // Same rule as for the toolbar, but it sets 0x2.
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
            // The flags are cleared without being read, because no view in this layout depends on
            // them; the pass only forwards execution to both includes.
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
