/*
 * Concrete binding for the add-expenses screen that keeps the views in step with an
 * ExpensesCombine model and its nested Expenses object. It observes three slots, the model (0),
 * the toolbar binding (1) and the model's Expenses (2), and records pending work as bits in
 * mDirtyFlags. executeBindings takes a snapshot of those bits, reads the store name, expense name,
 * amount and date, formats the amount through AppPref and AppConstants and the date through
 * AppConstants, then writes text only into the views whose inputs changed. Edits to the name field
 * flow back through InputEditNameandroidTextAttrChanged, which copies the text into
 * Model.expenses; the toolbar's own bindings run at the end of every pass.
 */
package com.zalremex.stockinventory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.roomDatabase.Expenses;
import com.zalremex.stockinventory.model.ExpensesCombine;

public class ActivityAddExpensesBindingImpl extends ActivityAddExpensesBinding  {

    /**
     * Eight view slots; the toolbar layout is included inside the view at slot 1 and its binding
     * is stored at slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
                new String[] {"toolbar"},
                new int[] {6},
                new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();

        // txtStoreName gets slot 7 only so it can be located by id; no binding expression writes
        // to it, and the store name goes to InputEditStore instead.
        sViewsWithIds.put(R.id.txtStoreName, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddExpensesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates the 8 views in the inflated hierarchy once and hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddExpensesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 2 amount, 5 date, 3 name, 4 store, 1 toolbar container, 6 toolbar binding,
        // 7 txtStoreName; 3 is the number of observed local fields.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (ToolbarBinding) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // Clearing the binding tags used by mapBindings leaves the views' tags empty for any other
        // use.
        this.InputEditAmount.setTag(null);
        this.InputEditDate.setTag(null);
        this.InputEditName.setTag(null);
        this.InputEditStore.setTag(null);
        this.costumeToolbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first binding pass once every view reference is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of adding bits: 0x8 alone is enough because executeBindings
                // tests masks 0xd and 0x9, both of which contain 0x8, so every text field and the
                // name watcher are refreshed.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the nested toolbar binding both count.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the id setModel also uses in notifyPropertyChanged; any
        // other id returns false so the caller knows it was not applied.
        if (3 == variableId) {
            setModel((ExpensesCombine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ExpensesCombine Model) {
        // Moves observation in slot 0 from the previous model to this one, so changes on the old
        // model stop triggering rebinds.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the store name and the nested Expenses.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included toolbar so its bindings follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot numbers registered with updateRegistration: 0 model, 1 toolbar, 2
        // expenses; unknown slots cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ExpensesCombine) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeModelGetExpenses((Expenses) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ExpensesCombine Model, int fieldId) {
        // Only a change reported with field id 0 marks the model dirty; changes reported under any
        // other id return false and do not schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Bit 0x2 matches no mask tested in executeBindings; the toolbar is refreshed there
        // unconditionally.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetExpenses(Expenses ModelGetExpenses, int fieldId) {
        // Bit 0x4 refreshes the name, amount and date, but not the store name, which needs 0x1 or
        // 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so changes that arrive during this pass set
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextModelGetExpensesGetName = null;
        com.zalremex.stockinventory.model.ExpensesCombine Model = mModel;
        java.lang.String AppConstantsGetPointAfterEditDigitFormatAppPrefGetNumberOfDigitsAfterPointPriceModelGetExpensesGetExpenseAmount = null;
        java.lang.String ModelStoreName = null;
        double ModelGetExpensesGetExpenseAmount = 0;
        long ModelGetExpensesGetExpenseDateTime = 0;
        java.lang.String androidTextModelGetExpensesGetExpenseDateTime = null;
        com.zalremex.stockinventory.database.roomDatabase.Expenses ModelGetExpenses = null;

        // 0xd combines 0x1, 0x4 and 0x8: model changed, expenses changed, or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                if (Model != null) {
                    // 0x9 limits the store-name read to model changes or full invalidation; an
                    // expenses-only change keeps the current store text.
                    if ((dirtyFlags & 0x9L) != 0) {
                        // read Model.store name
                        ModelStoreName = Model.getStoreName();
                    }
                    // read Model.expenses
                    ModelGetExpenses = Model.getExpenses();
                }
                // Re-registers slot 2 on every pass, so observation follows whichever Expenses the
                // model now returns, or stops when it is null.
                updateRegistration(2, ModelGetExpenses);


                // With a null Expenses the name stays null but amount and date stay 0, and both
                // zeros are still sent through the formatters below.
                if (ModelGetExpenses != null) {
                    // read Model.expenses.name
                    androidTextModelGetExpensesGetName = ModelGetExpenses.getName();
                    // read Model.expenses.expense amount
                    ModelGetExpensesGetExpenseAmount = ModelGetExpenses.getExpenseAmount();
                    // read Model.expenses.expense date time
                    ModelGetExpensesGetExpenseDateTime = ModelGetExpenses.getExpenseDateTime();
                }


                // read AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice() ,Model.expenses.expense amount)
                AppConstantsGetPointAfterEditDigitFormatAppPrefGetNumberOfDigitsAfterPointPriceModelGetExpensesGetExpenseAmount = com.zalremex.stockinventory.Utility.AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), ModelGetExpensesGetExpenseAmount);
                // The date is always rendered with REMINDER_DATE_FORMAT_ from the long timestamp
                // read above.
                androidTextModelGetExpensesGetExpenseDateTime = com.zalremex.stockinventory.Utility.AppConstants.getFormattedDate(ModelGetExpensesGetExpenseDateTime ,com.zalremex.stockinventory.Utility.Constant.REMINDER_DATE_FORMAT_);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Amount, date and name are rewritten together whenever any bit in 0xd is set, even if
            // only one of them changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditAmount, AppConstantsGetPointAfterEditDigitFormatAppPrefGetNumberOfDigitsAfterPointPriceModelGetExpensesGetExpenseAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditDate, androidTextModelGetExpensesGetExpenseDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditName, androidTextModelGetExpensesGetName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only full invalidation (bit 0x8) installs the name watcher; setModel sets 0x1, so
            // the watcher is attached once, not on every model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InputEditName, null, null, null, InputEditNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Updated only for model changes or full invalidation, matching the guard that read
            // ModelStoreName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InputEditStore, ModelStoreName);
        }
        // Runs the toolbar's pending bindings on every pass, whatever the bits were.
        executeBindingsOn(toolbar);
    }
    // Writes edited name text back into Model.expenses
    private androidx.databinding.InverseBindingListener InputEditNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text each time it changes; the edit is dropped without error
        // if either the model or its Expenses is null at that moment.
        @Override
        public void onChange() {
            // Inverse of Model.expenses.name
            //         is Model.expenses.name = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(InputEditName);
            // localize variables for thread safety
            // Model != null
            boolean ModelJavaLangObjectNull = false;
            // Model.expenses
            com.zalremex.stockinventory.database.roomDatabase.Expenses ModelGetExpenses = null;
            // Model.expenses != null
            boolean ModelGetExpensesJavaLangObjectNull = false;
            // Model
            com.zalremex.stockinventory.model.ExpensesCombine Model = mModel;



            ModelJavaLangObjectNull = (Model) != (null);
            if (ModelJavaLangObjectNull) {


                ModelGetExpenses = Model.getExpenses();

                ModelGetExpensesJavaLangObjectNull = (ModelGetExpenses) != (null);
                if (ModelGetExpensesJavaLangObjectNull) {




                    // Writing the name into Expenses is what makes the field two-way; if Expenses
                    // then reports a change, bit 0x4 refreshes the views from it.
                    ModelGetExpenses.setName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): Model.expenses
        flag 3 (0x8L): null
    flag mapping end*/
}
