/*
 * Shows stores as radio rows, and each row's checked icon follows the store's own Is_Selected
 * flag. A tap clears the flag on whichever list entry matches AppPref.getCurrentStore, sets it on
 * the tapped store, redraws both rows and then tells the listener. Changing the current store
 * itself is left to the listener.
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
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.databinding.ItemStoresSelectionBinding;

import java.util.List;

public class SelectStoreAdapter extends RecyclerView.Adapter<SelectStoreAdapter.DataHolder> {
    Context context;
    List<Stores> storesList;
    RecycleViewCallBackListener callBackListener;

    public SelectStoreAdapter(Context mContext, List<Stores> list, RecycleViewCallBackListener listener) {
        this.context = mContext;
        this.storesList = list;
        this.callBackListener = listener;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stores_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        Stores stores = storesList.get(position);
        holder.binding.setModel(stores);

        // The icon is read from the flag on the model, so the shown selection holds through row
        // recycling and rebinding.
        Glide.with(context).load(stores.isIs_Selected() ? R.drawable.radio_check : R.drawable.radio_uncheck).into(holder.binding.imgcheck);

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
            binding.mcvStore.setOnClickListener(view -> {
                // indexOf finds the current store through the Stores equals method, so the match
                // depends on how Stores defines equality.
                int pos = storesList.indexOf(AppPref.getCurrentStore());
                // Tapping the row that is already the current store does nothing, and the listener
                // is not called.
                if (pos == getAdapterPosition()) {
                    return;
                }
                // pos is -1 when the current store is not in this list; in that case nothing is
                // cleared and only the tapped row becomes checked.
                if (pos != -1) {
                    storesList.get(pos).setIs_Selected(false);
                    notifyItemChanged(pos);
                }
                storesList.get(getAdapterPosition()).setIs_Selected(true);
                notifyItemChanged(getAdapterPosition());
                callBackListener.onItemClicked(itemView.getId(), getAdapterPosition());
            });
        }
    }
}
