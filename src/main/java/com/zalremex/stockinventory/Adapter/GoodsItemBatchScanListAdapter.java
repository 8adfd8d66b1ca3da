/*
 * Lists items found by a batch scan with a single choice shown by radio images. Rows are held as
 * plain Objects, but each is cast to ItemCombine when bound and filled by data binding. Each row
 * gets a circular thumbnail from the app image folder or a placeholder, and a folder label only
 * when the item has a group. A tap moves selectedItem, redraws the old and new rows, and then
 * reports the position to the listener.
 */
package com.zalremex.stockinventory.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.databinding.ItemBatchGoodsItemBinding;
import com.zalremex.stockinventory.model.ItemCombine;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GoodsItemBatchScanListAdapter extends RecyclerView.Adapter<GoodsItemBatchScanListAdapter.DataHolderItem> {

    Context context;
    List<Object> objectList;
    OnItemClickBackListener callBackListener;
    /**
     * Starts at -1, so no row shows the checked radio until the first tap.
     */
    private int selectedItem;

    public GoodsItemBatchScanListAdapter(Context mContext, List<Object> modelList, OnItemClickBackListener Listener) {
        this.context = mContext;
        this.objectList = modelList;
        this.callBackListener = Listener;
        this.selectedItem = -1;
    }

    @NonNull
    @NotNull
    @Override
    public DataHolderItem onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View newView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batch_goods_item, parent, false);
        return new DataHolderItem(newView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DataHolderItem holder, int position) {
        // Every element must be an ItemCombine; any other type throws ClassCastException here.
        ItemCombine model = (ItemCombine) objectList.get(position);
        holder.binding.setModel(model);

        // Glide loads the radio image on every bind, so a recycled row always gets the image for
        // its current position.
        if (selectedItem == position)
            Glide.with(context).load(R.drawable.radio_check).into(holder.binding.imgCheck);
        else
            Glide.with(context).load(R.drawable.radio_uncheck).into(holder.binding.imgCheck);

        // The thumbnail is a file name joined to the image folder path and rounded by circleCrop;
        // an empty or null name falls back to circle_image.
        if (!TextUtils.isEmpty(model.getItemThumbnail()))
            Glide.with(context).load(AppConstants.getImageFolder() + "/" + model.getItemThumbnail()).circleCrop().into(holder.binding.imgItemGroup);
        else
            Glide.with(context).load(R.drawable.circle_image).into(holder.binding.imgItemGroup);

        // Hides the folder label for items with no group name, so no empty label is shown.
        if (TextUtils.isEmpty(model.getGroupName()))
            holder.binding.txtFolderName.setVisibility(View.GONE);
        else
            holder.binding.txtFolderName.setVisibility(View.VISIBLE);

        // Applies the new model's bindings now instead of on the next frame, so the row is correct
        // before it is measured.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    class DataHolderItem extends RecyclerView.ViewHolder {
        ItemBatchGoodsItemBinding binding;

        public DataHolderItem(@NonNull @NotNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            binding.mcvBatchGoodsItem.setOnClickListener(view -> {

                // Rebinding both rows moves the check. With row 1 selected and row 4 tapped, row 1
                // redraws unchecked and row 4 checked, and only then is the listener told.
                int previousItem = selectedItem;
                selectedItem = getAdapterPosition();

                // below line is to notify our item is changed.
                notifyItemChanged(previousItem);
                notifyItemChanged(getAdapterPosition());
                callBackListener.onItemClicked(view.getId(), getAdapterPosition());

            });
        }
    }
}
