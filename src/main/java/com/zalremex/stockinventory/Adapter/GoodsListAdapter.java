/*
 * Shows GoodsGroup folders and ItemCombine goods mixed in one RecyclerView, and picks each row's
 * layout from the class of its entry. How a goods row is drawn depends on isFrom, which is fixed
 * in the constructor, and on DocumentType, which setDocumentType changes. Taps are passed to
 * OnItemClickBackListener as a view id and a position. When multi-select mode is on, group taps
 * and both "more" buttons are ignored, and a tap on a goods card instead toggles its checked flag
 * and its entry in `selected`. Turning the mode off clears each goods row's flag as that row is
 * next bound, but `selected` is emptied only by setSelectedClear.
 */
package com.zalremex.stockinventory.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.roomDatabase.GoodsGroup;
import com.zalremex.stockinventory.databinding.ItemGroupBinding;
import com.zalremex.stockinventory.databinding.ItemGroupItemBinding;
import com.zalremex.stockinventory.model.ItemCombine;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view-type values returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int ITEM_TYPE_GROUP = 1;
    public static final int ITEM_TYPE_GROUP_ITEM = 2;

    Context context;
    List<Object> objectList;
    OnItemClickBackListener callBackListener;
    /**
     * isFrom picks one of two display modes for goods rows, 0 or 1; it is set only in the
     * constructor, and any other value skips both mode blocks in onBindViewHolder.
     */
    int post, isFrom;
    boolean isMultiSelectModeOn = false;
    List<Object> selected = new ArrayList<>();
    boolean selectAll = false;
    /**
     * The default of -1 matches none of the document types 1 to 4, so the amount text keeps
     * whatever data binding set until setDocumentType is called and the rows are rebound.
     */
    int DocumentType = -1;

    public GoodsListAdapter(Context mContext, List<Object> modelList, int from, OnItemClickBackListener Listener) {
        context = mContext;
        objectList = modelList;
        callBackListener = Listener;
        isFrom = from;
        selected.clear();
    }

    @NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_GROUP:
                return new DataHolderGroup(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false));
            case ITEM_TYPE_GROUP_ITEM:
                return new DataHolderItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_item, parent, false));
            default:
                return new DataHolderItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {

        // The entry is cast according to the holder's view type, and that view type was derived
        // from the class of this same entry.
        Object o = objectList.get(position);

        switch (holder.getItemViewType()) {
            case ITEM_TYPE_GROUP:

                DataHolderGroup dataHolderGroup = (DataHolderGroup) holder;
                GoodsGroup model = (GoodsGroup) o;

                dataHolderGroup.binding.setModel(model);
                dataHolderGroup.binding.executePendingBindings();

                // An empty or null group image falls back to the ic_folder drawable, which is
                // drawn without a circle crop.
                if (!TextUtils.isEmpty(model.getGroupImage())) {
                    Glide.with(context)
                            .load((AppConstants.getImageFolder() + "/" + model.getGroupImage()))
                            .circleCrop()
                            .into(dataHolderGroup.binding.imgGroup);
                } else {
                    Glide.with(context)
                            .load(R.drawable.ic_folder)
                            .into(dataHolderGroup.binding.imgGroup);
                }

                // The minimum-quantity value and its label are shown or hidden together.
                dataHolderGroup.binding.groupMiniQuantity.setVisibility(AppPref.isShowMiniQuantity() ? View.VISIBLE : View.GONE);
                dataHolderGroup.binding.txtMini.setVisibility(AppPref.isShowMiniQuantity() ? View.VISIBLE : View.GONE);

                // The text shows the purchase price and then the sale price, each in currency
                // format, separated by "/".
                dataHolderGroup.binding.groupAmount.setText((AppConstants.getAmountWithCurrencyFormat(model.getPurchasePrice()) + "/" + AppConstants.getAmountWithCurrencyFormat(model.getSalePrice())));

                // This uses the same strict comparison as the goods rows, here applied to the
                // group's totals, so a group exactly at its minimum keeps the normal colour.
                if (model.getGroupMiniQuantity() > model.getGroupItemQuantity()) {
                    dataHolderGroup.binding.groupItemQuantity.setTextColor(ColorStateList.valueOf(Color.parseColor(AppPref.getMiniQuantityColor())));
                } else {
                    dataHolderGroup.binding.groupItemQuantity.setTextColor(context.getResources().getColor(R.color.textColor1));
                }

                break;

            case ITEM_TYPE_GROUP_ITEM:

                DataHolderItem dataHolderItem = (DataHolderItem) holder;
                ItemCombine itemCombineModel = (ItemCombine) o;

                dataHolderItem.binding.setModel(itemCombineModel);
                dataHolderItem.binding.executePendingBindings();

                if (!TextUtils.isEmpty(itemCombineModel.getItemThumbnail())) {
                    Glide.with(context)
                            .load((AppConstants.getImageFolder() + "/" + itemCombineModel.getItemThumbnail()))
                            .circleCrop()
                            .into(dataHolderItem.binding.imgItemGroup);
                } else {
                    Glide.with(context)
                            .load(R.drawable.circle_image)
                            .into(dataHolderItem.binding.imgItemGroup);
                }

                // Mode 0 shows the price line and the minimum quantity, and colours the quantity
                // when it is below the minimum.
                if (isFrom == 0) {

                    // A value of 1 for getItemShow hides the price line; any other value shows it.
                    dataHolderItem.binding.itemShowAmountPrice.setVisibility(AppPref.getItemShow() == 1 ? View.GONE : View.VISIBLE);
                    dataHolderItem.binding.itemAmount.setVisibility(View.GONE);
                    dataHolderItem.binding.txtFolderName.setVisibility(View.GONE);
                    dataHolderItem.binding.itemMiniQuantity.setVisibility(AppPref.isShowMiniQuantity() ? View.VISIBLE : View.GONE);
                    dataHolderItem.binding.txtMini.setVisibility(AppPref.isShowMiniQuantity() ? View.VISIBLE : View.GONE);

                    if (itemCombineModel.getItemMaster().getItemMiniQuantity() > itemCombineModel.getItemQuantity()) {
                        dataHolderItem.binding.itemQuantity.setTextColor(ColorStateList.valueOf(Color.parseColor(AppPref.getMiniQuantityColor())));
                    } else {
                        dataHolderItem.binding.itemQuantity.setTextColor(context.getResources().getColor(R.color.textColor1));
                    }

                }

                // Mode 1 hides the price and minimum views and shows a per-document amount
                // instead, when the preference allows it.
                if (isFrom == 1) {

                    dataHolderItem.binding.itemMiniQuantity.setVisibility(View.GONE);
                    dataHolderItem.binding.txtMini.setVisibility(View.GONE);
                    dataHolderItem.binding.itemShowAmountPrice.setVisibility(View.GONE);
                    dataHolderItem.binding.itemAmount.setVisibility(AppPref.isShowAmountItem() ? View.VISIBLE : View.GONE);


                    // Document types 1, 3 and 4 price the row at the purchase price and type 2 at
                    // the sale price. For example, type 2 with a quantity of 3 and a sale price of
                    // 10 shows the formatted values of 10 and 30 as "10/30".
                    if (DocumentType == 1) {
                        dataHolderItem.binding.itemAmount.setText(calculateDocTypeWiseAmount(itemCombineModel.getItemQuantity(), itemCombineModel.getPurchasePrice()));
                    } else if (DocumentType == 2) {
                        dataHolderItem.binding.itemAmount.setText(calculateDocTypeWiseAmount(itemCombineModel.getItemQuantity(), itemCombineModel.getSalePrice()));
                    } else if (DocumentType == 3) {
                        dataHolderItem.binding.itemAmount.setText(calculateDocTypeWiseAmount(itemCombineModel.getItemQuantity(), itemCombineModel.getPurchasePrice()));
                    } else if (DocumentType == 4) {
                        dataHolderItem.binding.itemAmount.setText(calculateDocTypeWiseAmount(itemCombineModel.getItemQuantity(), itemCombineModel.getPurchasePrice()));

                        // Type 4 also replaces the quantity with "old => new", each formatted to
                        // the configured number of digits after the point, and draws it in red.
                        dataHolderItem.binding.itemQuantity.setText(AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), itemCombineModel.getOldQty()) +
                                " => " + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), itemCombineModel.getItemQuantity()));
                        dataHolderItem.binding.itemQuantity.setTextColor(Color.RED);
                    }


                    // The group name is shown only when the preference is on and the item actually
                    // has a group name.
                    dataHolderItem.binding.txtFolderName.setVisibility(AppPref.isShowItemsGroup() && !TextUtils.isEmpty(itemCombineModel.getGroupName()) ? View.VISIBLE : View.GONE);
                }

                // Once multi-select is off, each goods row loses its flag when it is bound. Rows
                // that are not rebound keep the flag until they scroll back into view or the list
                // is notified.
                if (!isMultiSelectModeOn) {
                    itemCombineModel.setChecked(false);
                }

                dataHolderItem.binding.mcvGoodsItem.setCardBackgroundColor(itemCombineModel.isChecked() ? context.getResources().getColor(R.color.textColor2) : context.getResources().getColor(R.color.white));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    class DataHolderGroup extends RecyclerView.ViewHolder {
        ItemGroupBinding binding;

        public DataHolderGroup(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.mcvGoodsFolder.setOnClickListener(view -> {
                // A holder whose row has been removed, or is not yet laid out, reports NO_POSITION
                // (-1), which is not a valid index into objectList.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                if (isMultiSelectModeOn) {
                    return;
                }

                // The clicked view's id is passed along, so the listener can tell a folder card
                // from a goods card at the same position.
                callBackListener.onItemClicked(view.getId(), getAdapterPosition());
            });

            binding.imgGroupMore.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (isMultiSelectModeOn) {
                    return;
                }

                // The "more" button is reported through onItemLongClicked, and the button view
                // itself is passed rather than its id.
                callBackListener.onItemLongClicked(binding.imgGroupMore, getAdapterPosition());
            });
        }
    }

    class DataHolderItem extends RecyclerView.ViewHolder {
        ItemGroupItemBinding binding;

        public DataHolderItem(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.mcvGoodsItem.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;


                // In multi-select mode a tap only toggles the selection and is never passed to the
                // listener.
                if (isMultiSelectModeOn) {

                    ItemCombine model = (ItemCombine) objectList.get(getAdapterPosition());
                    model.setChecked(!model.isChecked());

                    binding.mcvGoodsItem.setCardBackgroundColor(model.isChecked() ? context.getResources().getColor(R.color.textColor2) : context.getResources().getColor(R.color.white));

                    // Rows are told apart by identity: ItemCombine.equals compares TranId,
                    // which is the same '' for every goods row.
                    if (model.isChecked()) {
                        selected.add(model);
                    } else {
                        selected.removeIf(o -> o == model);
                    }

                } else {
                    callBackListener.onItemClicked(view.getId(), getAdapterPosition());
                }
            });

            binding.imgItemMore.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (isMultiSelectModeOn) {
                    return;
                }

                callBackListener.onItemLongClicked(binding.imgItemMore, getAdapterPosition());
            });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<Object> objectList) {
        this.objectList = objectList;
        notifyDataSetChanged();
    }

    /**
     * This does not redraw anything; the new type takes effect on the next bind, so call it before
     * setObjectList or before a notify.
     */
    public void setDocumentType(int documentType) {
        DocumentType = documentType;
    }

    @Override
    public int getItemViewType(int position) {
        Object o = objectList.get(position);
        // Any entry that is not an ItemCombine is given the group view type.
        if (o instanceof GoodsGroup) {
            return ITEM_TYPE_GROUP;
        } else if (o instanceof ItemCombine) {
            return ITEM_TYPE_GROUP_ITEM;
        } else {
            return ITEM_TYPE_GROUP;
        }
    }

    /**
     * This only sets the flag; cards that are already drawn keep their colour until they are
     * rebound.
     */
    public void setMultiSelectModeOn(boolean multiSelectModeOn) {
        isMultiSelectModeOn = multiSelectModeOn;
    }

    /**
     * Returns the adapter's own list, so the caller sees later picks and its changes affect the
     * adapter.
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

    /**
     * Changes only the stored flag, unlike setSelectAll, which also checks or unchecks every row,
     * shows the dialog and redraws.
     */
    public void setClearSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;

        // The loop runs in the callback passed to AllDialog.DataListProgressDialog, and the rows
        // are redrawn before dismissDialog closes it.
        AllDialog.DataListProgressDialog(context, () -> {

            for (Object object : objectList) {
                if (object instanceof ItemCombine) {
                    ItemCombine model = (ItemCombine) object;
                    model.setChecked(selectAll);

                    // By identity, and only once per row.
                    if (model.isChecked()) {
                        // The noneMatch check keeps a row that was already picked from being added
                        // again.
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

    /**
     * Returns "unit price/line total". For example, a quantity of 2.5 at a price of 4 gives the
     * formatted values of 4 and 10.
     */
    public String calculateDocTypeWiseAmount(double Qty, double price) {
        return ((AppConstants.getAmountWithCurrencyFormat(price) + "/" + AppConstants.getAmountWithCurrencyFormat(Qty * price)));
    }

}
