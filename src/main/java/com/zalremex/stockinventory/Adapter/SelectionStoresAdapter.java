/*
 * Shows stores as radio rows with a single selection. The selection is held by index in this
 * adapter, not on the Stores objects. The constructor sets the starting index and store. A tap
 * moves the index, redraws the old and new rows, keeps the tapped Stores for getSelectStore and
 * then tells the listener; getSelectedItem and getSelectStore let the caller read the choice at
 * any time.
 */
package com.zalremex.stockinventory.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.CallbackListener.RecycleViewCallBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.databinding.ItemStoresSelectionBinding;

import java.util.List;

public class SelectionStoresAdapter extends RecyclerView.Adapter<SelectionStoresAdapter.DataHolder> {
    Context context;
    List<Stores> storesList;
    RecycleViewCallBackListener callBackListener;
    Stores selectStore;
    /**
     * Index of the checked row; a value outside the list leaves every row unchecked.
     */
    private int selectedItem;


    public SelectionStoresAdapter(Context mContext, List<Stores> list, int selectPos, RecycleViewCallBackListener listener) {
        this.context = mContext;
        this.storesList = list;
        this.callBackListener = listener;
        this.selectedItem = selectPos;
        // The preselected row's store, or null until the first tap when no row is preselected.
        // Callers of getSelectStore must handle null.
        selectStore = selectPos >= 0 && selectPos < list.size() ? list.get(selectPos) : null;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stores_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        holder.binding.setModel(storesList.get(position));

        // Only the row whose position equals selectedItem shows the checked icon, and every other
        // row is reset to unchecked, which keeps recycled rows correct.
        Glide.with(context).load(selectedItem == position ? R.drawable.radio_check : R.drawable.radio_uncheck).into(holder.binding.imgcheck);

    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    public int getItemCount() {
        return storesList.size();
    }

    class DataHolder extends RecyclerView.ViewHolder {
        ItemStoresSelectionBinding binding;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(view -> {
                // The previous index is kept so its row can be redrawn unchecked and the tapped
                // row redrawn checked.
                int prvSelect = selectedItem;
                selectedItem = getAdapterPosition();
                notifyItemChanged(prvSelect);
                notifyItemChanged(getAdapterPosition());
                // selectStore is updated before the listener runs, so the listener can already
                // read the new choice through getSelectStore.
                selectStore = storesList.get(getAdapterPosition());
                callBackListener.onItemClicked(itemView.getId(), getAdapterPosition());
            });
        }
    }

    public Stores getSelectStore() {
        return selectStore;
    }
}
