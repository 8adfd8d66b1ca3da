/*
 * Lists report files from FileModel entries. Each row shows an icon chosen by file name, a
 * relative time derived from the last modified date and a formatted size. A tap on the card goes
 * to the OnItemClickBackListener as a click, and a tap on the more button goes to it as a long
 * click, both with the adapter position; the caller resolves the FileModel from its own list.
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
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.TimeAgo;
import com.zalremex.stockinventory.databinding.ItemReportFileBinding;
import com.zalremex.stockinventory.model.FileModel;

import java.util.List;

public class LocalReportAdapter extends RecyclerView.Adapter<LocalReportAdapter.DataHolder>{
    Context context;
    List<FileModel> reportList;
    OnItemClickBackListener callBackListener;

    public LocalReportAdapter(Context mContext, List<FileModel> list, OnItemClickBackListener listener) {
        this.context = mContext;
        this.reportList = list;
        this.callBackListener = listener;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        FileModel model = reportList.get(position);
        holder.binding.setModel(model);
        // Any name containing ".pdf" anywhere gets the PDF icon, and every other file gets the
        // spreadsheet icon whatever its extension: "stock.pdf" gets pdf, while "stock.csv" gets
        // xls.
        holder.binding.imgReport.setImageResource(model.getFileName().contains(".pdf") ? R.drawable.pdf : R.drawable.xls);
        holder.binding.tvTime.setText(TimeAgo.DateDifference(model.getLastModifiedDate()));
        holder.binding.tvSize.setText(AppConstants.getFileSize(model.getSize()));
    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    class DataHolder extends RecyclerView.ViewHolder{
        ItemReportFileBinding binding;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The first argument is the card's view id, not the row's.
            binding.mcvFileReport.setOnClickListener(view -> callBackListener.onItemClicked(view.getId(), getAdapterPosition()));
            // The more button reports through onItemLongClicked and passes the button view itself
            // rather than an id.
            binding.mcvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBackListener.onItemLongClicked(binding.mcvMore,getAdapterPosition());
                }
            });
        }
    }
}
