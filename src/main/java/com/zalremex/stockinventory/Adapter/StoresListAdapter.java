/*
 * Shows StoreCombine rows in a RecyclerView and narrows them by a case-insensitive substring match
 * on the store name. storesList holds every store, while storesFilterList is what gets bound and
 * counted; both start as the same list instance. The Filter from getFilter builds a new matching
 * list, records the trimmed query in searchValue, and publishResults swaps that list in and
 * refreshes. addStoreFilter reapplies the recorded query to storesList but does not call
 * notifyDataSetChanged itself. Taps on a row's card or its more icon reach the listener with the
 * row's position in the filtered list.
 */
package com.zalremex.stockinventory.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.databinding.ItemManageStoresBinding;
import com.zalremex.stockinventory.model.StoreCombine;

import java.util.ArrayList;
import java.util.List;

public class StoresListAdapter extends RecyclerView.Adapter<StoresListAdapter.DataHolder> implements Filterable {

    Context context;
    /**
     * Full list; every filter pass reads from here, never from storesFilterList.
     */
    List<StoreCombine> storesList;
    /**
     * Last trimmed query, written by performFiltering and reused by addStoreFilter; starting empty
     * means addStoreFilter keeps every store before any search, since contains("") is always true.
     */
    String searchValue = "";

    /**
     * List that is bound and counted; it stays the caller's own list until a non-empty query
     * publishes a new one.
     */
    List<StoreCombine> storesFilterList;

    OnItemClickBackListener callBackListener;

    public StoresListAdapter(Context mContext, List<StoreCombine> storesList, OnItemClickBackListener listener) {

        this.context = mContext;

        this.storesList = storesList;
        // Both fields share one instance, so changes made to the caller's list show up while no
        // filter is active.
        this.storesFilterList = storesList;
        this.callBackListener = listener;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_manage_stores, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final DataHolder holder, final int position) {
        // position indexes the filtered list, not storesList.
        StoreCombine storeCombine = storesFilterList.get(position);
        holder.binding.setModel(storeCombine);
    }

    @Override
    public int getItemCount() {
        return storesFilterList.size();
    }

    /**
     * Returns the visible list, so positions passed to the click listener must be looked up here
     * rather than in the full list.
     */
    public List<StoreCombine> getList() {
        return storesFilterList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Surrounding spaces are dropped, so "  main " searches for "main".
                String charString = charSequence.toString().trim();
                searchValue = charString.toString().trim();
                List<StoreCombine> resultList;
                // An empty query publishes storesList itself (not a copy), which restores the full
                // list.
                if (charString != null && charString.length() > 0) {
                    List<StoreCombine> filteredList = new ArrayList<>();
                    for (StoreCombine storeCombine : storesList) {
                        // Both sides are lower-cased, so "main" matches a store named "Main
                        // Depot".
                        if (storeCombine.getStores().getStoreName().toLowerCase().contains(charString.toString().toLowerCase())) {
                            filteredList.add(storeCombine);
                        }
                    }

                    resultList = filteredList;

                } else {
                    resultList = storesList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the bound list, then redraws every row, since positions may all have
                // shifted.
                storesFilterList = (List<StoreCombine>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Rebuilds the filtered list from storesList with the last query, for use after storesList
     * changes; call notifyDataSetChanged afterwards to redraw.
     */
    public void addStoreFilter() {
        List<StoreCombine> filteredList = new ArrayList<>();
        for (StoreCombine storeCombine : storesList) {

            if (storeCombine.getStores().getStoreName().toLowerCase().contains(searchValue.toLowerCase())) {
                filteredList.add(storeCombine);
            } else if (getStoreResult(storeCombine)) {
                filteredList.add(storeCombine);
            }
        }

        storesFilterList = filteredList;
    }

    /**
     * Tells whether the store name contains searchValue, ignoring case; addStoreFilter uses it as
     * a second check.
     */
    public boolean getStoreResult(StoreCombine mStores) {
        if (searchValue == null && searchValue.length() <= 0) {
            return false;
        }

        return mStores.getStores().getStoreName().toLowerCase().contains(searchValue.toLowerCase());
    }

    /**
     * Inflates nothing itself; binds the row layout and sets click listeners once, then reads the
     * position at click time.
     */
    class DataHolder extends RecyclerView.ViewHolder {

        ItemManageStoresBinding binding;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            // getAdapterPosition is read when the tap happens, so it follows the row after
            // rebinding; it can be RecyclerView.NO_POSITION while a layout is pending.
            binding.mcvStore.setOnClickListener(view -> callBackListener.onItemClicked(view.getId(), getAdapterPosition()));
            // The more icon goes through onItemLongClicked and passes the icon view itself rather
            // than an id.
            binding.imgStoreMore.setOnClickListener(view -> callBackListener.onItemLongClicked(binding.imgStoreMore, getAdapterPosition()));

        }
    }

}
