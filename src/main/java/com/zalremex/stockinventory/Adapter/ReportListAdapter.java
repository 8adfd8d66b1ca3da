/*
 * Lists ReportModel entries through data binding, with row content coming from the layout
 * expressions. A tap on a row's card goes to the OnItemClickBackListener with the row's view id
 * and adapter position. getList gives the caller the same list so it can look up the report.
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
import com.zalremex.stockinventory.databinding.ItemReportBinding;
import com.zalremex.stockinventory.model.ReportModel;

import java.util.List;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.DataHolder> {
    Context context;
    List<ReportModel> reportModelList;
    OnItemClickBackListener callBackListener;

    public ReportListAdapter(Context mContext, List<ReportModel> list, OnItemClickBackListener listener) {
        this.context = mContext;
        this.reportModelList = list;
        this.callBackListener = listener;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        ReportModel model = reportModelList.get(position);
        holder.binding.setModel(model);
    }

    @Override
    public int getItemCount() {
        return reportModelList.size();
    }

    /**
     * Returns the list the adapter holds, which is the one passed to the constructor.
     */
    public List<ReportModel> getList() {
        return reportModelList;
    }

    class DataHolder extends RecyclerView.ViewHolder {
        ItemReportBinding binding;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.mcvReports.setOnClickListener(view -> {
                // The id passed is that of the root row view, not of the tapped card.
                callBackListener.onItemClicked(itemView.getId(), getAdapterPosition());
            });
        }
    }
}
