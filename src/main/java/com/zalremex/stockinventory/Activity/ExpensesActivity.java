/*
 * Shows the current store's expenses in a list with a running total and entry count, and lets the
 * user add, edit and delete entries, sort them and narrow them to a date range. init loads every
 * expense of the store into allExpensesList once, off the main thread. After that, the list is
 * changed in memory as results come back from AddExpensesActivity. isFilter decides whether the
 * adapter and click positions refer to allExpensesList or to filterExpensesList, which is rebuilt
 * from the full list for the chosen calStart–calEnd range. Each change recomputes the totals for
 * whichever list is on screen.
 */
package com.zalremex.stockinventory.Activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.twigsntwines.daterangepicker.DatePickerDialog;
import com.zalremex.stockinventory.Adapter.ExpensesListAdapter;
import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.CallbackListener.OnTwoButtonDialogClick;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.databinding.ActivityExpensesBinding;
import com.zalremex.stockinventory.model.ExpensesCombine;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ExpensesActivity extends BaseActivity {
    ActivityExpensesBinding binding;
    ExpensesListAdapter adapter;
    Stores prefStores;
    public boolean isFilter = false;

    /**
     * Full set of the store's expenses; it is also the list the adapter is built with in
     * setRecyclerView.
     */
    List<ExpensesCombine> allExpensesList = new ArrayList<>();
    /**
     * Subset of allExpensesList inside the chosen date range, shown while isFilter is true.
     */
    List<ExpensesCombine> filterExpensesList = new ArrayList<>();

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expenses);
        // prefStores is read here and later used by init and onActivityResultData, so setBinding
        // must run before them.
        prefStores = AppPref.getCurrentStore();
        binding.txtStoreName.setText(prefStores.getStoreName());
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.expenses), binding.toolbar);
        Glide.with(mContext).load(R.drawable.nodata_expenses).into(binding.nodata.imgNodata);
        binding.nodata.txtxDescription.setText(getString(R.string.add_your_expenses));
    }

    @Override
    public void init() {
        setRecyclerView();
        AllDialog.DataListProgressDialog(mContext, () -> {

            // The store's expenses are read on the io scheduler. The list, adapter, empty view and
            // totals are only touched back on the main thread.
            disposable.add(Observable.fromCallable(() -> database.expensDao().getAllExpenses(prefStores.getStoreId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loadedList -> {
                        allExpensesList.clear();
                        allExpensesList.addAll(loadedList);
                        // The adapter is not notified here because the list is handed to it on the
                        // next lines, after the progress dialog is closed.
                        SortingExpensesList(false, allExpensesList);
                        AllDialog.dismissDialog();
                        adapter.setExpensesListAdapter(allExpensesList);
                        binding.nodata.nodata.setVisibility(allExpensesList.size() > 0 ? View.GONE : View.VISIBLE);
                        getTotalExpenses(allExpensesList);
                    }));

        });
    }


    @Override
    public void setViewListener() {
        // A new expense comes back through onActivityResultData with isAddNew true. The empty view
        // is refreshed from the full list afterwards.
        binding.fabExpens.setOnClickListener(view -> {
            SplashActivity.isRated = true;
            Intent intent = new Intent(mContext, AddExpensesActivity.class);
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    onActivityResultData(result.getData(), true);
                    binding.nodata.nodata.setVisibility(allExpensesList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            });
        });

        binding.etSearchByRange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String SearchStr = String.valueOf(charSequence);
                Glide.with(mContext).load(TextUtils.isEmpty(SearchStr.trim()) ? R.drawable.ic_search : R.drawable.ic_back).into(binding.imgClose);
                // Any non-blank text in the range field counts as an active filter. setText calls
                // elsewhere in this class therefore switch isFilter through this watcher: a range
                // label turns it on, and clearing the field turns it off and resets the totals.
                isFilter = !TextUtils.isEmpty(SearchStr.trim());
                if (!isFilter) {
                    getTotalExpenses(allExpensesList);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.etSearchByRange.setOnClickListener(view -> {
            FragmentManager fm = getSupportFragmentManager();
            DatePickerDialog datePicker = DatePickerDialog.newInstance();
            datePicker.show(fm, "Date Picker");
            datePicker.setOnDateRangePickedListener((firstCalendar, secondCalendar) -> {
                // The label is written into the field before SearchByRangeDate runs, so isFilter
                // is already true when the filtered list is shown. calStart and calEnd are kept
                // because containsExpensesFilter reads them later for added or edited expenses.
                String date = "Period from " + AppConstants.getFormattedDate(firstCalendar.getTimeInMillis(), Constant.RANGE_DATE_FORMAT) + " to " + AppConstants.getFormattedDate(secondCalendar.getTimeInMillis(),
                        Constant.RANGE_DATE_FORMAT);
                AppConstants.showSnackBar(ExpensesActivity.this, date);
                binding.etSearchByRange.setText(date);
                calStart = AppConstants.getDateWithoutTime(firstCalendar.getTimeInMillis());
                calEnd = AppConstants.getDateWithoutTime(secondCalendar.getTimeInMillis());
                SearchByRangeDate(calStart, calEnd);
            });
        });

        // The close icon only acts while a range is applied. Clearing the text already triggers
        // the watcher's total reset; the bounds are zeroed and the full list is handed back to the
        // adapter.
        binding.imgClose.setOnClickListener(view -> {
            if (isFilter) {
                binding.etSearchByRange.setText("");
                calStart = 0L;
                calEnd = 0L;
                adapter.setExpensesListAdapter(allExpensesList);
                binding.nodata.nodata.setVisibility(allExpensesList.size() > 0 ? View.GONE : View.VISIBLE);
                getTotalExpenses(allExpensesList);
            }
        });

    }

    /**
     * Bounds of the applied range, after getDateWithoutTime; 0 when no range is set.
     */
    long calStart, calEnd;

    /**
     * Rebuilds filterExpensesList by checking every expense against both bounds inclusively. Each
     * timestamp goes through the same getDateWithoutTime conversion as the bounds. An expense
     * whose converted value equals EndDate is kept. An empty result still reaches the adapter and
     * gives a total of zero with zero entries.
     */
    public void SearchByRangeDate(long StartDate, long EndDate) {
        filterExpensesList.clear();
        for (ExpensesCombine anExpensesList : allExpensesList) {
            if ((AppConstants.getDateWithoutTime(anExpensesList.getExpenses().getExpenseDateTime()) >= StartDate)
                    && (AppConstants.getDateWithoutTime(anExpensesList.getExpenses().getExpenseDateTime()) <= EndDate)) {
                filterExpensesList.add(anExpensesList);
            }
        }
        adapter.setExpensesListAdapter(filterExpensesList);
        getTotalExpenses(filterExpensesList);
    }

    public void setRecyclerView() {
        binding.rvExpenses.setHasFixedSize(true);
        binding.rvExpenses.setLayoutManager(new LinearLayoutManager(this));

        // The callbacks pick the list by isFilter, so a position from the adapter is only valid
        // while isFilter matches the list the adapter was last given.
        adapter = new ExpensesListAdapter(mContext, allExpensesList, new OnItemClickBackListener() {
            @Override
            public void onItemClicked(int itemId, int position) {
                ExpensesCombine expenses = isFilter ? filterExpensesList.get(position) : allExpensesList.get(position);
                Intent intent = new Intent(mContext, AddExpensesActivity.class);
                // The edited expense is expected back under the same "expenses" key that
                // onActivityResultData reads.
                intent.putExtra("expenses", expenses);
                activityLauncher.launch(intent, result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        onActivityResultData(data, false);
                    }
                });
            }

            @Override
            public void onItemLongClicked(View view, int position) {
                ExpensesCombine expenses = isFilter ? filterExpensesList.get(position) : allExpensesList.get(position);
                AllDialog.OptionDialog(mContext, view, "expenses", option -> AllDialog.ConfirmationCommonDialog(ExpensesActivity.this,
                        ExpensesActivity.this.getString(R.string.delete),
                        ExpensesActivity.this.getString(R.string.delete_expense_confirm),
                        new OnTwoButtonDialogClick() {
                            @Override
                            public void onOk() {
                                Constant.REFRESH_EXPENSES = true;
                                // indexOf relies on ExpensesCombine equality to find the row in
                                // the full list. The database row is deleted only when that lookup
                                // succeeds.
                                int index = allExpensesList.indexOf(expenses);
                                if (isFilter) {
                                    if (index != -1) {
                                        allExpensesList.remove(index);
                                        database.expensDao().delete(expenses.getExpenses());
                                    }

                                    // In filtered mode the row is also looked up in the filtered
                                    // list, since the adapter positions refer to that list. The
                                    // empty view and totals follow the filtered list.
                                    int filterIndex = filterExpensesList.indexOf(expenses);
                                    if (filterIndex != -1) {
                                        filterExpensesList.remove(filterIndex);
                                        adapter.notifyItemRemoved(filterIndex);
                                        // notifyItemRangeChanged after the removal rebinds the
                                        // rows that moved up, so their positions passed to the
                                        // click callbacks stay current.
                                        adapter.notifyItemRangeChanged(filterIndex, filterExpensesList.size());
                                        binding.nodata.nodata.setVisibility(filterExpensesList.size() > 0 ? View.GONE : View.VISIBLE);
                                        getTotalExpenses(filterExpensesList);
                                    }
                                } else {
                                    if (index != -1) {
                                        allExpensesList.remove(index);
                                        database.expensDao().delete(expenses.getExpenses());
                                        adapter.notifyItemRemoved(index);
                                        adapter.notifyItemRangeChanged(index, allExpensesList.size());
                                        binding.nodata.nodata.setVisibility(allExpensesList.size() > 0 ? View.GONE : View.VISIBLE);
                                        getTotalExpenses(allExpensesList);
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        }));

            }
        });

        binding.rvExpenses.setAdapter(adapter);
        binding.rvExpenses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down (dy > 0) hides the add button. Any other value, including 0,
                // shows it.
                if (dy > 0) {
                    binding.fabExpens.hide();

                } else {
                    binding.fabExpens.show();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Applies an expense returned from AddExpensesActivity. It is ignored unless the current store
     * id is "0" or the expense's store id matches the current one.
     */
    public void onActivityResultData(Intent data, boolean isAddNew) {
        Constant.REFRESH_EXPENSES = true;
        ExpensesCombine expenses = data.getParcelableExtra("expenses");
        if (prefStores.getStoreId().equals("0") || expenses.getExpenses().getStoreId().equals(prefStores.getStoreId())) {
            if (isAddNew) {
                if (isFilter) {
                    // While filtering, a new expense always joins the full list but joins the
                    // visible list only if it falls inside calStart–calEnd. Sorting with
                    // notification refreshes the adapter.
                    allExpensesList.add(expenses);
                    if (containsExpensesFilter(expenses)) {
                        filterExpensesList.add(expenses);
                        SortingExpensesList(true, filterExpensesList);
                        getTotalExpenses(filterExpensesList);
                    }
                } else {
                    // Sorting with notification is what makes the adapter show the appended row.
                    allExpensesList.add(expenses);
                    SortingExpensesList(true, allExpensesList);
                    binding.nodata.nodata.setVisibility(allExpensesList.size() > 0 ? View.GONE : View.VISIBLE);
                    getTotalExpenses(allExpensesList);
                }
            } else {
                // An edit replaces the matching entry by equality. In filtered mode the entry
                // stays visible if its date still lies in the range; otherwise it is removed from
                // the visible list.
                int index = allExpensesList.indexOf(expenses);
                if (isFilter) {
                    if (index != -1) {
                        allExpensesList.set(index, expenses);
                    }
                    int filterIndex = filterExpensesList.indexOf(expenses);
                    if (containsExpensesFilter(expenses)) {
                        filterExpensesList.set(filterIndex, expenses);
                        adapter.notifyItemChanged(filterIndex);
                        getTotalExpenses(filterExpensesList);
                    } else {
                        if (filterIndex != -1) {
                            filterExpensesList.remove(filterIndex);
                            adapter.notifyItemRemoved(filterIndex);
                            adapter.notifyItemRangeChanged(filterIndex, filterExpensesList.size());
                            getTotalExpenses(filterExpensesList);
                        }
                    }
                } else {
                    if (index != -1) {
                        allExpensesList.set(index, expenses);
                        adapter.notifyItemChanged(index);
                        getTotalExpenses(allExpensesList);
                    }
                }
            }

        }
    }

    /**
     * Same inclusive test as SearchByRangeDate, using the stored bounds. With both bounds at 0L,
     * only values that convert to 0 pass.
     */
    public boolean containsExpensesFilter(ExpensesCombine expenses) {
        return (AppConstants.getDateWithoutTime(expenses.getExpenses().getExpenseDateTime()) >= calStart) &&
                (AppConstants.getDateWithoutTime(expenses.getExpenses().getExpenseDateTime()) <= calEnd);

    }

    /**
     * Sums getExpenseAmount over the given list; an empty list shows a zero amount and "TOTAL
     * ENTRIES: 0".
     */
    public void getTotalExpenses(List<ExpensesCombine> ExpensesList) {
        double totalPrice = ExpensesList.stream().mapToDouble(s -> s.getExpenses().getExpenseAmount()).sum();
        binding.txtTotalAmount.setText(AppConstants.getAmountWithCurrencyFormat(totalPrice));
        binding.txtNumberOfLine.setText("TOTAL ENTRIES: " + ExpensesList.size());
    }

    MenuItem menuSearch;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_store, menu);
        menuSearch = menu.findItem(R.id.menu_search);
        menu.findItem(R.id.menu_help).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    boolean searchVisible = false;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_sort) {
            // The callback ignores its argument and re-sorts using the saved sort preference: the
            // full list, and while a range is applied also the filtered list on screen.
            AllDialog.SortingByDateDialog(mContext, s -> {
                if (isFilter) {
                    SortingExpensesList(false, allExpensesList);
                    SortingExpensesList(true, filterExpensesList);
                } else {
                    SortingExpensesList(true, allExpensesList);
                }
            });
        }
        if (id == R.id.menu_search) {
            // Each tap flips the search row's visibility and tints the icon to match. mutate()
            // stops the color filter from changing other drawables that share the icon's state.
            searchVisible = !searchVisible;
            Drawable drawable = menuSearch.getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(searchVisible ? R.color.teal_200 : R.color.white), PorterDuff.Mode.SRC_ATOP);
            }

            binding.llSearch.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
            // Hiding the search row while a range is applied clears it. The emptied field turns
            // isFilter off through the watcher, and the full list goes back to the adapter.
            if (!searchVisible) {
                if (isFilter) {
                    binding.etSearchByRange.setText("");
                    calStart = 0L;
                    calEnd = 0L;
                    adapter.setExpensesListAdapter(allExpensesList);
                    binding.nodata.nodata.setVisibility(allExpensesList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }
        }
        if (id == R.id.menu_help) {
            Intent intent = new Intent(mContext, HelpActivity.class);
            intent.putExtra("title", getString(R.string.expenses));
            intent.putExtra("HelpHint", getString(R.string.help_goods));
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Orders the list in place by expense date-time using the saved preference: 4 and 3 ascending,
     * 5 descending, any other value leaves the order unchanged. Passing true refreshes the whole
     * adapter afterwards.
     */
    public void SortingExpensesList(boolean isNotifiedAdapter, List<ExpensesCombine> arrExpenses) {
        int sorting = AppPref.getSortingExpensesList();
        if (sorting == 4) {
            Collections.sort(arrExpenses, Comparator.comparingLong(g -> g.getExpenses().getExpenseDateTime()));
        } else if (sorting == 5) {
            Collections.sort(arrExpenses, (g1, g2) -> Long.compare(g2.getExpenses().getExpenseDateTime(), g1.getExpenses().getExpenseDateTime()));
        } else if (sorting == 3) {
            Collections.sort(arrExpenses, Comparator.comparingLong(g -> g.getExpenses().getExpenseDateTime()));
        }

        if (isNotifiedAdapter) {
            adapter.notifyDataSetChanged();
        }
    }
}
