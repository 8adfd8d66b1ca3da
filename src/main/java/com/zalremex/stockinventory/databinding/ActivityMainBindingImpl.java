/*
 * Binds the activity_main layout: a DrawerLayout root, a LinearLayout holding an included toolbar,
 * an ImageView and 34 views found by id. mapBindings fills a 38-slot array, and the private
 * constructor passes the slots to ActivityMainBinding in that class's parameter order. Its only
 * expression of its own sets the ImageView's visibility from AppPref.getProversion(), and that
 * runs only when bit 0x2 is dirty. Bit 0x1 tracks changes reported by the toolbar binding. Every
 * rebind clears the flags and then runs the toolbar's pending bindings.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.Utility.AppPref;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 38 slots: 0 is the root, 1 and 2 are the LinearLayout and ImageView, 3 is the toolbar,
        // and 4 to 37 are the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The toolbar layout is included inside slot 1, not in the root, and is stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.zalremex.stockinventory.R.layout.toolbar});
        // Maps each view id to its slot; a view added here also needs its cast and constructor
        // argument at the same slot below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.txtWelcome, 4);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.txtStoreName, 5);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.mcvStoreSelect, 6);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.mcvStoresManage, 7);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.imgGoods, 8);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.txtGoods, 9);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.txtTotalQty, 10);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.txtTotalValue, 11);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.goodsSelect, 12);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.mcvGoods, 13);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.mcvIncoming_new, 14);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.mcvOutgoing_new, 15);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.mcvSupplier, 16);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.supplierCount, 17);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.mcvCustomer, 18);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.customerCount, 19);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.mcvDocument, 20);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.documentCount, 21);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.mcvReports, 22);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.mcvExpenses, 23);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.expensesTotal, 24);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.mcvGeneratedReports, 25);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.left_drawer, 26);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.rl_pro, 27);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.txt1, 28);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.txt2, 29);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.imgPro, 30);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.ll_Settings, 31);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.ll_backup_restore, 32);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.swSystemAppLock, 33);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.ll_Share, 34);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.ll_Rate, 35);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.ll_privacy, 36);
        sViewsWithIds.put(com.zalremex.stockinventory.R.id.ll_Term_of_service, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the parent one observed field, the toolbar at local id 0. The casts follow
        // ActivityMainBinding's parameter order, so a slot moved in the tables above must be moved
        // here too.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[33]
            , (com.zalremex.stockinventory.databinding.ToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // The root is slot 0 and already a parent field, so only its tag is cleared; mboundView1
        // and mboundView2 have no public field.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the toolbar's binding to this one, so a rebind it requests is passed up here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Leaves exactly 0x2 set, so the first executeBindings applies the visibility rule.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which gates the visibility update; a toolbar change (0x1)
                // never reaches that update.
                mDirtyFlags = 0x2L;
        }
        // Also marks the toolbar dirty so its own bindings run on the next pass.
        toolbar.invalidateAll();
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
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zalremex.stockinventory.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 is ignored and reported as no change.
     */
    private boolean onChangeToolbar(com.zalremex.stockinventory.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change flagged while
            // the views are being updated is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, 0x2 & 0x2 is non-zero and the visibility
        // is set. After only a toolbar change the flags are 0x1, 0x1 & 0x2 is 0, and the ImageView
        // is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            // the pro badge is hidden once the pro version is unlocked
            this.mboundView2.setVisibility(AppPref.getProversion() ? View.GONE : View.VISIBLE);
        }
        // Runs after the local update, on every pass, whatever bits were set.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
