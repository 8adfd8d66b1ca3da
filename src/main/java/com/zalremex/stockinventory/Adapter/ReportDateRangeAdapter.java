/*
 * Shows report date ranges as cards, with one card highlighted as selected. The selected index is
 * held only in this adapter. A tap moves it, rebinds the old and new rows so their colors swap,
 * and then reports the tap to the listener.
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
import com.zalremex.stockinventory.databinding.ItemReportDateRangeBinding;
import com.zalremex.stockinventory.model.ReportDateRangeModel;

import java.util.List;

public class ReportDateRangeAdapter extends RecyclerView.Adapter<ReportDateRangeAdapter.DataHolder> {
    Context context;
    List<ReportDateRangeModel> reportDateRangeModelList;
    RecycleViewCallBackListener callBackListener;
    /**
     * Zero-based index of the row to highlight.
     */
    private int selectedItem;

    public ReportDateRangeAdapter(Context mContext, List<ReportDateRangeModel> list, int selectedPos, RecycleViewCallBackListener listener) {
        this.context = mContext;
        this.reportDateRangeModelList = list;
        this.callBackListener = listener;
        // selectedPos is treated as one-based: 3 selects row 2, and both 0 and 1 select row 0. A
        // negative value yields an index that matches no row, so nothing is highlighted.
        this.selectedItem = (selectedPos - 1) == -1 ? 0 : selectedPos - 1;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_date_range, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        ReportDateRangeModel model = reportDateRangeModelList.get(position);
        holder.binding.setModel(model);
        // Both branches set all three colors; otherwise a recycled row would keep the highlight of
        // the row it showed before.
        if (selectedItem == position) {
            holder.binding.mcvReports.setCardBackgroundColor(context.getResources().getColor(R.color.toolbar));
            holder.binding.mcvReports.setStrokeColor(context.getResources().getColor(R.color.toolbar));
            holder.binding.txtName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.binding.mcvReports.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            holder.binding.mcvReports.setStrokeColor(context.getResources().getColor(R.color.divider));
            holder.binding.txtName.setTextColor(context.getResources().getColor(R.color.textColor1));
        }
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return reportDateRangeModelList.size();
    }

    class DataHolder extends RecyclerView.ViewHolder {
        ItemReportDateRangeBinding binding;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.mcvReports.setOnClickListener(view -> {
                // The old index is saved before being overwritten so that its row can be redrawn
                // without the highlight.
                int prvSelect = selectedItem;
                selectedItem = getAdapterPosition();
                notifyItemChanged(prvSelect);
                notifyItemChanged(getAdapterPosition());
                callBackListener.onItemClicked(itemView.getId(), getAdapterPosition());
            });
        }
    }
}
