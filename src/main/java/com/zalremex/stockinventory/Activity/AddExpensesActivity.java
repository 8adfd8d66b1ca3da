/*
 * Builds or loads an ExpensesCombine in setBinding and binds it to the form in init. The date and
 * store pickers write straight into its Expenses. On save, the name and amount are copied from the
 * fields, the row goes through the expense DAO, and the combine is returned. init, the listeners
 * and the menu handlers all use the binding, model and prefStores that setBinding sets, so
 * setBinding has to run before them. isEdit decides between update and insert.
 */
package com.zalremex.stockinventory.Activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.zalremex.stockinventory.CustomClass.DatePickerDialogFragment;
import com.zalremex.stockinventory.CustomClass.StoresDialogFragment;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.roomDatabase.Expenses;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.databinding.ActivityAddExpensesBinding;
import com.zalremex.stockinventory.model.ExpensesCombine;

/**
 * Screen for adding or editing one expense. An "expenses" extra (ExpensesCombine) opens it in
 * edit mode. Save writes the row itself and returns the saved ExpensesCombine under "expenses".
 * A new expense starts on the current store and today; with the all-stores selection (id "0") the
 * store must be picked before saving.
 */
public class AddExpensesActivity extends BaseActivity {
    ActivityAddExpensesBinding binding;
    ExpensesCombine mExpensesCombine;
    Stores prefStores;
    /**
     * Starts true. setBinding clears it when no "expenses" extra came in, and it then picks update
     * or insert in SaveExpenses and whether the amount field is cleared in init.
     */
    boolean isEdit = true;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_expenses);
        prefStores = AppPref.getCurrentStore();
        // An absent extra gives null, which is the new-expense case.
        mExpensesCombine = getIntent().getParcelableExtra("expenses");
        if (mExpensesCombine == null) {
            isEdit = false;
            mExpensesCombine = new ExpensesCombine();
            Expenses expenses = new Expenses();
            expenses.setExpenseDateTime(System.currentTimeMillis());
            // Under the all-stores selection the new expense is left with no store id and no store
            // name, which is what the store check in onOptionsItemSelected catches.
            if (!prefStores.getStoreId().equals("0")) {
                expenses.setStoreId(prefStores.getStoreId());
                mExpensesCombine.setStoreName(prefStores.getStoreName());
            }
            mExpensesCombine.setExpenses(expenses);
        }
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.expenses), binding.toolbar);
    }

    @Override
    public void init() {
        // The label shows the current store's name even in edit mode, not the store of the expense
        // being edited.
        binding.txtStoreName.setText(prefStores.getStoreName());
        binding.setModel(mExpensesCombine);
        // A new expense shows an empty amount field rather than a formatted zero.
        if (!isEdit) {
            // Pending bindings run now, so the model's amount is written to the field first;
            // clearing it afterwards keeps the binding from putting the value back.
            binding.executePendingBindings();
            binding.InputEditAmount.setText("");
        }
    }

    @Override
    public void setViewListener() {
        // The picker opens on the expense's current time, then writes the picked millis to the
        // model and the formatted text to the field.
        binding.InputEditDate.setOnClickListener(view -> new DatePickerDialogFragment(mExpensesCombine.getExpenses().getExpenseDateTime(), dateTimeMillis -> {
            mExpensesCombine.getExpenses().setExpenseDateTime(dateTimeMillis);
            binding.InputEditDate.setText(AppConstants.getFormattedDate(dateTimeMillis, Constant.REMINDER_DATE_FORMAT_));
        }).show(getSupportFragmentManager(), "DatePicker"));

        binding.InputEditStore.setOnClickListener(view -> {
            StoresDialogFragment bottomSheet = StoresDialogFragment.newInstance(getString(R.string.select_store), false, responseData -> {
                Stores store = (Stores) responseData;
                mExpensesCombine.getExpenses().setStoreId(store.getStoreId());
                mExpensesCombine.setStoreName(store.getStoreName());
                binding.InputEditStore.setText(store.getStoreName());
            });
            // The sheet cannot be dismissed by back or an outside tap, so it closes only with a
            // pick.
            bottomSheet.setCancelable(false);
            bottomSheet.show(getSupportFragmentManager(), "BottomSheet");
        });
    }

    /**
     * Edit mode updates the existing row; a new expense gets its id here, just before insert.
     */
    public void SaveExpenses() {
        Expenses expenses = mExpensesCombine.getExpenses();
        // Only the name and amount are read from the fields at save; the date and store were
        // already written to the model when they were picked.
        expenses.setName(binding.InputEditName.getText().toString().trim());
        String amount = binding.InputEditAmount.getText().toString().trim();
        // A blank or non-numeric amount is stored as 0 instead of blocking the save.
        expenses.setExpenseAmount(TextUtils.isEmpty(amount) || !AppConstants.isNumeric(amount) ? 0.0 : Double.parseDouble(amount));
        if (isEdit) {
            database.expensDao().update(expenses);
        } else {
            // The id is set only on insert; an edited expense keeps its row id.
            expenses.setExpensesId(AppConstants.getUniqueId());
            database.expensDao().insert(expenses);
        }
        Constant.REFRESH_EXPENSES = true;
        // The launching intent is reused, so the result also carries its original extras, with
        // "expenses" replaced by the saved combine.
        Intent intent = getIntent();
        intent.putExtra("expenses", mExpensesCombine);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // An empty name or a missing store shows a message and returns false without saving.
            if (TextUtils.isEmpty(binding.InputEditName.getText().toString().trim())) {
                AppConstants.showSnackBar(this, getString(R.string.EnterNameEntity));
                return false;
            }
            if (TextUtils.isEmpty(mExpensesCombine.getExpenses().getStoreId())) {
                AppConstants.showSnackBar(this, getString(R.string.select_store));
                return false;
            }
            SaveExpenses();
        }
        return super.onOptionsItemSelected(item);
    }
}
