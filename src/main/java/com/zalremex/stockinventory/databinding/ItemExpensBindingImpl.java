/*
 * Binds one expense row: the root card shows an expense's formatted amount, formatted date and
 * name, taken from an ExpensesCombine model and the Expenses object it wraps. The constructor maps
 * the layout's views into a five-slot array, clears their binding tags and forces a first bind.
 * setModel, or a change notice from either observed object, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later reads and clears those bits under the object lock and writes the
 * three texts. The model is local field 0 and its expenses object is local field 1, matching cases
 * 0 and 1 of onFieldChange.
 */
package com.zalremex.stockinventory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalremex.stockinventory.R;

public class ItemExpensBindingImpl extends ItemExpensBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; only the menu card, placed at slot 4 after
     * the four bound views in slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcvExpensesMore, 4);
    }

    public ItemExpensBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a five-element array: index 0 is the
        // root card, 1 to 3 are the name, date and amount texts, and 4 is mcvExpensesMore.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemExpensBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the model (field 0) and
        // model.getExpenses() (field 1).
        super(bindingComponent, root, 2
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // The tags only served to locate the views while mapping, so they are cleared once the
        // views are held in fields.
        this.expensesAmount.setTag(null);
        this.expensesDate.setTag(null);
        this.mcvExpenses.setTag(null);
        this.txtExpenseName.setTag(null);
        setRootTag(root);
        // Makes the first pass bind every text even if setModel is never called; with no model the
        // texts get the defaults worked out in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit of its own, outside the model bits 0x1 and 0x2 but inside the 0x7
                // mask that executeBindings tests, so it forces a full rebind; assigning instead
                // of OR-ing drops pending bits, which changes nothing because every bit leads to
                // the same full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at all ones and invalidateAll sets it to 0x4, so it stays nonzero
            // until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 3 returns false, telling the caller the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // id of the "model" variable
        if (3 == variableId) {
            setModel((com.zalremex.stockinventory.model.ExpensesCombine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalremex.stockinventory.model.ExpensesCombine Model) {
        // Moves observed slot 0 to the new model, so change notices from the previous model no
        // longer reach onFieldChange; passing null only drops the old registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same id setVariable uses for "model", so listeners on this binding learn that
        // the model was replaced.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the model, 1 for its
        // expenses object; returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalremex.stockinventory.model.ExpensesCombine) object, fieldId);
            case 1 :
                return onChangeModelGetExpenses((com.zalremex.stockinventory.database.roomDatabase.Expenses) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalremex.stockinventory.model.ExpensesCombine Model, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 only when the Expenses object reports a change of the whole object (fieldId 0);
     * a notice naming one property returns false and leaves the texts as they are.
     */
    private boolean onChangeModelGetExpenses(com.zalremex.stockinventory.database.roomDatabase.Expenses ModelGetExpenses, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while the views
        // are being written sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetExpensesExpenseAmountAppConstantsGetAmountWithCurrencyFormat = null;
        com.zalremex.stockinventory.model.ExpensesCombine model = mModel;
        java.lang.String modelGetExpensesGetNameJavaLangObjectNullModelGetExpensesGetName = null;
        java.lang.String modelGetExpensesExpenseDateTimeAppConstantsGetFormattedDate = null;
        com.zalremex.stockinventory.database.roomDatabase.Expenses modelGetExpenses = null;
        double modelGetExpensesExpenseAmount = 0.0;
        long modelGetExpensesExpenseDateTime = 0L;

        // 0x7 covers the model bit, the expenses bit and the 0x4 full-rebind bit, so any of them
        // recomputes all three texts; for example setModel leaves 0x1, and 0x1 & 0x7 = 0x1, which
        // passes.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.expenses
                    modelGetExpenses = model.getExpenses();
                }
                // Re-registers slot 1 on every pass so the listener follows whichever Expenses
                // object the current model returns; when the model is null or returns null this
                // removes the old listener.
                updateRegistration(1, modelGetExpenses);


                // With no Expenses object the amount stays 0.0, the timestamp 0L and the name
                // null, so the row shows a formatted zero amount, the date formatted from a 0
                // timestamp and an empty name.
                if (modelGetExpenses != null) {
                    // read model.expenses.expenseAmount
                    modelGetExpensesExpenseAmount = modelGetExpenses.getExpenseAmount();
                    // read model.expenses.name
                    modelGetExpensesGetNameJavaLangObjectNullModelGetExpensesGetName = modelGetExpenses.getName();
                    // read model.expenses.expenseDateTime
                    modelGetExpensesExpenseDateTime = modelGetExpenses.getExpenseDateTime();
                }


                // read AppConstants.getAmountWithCurrencyFormat(model.expenses.expenseAmount)
                modelGetExpensesExpenseAmountAppConstantsGetAmountWithCurrencyFormat = com.zalremex.stockinventory.Utility.AppConstants.getAmountWithCurrencyFormat(modelGetExpensesExpenseAmount);
                // read AppConstants.getFormattedDate(model.expenses.expenseDateTime, Constant.REMINDER_DATE_FORMAT_)
                modelGetExpensesExpenseDateTimeAppConstantsGetFormattedDate = com.zalremex.stockinventory.Utility.AppConstants.getFormattedDate(modelGetExpensesExpenseDateTime, com.zalremex.stockinventory.Utility.Constant.REMINDER_DATE_FORMAT_);
        }
        // Same mask as the computation above, so the texts are written exactly when their values
        // were recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expensesAmount, modelGetExpensesExpenseAmountAppConstantsGetAmountWithCurrencyFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expensesDate, modelGetExpensesExpenseDateTimeAppConstantsGetFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtExpenseName, modelGetExpensesGetNameJavaLangObjectNullModelGetExpensesGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.getExpenses()
        flag 2 (0x4L): null
    flag mapping end*/
}
