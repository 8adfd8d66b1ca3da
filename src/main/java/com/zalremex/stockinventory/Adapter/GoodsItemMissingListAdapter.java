/*
 * Shows a flat list of ItemCombine goods rows as cards with a thumbnail and a quantity, and lets
 * the user tap cards to pick rows. Each pick is held in two places that the code keeps in step:
 * the row model's checked flag and the adapter's `selected` list. Callers read the list through
 * getSelected and empty it with setSelectedClear. setSelectAll gives every goods row the same
 * checked state and then redraws the whole list. Binding and tap handling cast each entry to
 * ItemCombine without checking its type.
 */
package com.zalremex.stockinventory.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.databinding.ItemGroupItemBinding;
import com.zalremex.stockinventory.model.ItemCombine;

import java.util.ArrayList;
import java.util.List;

public class GoodsItemMissingListAdapter extends RecyclerView.Adapter<GoodsItemMissingListAdapter.DataHolderItem> {

    Context context;
    List<Object> objectList;
    OnItemClickBackListener callBackListener;

    /**
     * Holds the checked rows in the order they were picked, and is matched by reference, so two
     * distinct models are never confused with each other.
     */
    List<Object> selected = new ArrayList<>();
    /**
     * Records only the last value passed to setSelectAll; toggling single rows leaves it
     * unchanged.
     */
    boolean selectAll = false;

    /**
     * The list is kept by reference, so entries the caller adds to modelList appear after the next
     * notify.
     */
    public GoodsItemMissingListAdapter(Context mContext, List<Object> modelList, OnItemClickBackListener Listener) {
        context = mContext;
        objectList = modelList;
        callBackListener = Listener;
        selected.clear();
    }

    @NonNull
    @Override
    public DataHolderItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataHolderItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_item, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull DataHolderItem holder, int position) {

        ItemCombine model = (ItemCombine) objectList.get(position);
        holder.binding.setModel(model);
        holder.binding.executePendingBindings();

        // TextUtils.isEmpty treats null as empty too, so a row with no thumbnail falls back to the
        // circle_image drawable, which is drawn without a crop; a thumbnail "a.jpg" loads from the
        // image folder path plus "/a.jpg".
        if (!TextUtils.isEmpty(model.getItemThumbnail())) {
            Glide.with(context)
                    .load((AppConstants.getImageFolder() + "/" + model.getItemThumbnail()))
                    .circleCrop()
                    .into(holder.binding.imgItemGroup);
        } else {
            Glide.with(context)
                    .load(R.drawable.circle_image)
                    .into(holder.binding.imgItemGroup);
        }

        // In this list the amount and folder name are hidden on every row; the minimum quantity is
        // shown only when the preference enables it.
        holder.binding.itemAmount.setVisibility(View.GONE);
        holder.binding.txtFolderName.setVisibility(View.GONE);
        holder.binding.itemMiniQuantity.setVisibility(AppPref.isShowMiniQuantity() ? View.VISIBLE : View.GONE);

        // The comparison is strict: with a minimum of 5 and a quantity of 4 the preference colour
        // is used, but a quantity of 5 keeps the normal colour. Color.parseColor throws
        // IllegalArgumentException if the stored string is not a colour it can parse.
        if (model.getItemMaster().getItemMiniQuantity() > model.getItemQuantity()) {
            holder.binding.itemQuantity.setTextColor(ColorStateList.valueOf(Color.parseColor(AppPref.getMiniQuantityColor())));
        } else {
            holder.binding.itemQuantity.setTextColor(context.getResources().getColor(R.color.textColor1));
        }

        // The colour is set from the flag on every bind, so a recycled card does not keep the
        // colour of the row it showed before.
        holder.binding.mcvGoodsItem.setCardBackgroundColor(model.isChecked() ? context.getResources().getColor(R.color.textColor2) : context.getResources().getColor(R.color.white));

    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    class DataHolderItem extends RecyclerView.ViewHolder {
        ItemGroupItemBinding binding;

        public DataHolderItem(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The listener is set once per holder and looks up the row at tap time, so it acts on
            // whichever model is bound to the card when it is tapped.
            binding.mcvGoodsItem.setOnClickListener(view -> {
                ItemCombine model = (ItemCombine) objectList.get(getAdapterPosition());
                model.setChecked(!model.isChecked());

                // Only this card is recoloured directly, without a notify, so the rest of the list
                // does not redraw.
                binding.mcvGoodsItem.setCardBackgroundColor(model.isChecked() ? context.getResources().getColor(R.color.textColor2) : context.getResources().getColor(R.color.white));

                // Rows are told apart by identity: ItemCombine.equals compares TranId, which is
                // the same '' for every goods row.
                if (model.isChecked()) {
                    selected.add(model);
                } else {
                    selected.removeIf(o -> o == model);
                }
            });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<Object> objectList) {
        // Replaces the list and redraws every row; `selected` is not emptied here and can still
        // hold models from the previous list.
        this.objectList = objectList;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes the caller makes to it change the adapter's
     * selection.
     */
    public List<Object> getSelected() {
        return selected;
    }

    public void setSelectedClear() {
        this.selected.clear();
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;

        // The work runs in the callback passed to AllDialog.DataListProgressDialog and ends with
        // notifyDataSetChanged and then dismissDialog, so the rows are redrawn before the dialog
        // closes.
        AllDialog.DataListProgressDialog(context, () -> {

            for (Object object : objectList) {
                if (object instanceof ItemCombine) {
                    ItemCombine model = (ItemCombine) object;
                    model.setChecked(selectAll);

                    // By identity, and only once per row.
                    if (model.isChecked()) {
                        // The noneMatch check means rows that were already picked by a tap, or by
                        // an earlier select-all, are not added a second time.
                        if (selected.stream().noneMatch(o -> o == model)) {
                            selected.add(model);
                        }
                    } else {
                        selected.removeIf(o -> o == model);
                    }
                }
            }

            notifyDataSetChanged();
            AllDialog.dismissDialog();
        });
    }

}
