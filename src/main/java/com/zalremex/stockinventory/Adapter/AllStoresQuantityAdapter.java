/*
 * Lists per-store item quantities in a RecyclerView, filling each row by data binding from an
 * AllStoreQuantityModel. The isFrom flag is fixed at construction and picks which of two row
 * layouts is visible when each holder is created. getOldQuantity lets the caller look up the
 * quantity already recorded for a store in the same list the rows are drawn from.
 */
package com.zalremex.stockinventory.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.databinding.ItemStoresQuantityBinding;
import com.zalremex.stockinventory.model.AllStoreQuantityModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AllStoresQuantityAdapter extends RecyclerView.Adapter<AllStoresQuantityAdapter.DataHolder> {

    Context context;
    List<AllStoreQuantityModel> storeQuantityModelList;
    /**
     * Only 1 shows the all-store layout; any other value shows the single-store card.
     */
    int isFrom = 0;

    public AllStoresQuantityAdapter(Context mContext, List<AllStoreQuantityModel> StoreQuantityModelList, int IsFrom) {
        this.context = mContext;
        this.storeQuantityModelList = StoreQuantityModelList;
        this.isFrom = IsFrom;
    }

    @NonNull
    @NotNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View newView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stores_quantity, parent, false);
        return new DataHolder(newView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DataHolder holder, int position) {
        holder.binding.setModel(storeQuantityModelList.get(position));
    }

    /**
     * Finds the first list element equal, by AllStoreQuantityModel's equals, to a model built from
     * storeId alone, and returns its quantity; with no match indexOf gives -1 and the method
     * returns 0.0.
     */
    public double getOldQuantity(String storeId) {
        AllStoreQuantityModel selected = new AllStoreQuantityModel(storeId);
        int index = storeQuantityModelList.indexOf(selected);
        return index != -1 ? storeQuantityModelList.get(index).getItemQuantity() : 0.0;
    }

    @Override
    public int getItemCount() {
        return storeQuantityModelList.size();
    }

    class DataHolder extends RecyclerView.ViewHolder {
        ItemStoresQuantityBinding binding;

        public DataHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Visibility is set once per holder rather than on every bind, which works because the
            // shown code never changes isFrom after construction; DataBindingUtil.bind returns
            // null for a view with no binding, hence the check.
            if (binding != null) {
                if (isFrom == 1) {
                    binding.llAllStore.setVisibility(View.VISIBLE);
                    binding.mcvStore.setVisibility(View.GONE);
                } else {
                    binding.llAllStore.setVisibility(View.GONE);
                    binding.mcvStore.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
