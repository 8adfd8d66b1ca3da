/*
 * Renders stock documents as cards, tinting each by document type from preference colours and, in
 * view type 1, writing a signed quantity. Tapping a card either reports it to the listener or,
 * while multi-select mode is on, toggles a checked flag stored on the DocumentCombine itself,
 * which getSelected later collects. In view type 0 a more button reports onItemLongClicked. The
 * current store is read from AppPref once, at construction, and drives the transfer lock and the
 * visibility of store names.
 */
package com.zalremex.stockinventory.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.databinding.ItemDocumentBinding;
import com.zalremex.stockinventory.model.DocumentCombine;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.DataHolder> {

    Context mContext;
    List<DocumentCombine> documentsList;
    OnItemClickBackListener listener;
    /**
     * This field, not onCreateViewHolder's parameter of the same name, decides the layout: 0 shows
     * the more button and 1 writes signed quantities.
     */
    int viewType;
    /**
     * Read once, so a store switch made after construction is not seen until a new adapter is
     * built.
     */
    Stores stores;
    /**
     * Checked flags live on the list's models, so they survive scrolling while this stays true.
     */
    boolean isMultiSelectModeOn = false;

    public DocumentListAdapter(Context context, List<DocumentCombine> DocumentList, int ViewType, OnItemClickBackListener callBackListener) {
        this.mContext = context;
        this.documentsList = DocumentList;
        this.listener = callBackListener;
        this.viewType = ViewType;
        this.stores = AppPref.getCurrentStore();
    }

    @NonNull
    @NotNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View newView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false);
        return new DataHolder(newView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DataHolder holder, int position) {
        DocumentCombine model = documentsList.get(position);
        holder.binding.setModel(documentsList.get(position));
        holder.binding.executePendingBindings();
        // Document types: 1 and 2 get the incoming or outgoing tint and a "+" or "-" prefix, 3 is
        // a transfer, 4 is stock taking. Only a transfer may show the lock, so a recycled row
        // starts without it.
        holder.binding.imgLock.setVisibility(View.GONE);
        switch (model.getDocumentType()) {
            case 1:
                holder.binding.imgPaid.setVisibility(View.VISIBLE);
                holder.binding.imgCircale.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppPref.getIncomingColor())));
                // Other view types leave docQuantity as the data binding set it.
                if (viewType == 1)
                    holder.binding.docQuantity.setText("+" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(),
                            model.getItemQuantity()));
                break;
            case 2:
                holder.binding.imgPaid.setVisibility(View.VISIBLE);
                holder.binding.imgCircale.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppPref.getOutgoingColor())));
                if (viewType == 1)
                    holder.binding.docQuantity.setText("-" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(),
                            model.getItemQuantity()));
                break;

            case 3:
                holder.binding.imgPaid.setVisibility(View.GONE);
                holder.binding.imgCircale.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppPref.getTransferColor())));

                // The lock appears only when the current store is the transfer's destination.
                if (stores.getStoreId().equals(model.getDestinationStoreId()))
                    holder.binding.imgLock.setVisibility(View.VISIBLE);
                else
                    holder.binding.imgLock.setVisibility(View.GONE);
                break;

            case 4:
                holder.binding.imgPaid.setVisibility(View.GONE);
                holder.binding.imgCircale.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppPref.getStockTakingColor())));

                if (viewType == 1) {
                    // No sign is added here: the value is the counted quantity minus the old one,
                    // so 12 counted against 15 gives -3 and 20 against 15 gives 5.
                    String _docQuantity = AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(),
                            (model.getItemQuantity() - model.getOldQty()));
                    holder.binding.docQuantity.setText((_docQuantity));
                }
                break;
        }

        // With multi-select off, binding a row clears its flag before the card colour is chosen,
        // so rows redrawn after leaving the mode lose their selection.
        if (!isMultiSelectModeOn)
            model.setChecked(false);

        holder.binding.mcvDocument.setCardBackgroundColor(model.isChecked() ?
                mContext.getResources().getColor(R.color.docSelect) :
                mContext.getResources().getColor(R.color.white));

        holder.binding.txtAmount.setVisibility(AppPref.isShowAmount() ? View.VISIBLE : View.GONE);
        // Store names show only when the current store id is "0".
        holder.binding.txtStoreName.setVisibility(stores.getStoreId().equals("0") ? View.VISIBLE : View.GONE);
        // isShowTimestamps chooses which of the two date formats the document time uses.
        holder.binding.txtDocTime.setText(AppConstants.getFormattedDate(model.getDocumentDateTime(), AppPref.isShowTimestamps() ? Constant.REMINDER_DATE_FORMAT : Constant.REMINDER_DATE_FORMAT_));

    }

    /**
     * Replaces the list reference, not its contents, and redraws every row.
     */
    public void setDocumentListAdapter(List<DocumentCombine> dataList) {
        this.documentsList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return documentsList.size();
    }

    class DataHolder extends RecyclerView.ViewHolder {
        ItemDocumentBinding binding;

        public DataHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            binding.mcvDocument.setOnClickListener(view -> {
                // A holder can get a click while its row is being removed or laid out; the
                // position is then NO_POSITION and no list index is valid.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                // Toggles and recolours this card directly without notifying the adapter, so the
                // flag and the card colour stay in step without a rebind.
                if (isMultiSelectModeOn) {

                    DocumentCombine combine = documentsList.get(getAdapterPosition());
                    combine.setChecked(!combine.isChecked());
                    binding.mcvDocument.setCardBackgroundColor(
                            combine.isChecked() ? mContext.getResources().getColor(R.color.docSelect)
                                    : mContext.getResources().getColor(R.color.white));

                } else {
                    listener.onItemClicked(view.getId(), getAdapterPosition());
                }

            });

            // INVISIBLE rather than GONE keeps the button's space, so the card layout is the same
            // in both view types.
            binding.mcvMore.setVisibility(viewType == 0 ? View.VISIBLE : View.INVISIBLE);

            // The listener is attached only in view type 0, where the button is visible, and it
            // passes the button itself to the listener along with the position.
            if (viewType == 0)
                binding.mcvMore.setOnClickListener(view -> {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The more button does nothing while multi-select mode is on.
                    if (isMultiSelectModeOn) return;
                    else listener.onItemLongClicked(binding.mcvMore, getAdapterPosition());
                });

        }
    }

    /**
     * Does not redraw rows: turning the mode off clears flags only as each row is next bound, so a
     * caller that wants the cards cleared must refresh the list.
     */
    public void setMultiSelectModeOn(boolean enabled) {
        this.isMultiSelectModeOn = enabled;
    }

    @NotNull
    public List<DocumentCombine> getSelected() {
        List<DocumentCombine> list = new ArrayList<>();
        for (DocumentCombine model : documentsList)
            if (model.isChecked())
                list.add(model);
        return list;
    }
}
