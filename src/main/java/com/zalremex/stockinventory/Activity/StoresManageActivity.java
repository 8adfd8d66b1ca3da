/*
 * Lists every store with its quantity total and lets the user add, rename, delete, sort and search
 * stores. The load in init runs on an io thread, and setRecyclerView then builds the adapter and
 * closes the progress dialog. storesList always holds every store. While isFilter is set, the
 * adapter's own filtered list is what is shown, so clicks and deletes take the entry from
 * adapter.getList() instead. Changes are written to the database at once. When the current store
 * is renamed or deleted, it is written back to preferences and RESULT_OK is set so the caller can
 * refresh.
 */
package com.zalremex.stockinventory.Activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.Adapter.StoresListAdapter;
import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.CallbackListener.OnItemSaveClickListener;
import com.zalremex.stockinventory.CallbackListener.OnTwoButtonDialogClick;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AdConstant;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.adBackScreenListener;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.databinding.ActivityStoresManageBinding;
import com.zalremex.stockinventory.model.StoreCombine;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoresManageActivity extends BaseActivity {
    ActivityStoresManageBinding binding;
    List<StoreCombine> storesList = new ArrayList<>();
    StoresListAdapter adapter;
    /**
     * Current store read from preferences once, in setBinding. It is compared by id when a delete
     * might remove the store in use.
     */
    Stores prefStores;
    MenuItem menuSearch;
    public boolean isFilter = false;
    boolean searchVisible = false;
    /**
     * Set once a store has been added. It routes the back press through the ad screen.
     */
    boolean AdFlag = false;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stores_manage);
        prefStores = AppPref.getCurrentStore();
        AdConstant.loadBanner(StoresManageActivity.this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.manage_stores), binding.toolbar);
    }

    @Override
    public void init() {
        binding.rvStores.setHasFixedSize(true);
        binding.rvStores.setLayoutManager(new LinearLayoutManager(this));

        // The list is sorted before setRecyclerView, so the adapter's first bind is already in the
        // saved order. On error the dialog is closed and the screen finishes, since the adapter is
        // never built.
        AllDialog.DataListProgressDialog(mContext, () -> disposable.add(Observable.fromCallable(() -> {
            storesList = database.storesDao().getStoresListWithQty();
            // No adapter exists yet, so notifying is turned off here. Passing true would
            // dereference a null adapter.
            SortingStoresList(false, storesList);
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> setRecyclerView(), throwable -> {
                    throwable.printStackTrace();
                    AllDialog.dismissDialog();
                    finish();
                })));
    }

    @Override
    public void setViewListener() {
        binding.fabStore.setOnClickListener(view -> {
            SplashActivity.isRated = true;
            // Users without the pro version are capped at two stores. With two stores already
            // listed and no pro version, a tap opens PremiumActivity instead of the add dialog.
            if (storesList.size() >= 2 && !AppPref.getProversion()) {
                startActivity(new Intent(mContext, PremiumActivity.class));
            } else {
                AllDialog.AddCommonDialog(mContext, getString(R.string.add_store), "", "text", s -> {
                    // New stores start with both flags false and the current time as created date.
                    // The StoreCombine starts at quantity 0.0 because a new store holds no stock.
                    Stores stores = new Stores(AppConstants.getUniqueId(), s, false, false, System.currentTimeMillis());
                    StoreCombine storeCombine = new StoreCombine(stores, 0.0);
                    database.storesDao().insert(stores);
                    AdFlag = true;
                    storesList.add(storeCombine);
                    // While filtering, the new store must also enter the adapter's filtered list,
                    // and both it and the full list are re-sorted. Otherwise the full list is re-sorted.
                    if (isFilter) {
                        adapter.addStoreFilter();
                        SortingStoresList(false, storesList);
                        SortingStoresList(true, adapter.getList());
                    } else {
                        // The store was appended at the end, so that slot is announced first. The
                        // re-sort with notify then redraws it in its sorted place.
                        adapter.notifyItemInserted(storesList.size() - 1);
                        SortingStoresList(true, storesList);
                    }
                });
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchValue = String.valueOf(s);
                // The icon reflects the trimmed text: an empty or blank query shows the search
                // icon, anything else shows the back icon.
                Glide.with(mContext).load(TextUtils.isEmpty(searchValue.trim()) ? R.drawable.ic_search : R.drawable.ic_back).into(binding.imgClose);
                // Whitespace-only text leaves isFilter false, even though the untrimmed text is
                // still passed on to the adapter's filter.
                isFilter = !TextUtils.isEmpty(searchValue.trim());
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.imgClose.setOnClickListener(view -> {
            // While a query is active the icon acts as clear. Emptying the text goes back through
            // onTextChanged, which resets isFilter.
            if (isFilter) binding.etSearch.setText("");
        });
    }

    public void setRecyclerView() {

        adapter = new StoresListAdapter(mContext, storesList, new OnItemClickBackListener() {
            @Override
            public void onItemClicked(int Function, int position) {
                // The position belongs to whichever list is on screen. While filtering that is the
                // adapter's list, otherwise storesList.
                StoreCombine storeCombine;
                if (isFilter) {
                    storeCombine = adapter.getList().get(position);
                } else {
                    storeCombine = storesList.get(position);
                }

                StoreCombine finalStoreCombine = storeCombine;
                AllDialog.AddCommonDialog(mContext, getString(R.string.edit_store), storeCombine.getStores().getStoreName(), "text", new OnItemSaveClickListener() {
                    @Override
                    public void onItemSave(String Name) {
                        // The entry is the same StoreCombine object held by the lists, so renaming
                        // it in place updates both lists before the database update.
                        finalStoreCombine.getStores().setStoreName(Name);
                        database.storesDao().update(finalStoreCombine.getStores());
                        adapter.notifyItemChanged(position);
                        // Only the selected store's rename is pushed to preferences and reported
                        // with RESULT_OK, so the caller can refresh its shown store name.
                        if (finalStoreCombine.getStores().isIs_Selected()) {
                            AppPref.setCurrentStore(finalStoreCombine.getStores());
                            setResult(RESULT_OK);
                        }
                    }
                });

            }

            @Override
            public void onItemLongClicked(View view, int position) {
                AllDialog.OptionDialog(mContext, view, "DocumentInside", pos -> {

                    StoreCombine storeCombine;
                    if (isFilter) {
                        storeCombine = adapter.getList().get(position);
                    } else {
                        storeCombine = storesList.get(position);
                    }
                    // Store id "1" is the default store and is refused here, before any
                    // confirmation is shown.
                    if (storeCombine.getStores().getStoreId().equals("1")) {
                        AppConstants.showSnackBar(StoresManageActivity.this, getString(R.string.default_store_delete));
                        return;
                    }
                    StoreCombine finalStoreCombine = storeCombine;
                    AllDialog.ConfirmationCommonDialog(StoresManageActivity.this, getString(R.string.delete), getString(R.string.delete_store_confirm), new OnTwoButtonDialogClick() {
                        @Override
                        public void onOk() {
                            // A positive count from storeDeleteValidation blocks the delete. A
                            // message is shown and nothing is removed.
                            if (database.storesDao().storeDeleteValidation(finalStoreCombine.getStores().getStoreId()) > 0) {
                                AppConstants.showSnackBar(StoresManageActivity.this, getString(R.string.store_delete_msg));
                                return;
                            }
                            // Deleting the store currently in use first makes the default store
                            // "1" current, in preferences and in the database. The default entry
                            // is found in storesList through indexOf on a probe StoreCombine built
                            // for id "1".
                            if (finalStoreCombine.getStores().getStoreId().equals(prefStores.getStoreId())) {
                                int indexOf = storesList.indexOf(new StoreCombine(new Stores("1")));
                                StoreCombine storeCombineDefault = storesList.get(indexOf);
                                AppPref.setCurrentStore(storeCombineDefault.getStores());
                                database.storesDao().setDefaultStoreTrue("1");
                                setResult(RESULT_OK);
                            }

                            int indexOf = storesList.indexOf(finalStoreCombine);
                            // While filtering, the store is removed from the full list and from
                            // the adapter's list separately, and each list is notified only if it
                            // contained the entry. The database delete and the expense
                            // reassignment run only when the store is in storesList.
                            if (isFilter) {
                                if (indexOf != -1) {
                                    storesList.remove(indexOf);
                                    database.storesDao().delete(finalStoreCombine.getStores());
                                    database.expensDao().setDefaultExpenseStore(finalStoreCombine.getStores().getStoreId());
                                }
                                int index = adapter.getList().indexOf(finalStoreCombine);
                                if (index != -1) {
                                    adapter.getList().remove(index);
                                    adapter.notifyItemRemoved(index);
                                    adapter.notifyItemRangeChanged(index, adapter.getList().size());
                                }
                            } else {
                                if (indexOf != -1) {
                                    storesList.remove(indexOf);
                                    database.storesDao().delete(finalStoreCombine.getStores());
                                    // Expenses that point at the deleted store id are handed to
                                    // setDefaultExpenseStore right after the row is deleted.
                                    database.expensDao().setDefaultExpenseStore(finalStoreCombine.getStores().getStoreId());
                                    adapter.notifyItemRemoved(indexOf);
                                    // The range refresh rebinds the rows that moved up after the
                                    // removed one.
                                    adapter.notifyItemRangeChanged(indexOf, storesList.size());
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                });
            }
        });
        binding.rvStores.setAdapter(adapter);
        binding.rvStores.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the list is scrolling toward later items. The add button
                // hides then and shows again on any other scroll.
                if (dy > 0) {
                    binding.fabStore.hide();
                } else {
                    binding.fabStore.show();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        AllDialog.dismissDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_store, menu);
        menuSearch = menu.findItem(R.id.menu_search);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sort:
                AllDialog.SortingDialog(mContext, 2, new OnItemSaveClickListener() {
                    @Override
                    public void onItemSave(String Name) {
                        // The dialog has already stored the chosen order, which SortingStoresList
                        // reads back. The full list is re-sorted silently and only the visible
                        // list triggers a redraw. Without an adapter there is nothing to redraw,
                        // so nothing is sorted.
                        if (isFilter) {
                            // SortingStoresList reads the sort choice from preferences. Both the
                            // full list and the list currently on screen are re-sorted.
                            if (adapter != null) {
                                SortingStoresList(false, storesList);
                                SortingStoresList(true, adapter.getList());
                            }
                        } else
                            SortingStoresList(true, storesList);
                    }
                });
                break;
            case R.id.menu_search:
                // Each tap toggles the search bar. The icon turns teal while the bar is visible
                // and white when it is hidden.
                searchVisible = !searchVisible;
                Drawable drawable = menuSearch.getIcon();
                if (drawable != null) {
                    // If we don't mutate the drawable, then all drawable's with this id will have a color
                    // filter applied to it.
                    drawable.mutate();
                    if (searchVisible)
                        drawable.setColorFilter(getResources().getColor(R.color.teal_200), PorterDuff.Mode.SRC_ATOP);
                    else drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
                binding.llSearch.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
                break;
            case R.id.menu_help:
                Intent i = new Intent(mContext, HelpActivity.class);
                i.putExtra("title", getString(R.string.store));
                i.putExtra("HelpHint", "Manage_Store_Help.jpg");
                startActivity(i);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sorts the given list in place by the order saved in preferences: 1 is name A to Z ignoring
     * case, 2 is Z to A, 3 is newest created date first. Any other value leaves the order
     * unchanged. For example, with 1 the names "beta" and "Alpha" become "Alpha", "beta". The
     * adapter is notified only when isNotifyAdapter is true, which needs setRecyclerView to have
     * run.
     */
    public void SortingStoresList(boolean isNotifyAdapter, List<StoreCombine> arrStores) {
        int SortingPosition = AppPref.getSortingStoreList();
        if (SortingPosition == 1) {
            Collections.sort(arrStores, (lhs, rhs) -> {
                return lhs.getStores().getStoreName().compareToIgnoreCase(rhs.getStores().getStoreName());
            });
        } else if (SortingPosition == 2)
            Collections.sort(arrStores, (lhs, rhs) -> rhs.getStores().getStoreName().compareToIgnoreCase(lhs.getStores().getStoreName()));
        else if (SortingPosition == 3) {
            // The arguments are compared in reverse, second date against first, so later dates
            // sort ahead.
            Collections.sort(arrStores, (c1, lhs) -> {
                return AppConstants.getDate(lhs.getStores().getCreated_date()).compareTo(AppConstants.getDate(c1.getStores().getCreated_date()));
            });

        }
        if (isNotifyAdapter) adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // If a store was added during this visit, the ad helper runs first and finishes the screen
        // through its callback. Otherwise the screen finishes directly.
        if (AdFlag) {
            MainActivity.BackPressedAd(StoresManageActivity.this, new adBackScreenListener() {
                @Override
                public void BackScreen() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}
