/*
 * Shows currency names as a single-choice list in which the chosen row shows a check icon and
 * every other row an unchecked icon. The chosen position lives in selectedItem, seeded by the
 * caller. A row click moves it, redraws the old and new rows, and then reports the position to the
 * callback listener so the caller can act on the new choice.
 */
package com.zalremex.stockinventory.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.CallbackListener.RecycleViewCallBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.databinding.RowCurrencyBinding;
import com.zalremex.stockinventory.model.CurrencyModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> {

    Context context;
    private List<CurrencyModel> currencyList;
    private RecycleViewCallBackListener listener;
    /**
     * Position of the checked row; if it matches no row, no row shows the check.
     */
    private int selectedItem;


    public CurrencyAdapter(Context mContext, List<CurrencyModel> CurrencyModelList, int selectPos, RecycleViewCallBackListener callBackListener) {
        this.context = mContext;
        this.currencyList = CurrencyModelList;
        this.listener = callBackListener;
        this.selectedItem = selectPos;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View newView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_currency, parent, false);
        return new ViewHolder(newView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        CurrencyModel model = currencyList.get(position);
        holder.binding.currencyName.setText(model.getCurrencyName());
        // The icon comes from the adapter's selection rather than from a flag on the model, so
        // each bind redraws it from scratch and a recycled row never keeps a stale check.
        if (selectedItem == position) {
            holder.binding.actionButton.setImageResource(R.drawable.ic_check);
        } else {
            holder.binding.actionButton.setImageResource(R.drawable.ic_unchecked);
        }
        holder.binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return currencyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RowCurrencyBinding binding;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            itemView.setOnClickListener(view -> {

                // Both rows must be rebound. With row 2 selected and row 5 tapped, notifying 2
                // swaps its icon back to unchecked and notifying 5 draws the check; the listener
                // runs only after the views are updated.
                int previousItem = selectedItem;
                selectedItem = getAdapterPosition();

                // below line is to notify our item is changed.
                notifyItemChanged(previousItem);
                notifyItemChanged(getAdapterPosition());
                listener.onItemClicked(view.getId(), getAdapterPosition());

            });
        }
    }
}
