/*
 * Shows expense entries as cards filled by data binding from ExpensesCombine models. A tap on a
 * card reports onItemClicked with the card's id and position. A tap on its more button reports
 * onItemLongClicked with that button and the position, so the caller handles both actions.
 * setExpensesListAdapter swaps in a whole new list.
 */
package com.zalremex.stockinventory.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.databinding.ItemExpensBinding;
import com.zalremex.stockinventory.model.ExpensesCombine;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ExpensesListAdapter extends RecyclerView.Adapter<ExpensesListAdapter.DataHolder> {

    Context context;
    List<ExpensesCombine> expensesList;
    OnItemClickBackListener callBackListener;

    public ExpensesListAdapter(Context mContext, List<ExpensesCombine> ExpensesList, OnItemClickBackListener Listener) {
        this.context = mContext;
        this.expensesList = ExpensesList;
        this.callBackListener = Listener;
    }


    @NonNull
    @NotNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View newView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expens, parent, false);
        return new DataHolder(newView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DataHolder holder, int position) {
        // All row content comes from the binding layout; the adapter sets no view state of its
        // own.
        holder.binding.setModel(expensesList.get(position));
    }

    @Override
    public int getItemCount() {
        return expensesList.size();
    }

    class DataHolder extends RecyclerView.ViewHolder {

        ItemExpensBinding binding;

        public DataHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            binding.mcvExpenses.setOnClickListener(view -> {
                callBackListener.onItemClicked(view.getId(), getAdapterPosition());
            });

            binding.mcvExpensesMore.setOnClickListener(view -> {
                // Passes the more button itself, so the caller receives the view that was tapped
                // rather than only an id.
                callBackListener.onItemLongClicked(binding.mcvExpensesMore, getAdapterPosition());
            });
        }
    }

    /**
     * Keeps the given list by reference and redraws every row; later edits to that list show only
     * after another notify.
     */
    public void setExpensesListAdapter(List<ExpensesCombine> expensesCombine) {
        this.expensesList = expensesCombine;
        notifyDataSetChanged();
    }
}
