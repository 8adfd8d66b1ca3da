/*
 * Lets the user pick a goods group and returns it to the caller. init loads all groups on the io
 * scheduler into groupList, and only after loading builds the adapter on the main thread. Tapping
 * a row puts that group under "Group" in the result intent and finishes. The floating button hides
 * while the list scrolls down and shows otherwise.
 */
package com.zalremex.stockinventory.Activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.Adapter.MoveToGroupListAdapter;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.database.roomDatabase.Expenses;
import com.zalremex.stockinventory.database.roomDatabase.GoodsGroup;
import com.zalremex.stockinventory.databinding.ActivityMoveToGroupBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MoveToGroupActivity extends BaseActivity {
    ActivityMoveToGroupBinding binding;

    List<GoodsGroup> groupList = new ArrayList<>();
    MoveToGroupListAdapter adapter;
    GoodsGroup mGoodsGroup;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_move_to_group);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.select_group), binding.toolbar);
    }

    @Override
    public void init() {
        // The group the caller passed under "Group" is read here; the one returned is the one the
        // user taps.
        mGoodsGroup =  getIntent().getParcelableExtra("Group");
        AllDialog.DataListProgressDialog(mContext, () -> {
            disposable.add(Observable.fromCallable(() -> {
                // groupList is filled on the background thread before any adapter exists, so no
                // adapter can observe it mid-change.
                groupList.clear();
                groupList.addAll(database.groupDao().getGroupList());
                return true;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
                AllDialog.dismissDialog();
                binding.nodata.nodata.setVisibility(groupList.size() > 0 ? View.GONE : View.VISIBLE);
                setRecyclerView();
            }));
        });
    }

    @Override
    public void setViewListener() {
        binding.fabGroup.setOnClickListener(v -> {
        });
    }

    public void setRecyclerView() {
        binding.rvGroup.setHasFixedSize(true);
        binding.rvGroup.setLayoutManager(new LinearLayoutManager(this));
        // The tapped group goes back to the caller under "Group".
        adapter = new MoveToGroupListAdapter(mContext, groupList, (group_id, Action) -> {
            Intent intent = getIntent();
            // Action is used as the row's position in groupList, so the list must stay in adapter
            // order.
            intent.putExtra("Group", groupList.get(Action));
            setResult(RESULT_OK, intent);
            finish();
        });
        binding.rvGroup.setAdapter(adapter);
        binding.rvGroup.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A downward scroll (dy > 0) hides the button; an upward or zero scroll shows it.
                if (dy > 0) {
                    binding.fabGroup.hide();
                } else
                    binding.fabGroup.show();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onActivityResultData(Intent data, boolean updateRecyclerView) {
        Expenses expenses = data.getParcelableExtra("expenses");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the save entry, falls through to the superclass handler.
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }
}
