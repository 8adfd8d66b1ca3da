/*
 * Shows every store so the user can pick the one to work in. The store list is loaded on an io
 * thread, and on the main thread the empty-state view is toggled and the adapter is built. Picking
 * a store clears the default flag on all stores, sets it on the chosen one, saves that store as
 * current in preferences and sets RESULT_OK. The screen stays open after a pick and closes only
 * through back.
 */
package com.zalremex.stockinventory.Activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalremex.stockinventory.Adapter.SelectStoreAdapter;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AdConstant;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.databinding.ActivityStoresSelectionBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StoresSelectionActivity extends BaseActivity {
    ActivityStoresSelectionBinding binding;
    List<Stores> AllStores = new ArrayList<>();
    SelectStoreAdapter adapter;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stores_selection);
        AdConstant.loadBanner(StoresSelectionActivity.this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.select_store), binding.toolbar);
    }

    @Override
    public void init() {
        binding.rvStores.setHasFixedSize(true);
        binding.rvStores.setLayoutManager(new LinearLayoutManager(this));

        // Loads the stores off the main thread. The empty-state view shows, on the main thread,
        // when the DAO returns no stores.
        AllDialog.DataListProgressDialog(mContext, () -> disposable.add(Observable.fromCallable(() -> {
            AllStores = database.storesDao().getAllStoresList();
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    binding.nodata.nodata.setVisibility(AllStores.size() > 0 ? View.GONE : View.VISIBLE);
                    setRecyclerView();
                })));
    }

    @Override
    public void setViewListener() {
    }

    public void setRecyclerView() {

        // Clearing every default flag before setting the chosen one leaves exactly one store
        // marked as default.
        adapter = new SelectStoreAdapter(mContext, AllStores, (function, position) -> {
            Stores stores = AllStores.get(position);
            database.storesDao().setDefaultStoreFalse();
            database.storesDao().setDefaultStoreTrue(stores.getStoreId());
            AppPref.setCurrentStore(stores);
            setResult(RESULT_OK);
        });
        binding.rvStores.setAdapter(adapter);
        // The progress dialog opened in init is closed only here, once the adapter is attached.
        AllDialog.dismissDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
