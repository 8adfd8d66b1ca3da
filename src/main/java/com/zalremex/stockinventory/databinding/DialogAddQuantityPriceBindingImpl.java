/*
 * Builds a DialogAddQuantityPriceBinding from an inflated dialog view. mapBindings walks the view
 * tree once and puts each view with a listed id into its numbered slot, and the private
 * constructor casts those slots into the base class's fields. One dirty flag records whether a
 * rebind is pending. invalidateAll sets it and executeBindings clears it, because no values are
 * bound to the views.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

/**
 * Binding for dialog_add_quantity_price with no variables.
 */
public class DialogAddQuantityPriceBindingImpl extends DialogAddQuantityPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table: twelve ids take slots 1 to 12, which with the root makes the 13 passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the id-bearing views follow in layout order.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtItemName, 1);
        sViewsWithIds.put(R.id.imgBarcode, 2);
        sViewsWithIds.put(R.id.txtItemBarcode, 3);
        sViewsWithIds.put(R.id.imgDescription, 4);
        sViewsWithIds.put(R.id.txtItemDescription, 5);
        sViewsWithIds.put(R.id.txtItemStockQty, 6);
        sViewsWithIds.put(R.id.etQuantity, 7);
        sViewsWithIds.put(R.id.txtPrice, 8);
        sViewsWithIds.put(R.id.etPrice, 9);
        sViewsWithIds.put(R.id.etAmount, 10);
        sViewsWithIds.put(R.id.btnCancel, 11);
        sViewsWithIds.put(R.id.btnSave, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAddQuantityPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus twelve id slots; adding an id to the layout needs both a new
        // put and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogAddQuantityPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical order, not slot order: btnCancel is
        // slot 11, btnSave 12, etAmount 10, etPrice 9 and etQuantity 7.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // The cast requires the layout's root to be a LinearLayout, otherwise it throws
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root so that setRootTag can record this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings is true until the first executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag defined; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same monitor that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is touched. Clearing under the lock pairs with
            // invalidateAll, which sets the flag under the same monitor.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
