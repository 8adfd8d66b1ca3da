/*
 * Shows a list of Headers as selectable rows in a RecyclerView, inflating item_export_report for
 * each entry. Binding picks a tick or an unchecked radio image from each header's isSelected flag
 * and collapses headers whose isVisible is false. Taps on the image reach the listener as the row
 * position.
 */
package com.zalremex.stockinventory.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.CallbackListener.OnItemOptionClickListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.databinding.ItemExportReportBinding;

import java.util.List;

public class ExportreportAdapter  extends RecyclerView.Adapter<ExportreportAdapter.myView>{
    Context context;
    List<Headers> list;
    OnItemOptionClickListener listener;

    public ExportreportAdapter(Context context, List<Headers> list, OnItemOptionClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public myView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_export_report, parent, false);
        return new myView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myView holder, int position) {
        if(list.get(position).isVisible()){
            holder.binding.mainLain.setVisibility(View.VISIBLE);
            // Visible rows get full width and content height, which undoes the zero height a
            // recycled hidden row may still carry.
            holder.binding.mainLain.setLayoutParams(new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            if(list.get(position).isSelected){
            holder.binding.img.setImageDrawable(context.getResources().getDrawable(R.drawable.tick,null));
            }else{
            holder.binding.img.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_uncheck,null));

            }
            holder.binding.setRowModel(list.get(position));
        }else{
            holder.binding.mainLain.setVisibility(View.GONE);
            // A hidden row keeps its slot in the list but takes no space, because it is both GONE
            // and given a height of 0.
            holder.binding.mainLain.setLayoutParams(new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0));

        }

        // Applies the row model now instead of on the next frame, so a recycled row does not
        // briefly show its previous header.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class myView extends RecyclerView.ViewHolder {
        ItemExportReportBinding binding;

        public myView(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.mcvImg.setOnClickListener(view -> {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is
                // being removed, so the listener may receive -1.
                listener.onItemOptionClick(getAdapterPosition());
            });

        }
    }
}
