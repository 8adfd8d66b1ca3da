/*
 * Shows how much of one item each store holds, plus the total across stores. The item arrives as
 * an "ItemCombine" extra, the per-store rows are loaded on an IO thread behind a progress dialog,
 * and the list, total and empty state are drawn on the main thread once loading ends.
 */
package com.zalremex.stockinventory.Activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.Adapter.AllStoresQuantityAdapter;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.databinding.ActivityAllStoresQuantitiesBinding;
import com.zalremex.stockinventory.model.AllStoreQuantityModel;
import com.zalremex.stockinventory.model.ItemCombine;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AllStoresQuantitiesActivity extends BaseActivity {

    ActivityAllStoresQuantitiesBinding binding;
    List<AllStoreQuantityModel> allStoreQuantityList = new ArrayList<>();
    ItemCombine itemCombine;
    AllStoresQuantityAdapter adapter;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_stores_quantities);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.All_store_qty), binding.toolbar);
        // The empty-state image and text are set here, before loading, so they are ready whichever
        // view setRecyclerView shows.
        Glide.with(mContext).load(R.drawable.nodata_goods).into(binding.nodata.imgNodata);
        binding.nodata.txtxDescription.setText(getString(R.string.no_available_qty));
    }

    @Override
    public void init() {
        // The extra must be present, since its item master's id keys the per-store query.
        itemCombine = getIntent().getParcelableExtra("ItemCombine");
        AllDialog.DataListProgressDialog(mContext, () -> {
            // The list is cleared and refilled in place on the IO thread, and the adapter is built
            // from it only after the subscriber runs on the main thread.
            disposable.add(Observable.fromCallable(() -> {
                allStoreQuantityList.clear();
                allStoreQuantityList.addAll(database.storesDao().getAllStoreItemQuantity(itemCombine.getItemMaster().getItemId()));
                return true;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        AllDialog.dismissDialog();
                        setRecyclerView();
                    })
            );
        });
    }

    @Override
    public void setViewListener() {

    }


    private void setRecyclerView() {
        binding.rvAllStoresQty.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAllStoresQty.setHasFixedSize(true);
        adapter = new AllStoresQuantityAdapter(mContext, allStoreQuantityList, 1);
        binding.rvAllStoresQty.setAdapter(adapter);

        // The total adds each row's quantity, for example 2.5 and 4 give 6.5, then formats it with
        // the digits-after-point count stored in AppPref.
        double sumQty = allStoreQuantityList.stream().mapToDouble(AllStoreQuantityModel::getItemQuantity).sum();
        binding.txtStoreTotal.setText(AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), sumQty));

        // An empty list shows the no-data view and hides the card; a non-empty list does the
        // reverse.
        binding.nodata.nodata.setVisibility(allStoreQuantityList.size() > 0 ? View.GONE : View.VISIBLE);
        binding.mcvAllStore.setVisibility(allStoreQuantityList.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
