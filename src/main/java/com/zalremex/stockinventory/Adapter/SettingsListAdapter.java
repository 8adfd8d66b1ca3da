/*
 * Shows a fixed array of settings rows, each with a name and a Glide-loaded icon taken from its
 * RowModel. A tap passes the row's view id and adapter position to the listener, which maps the
 * position back to the array entry. The array length sets the row count, and the array is not
 * changed here.
 */
package com.zalremex.stockinventory.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.CallbackListener.RecycleViewCallBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.databinding.ItemSettingsBinding;
import com.zalremex.stockinventory.model.RowModel;

public class SettingsListAdapter extends RecyclerView.Adapter<SettingsListAdapter.DataHolder> {
    Context context;
    RowModel[] settingsList;
    RecycleViewCallBackListener listener;

    public SettingsListAdapter(Context mContext, RowModel[] list, RecycleViewCallBackListener callBackListener) {
        this.context = mContext;
        this.settingsList = list;
        this.listener = callBackListener;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        holder.binding.settingsItemName.setText(settingsList[position].getName());
        // Each bind starts a new Glide load into the row's image view, which replaces any load
        // still pending from a previous use of that recycled view.
        Glide.with(context).load(settingsList[position].getImgId()).into(holder.binding.imgItemCover);
    }

    @Override
    public int getItemCount() {
        return settingsList.length;
    }

    class DataHolder extends RecyclerView.ViewHolder {
        ItemSettingsBinding binding;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The adapter position is read at click time rather than captured at bind time.
            itemView.setOnClickListener(view -> listener.onItemClicked(view.getId(), getAdapterPosition()));
        }
    }
}
