/*
 * Draws colour swatches, one per colour string, and reports which swatch was tapped to the
 * callback listener by its adapter position. The adapter keeps no selection state of its own, so
 * any highlighting belongs to the caller.
 */
package com.zalremex.stockinventory.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.CallbackListener.RecycleViewCallBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.databinding.ItemColorBinding;

import org.jetbrains.annotations.NotNull;

public class DocumentColorAdapter extends RecyclerView.Adapter<DocumentColorAdapter.DataHolder> {

    Context context;
    String[] docColorList;
    RecycleViewCallBackListener listener;


    public DocumentColorAdapter(Context mContext, String[] DocColor, RecycleViewCallBackListener callBackListener) {
        this.context = mContext;
        this.docColorList = DocColor;
        this.listener = callBackListener;
    }

    @NonNull
    @NotNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View newView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new DataHolder(newView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DataHolder holder, int position) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for strings it cannot read, so every entry of the array must be
        // in such a form.
        holder.binding.layoutDocColor.setBackgroundColor(Color.parseColor(docColorList[position]));
    }


    @Override
    public int getItemCount() {
        return docColorList.length;
    }

    class DataHolder extends RecyclerView.ViewHolder {
        ItemColorBinding binding;

        public DataHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            // The view id passed is that of the whole row, so the listener tells swatches apart
            // only by position.
            itemView.setOnClickListener(view -> {
                listener.onItemClicked(view.getId(), getAdapterPosition());
            });
        }
    }
}
