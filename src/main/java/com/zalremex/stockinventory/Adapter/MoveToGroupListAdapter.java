/*
 * Lists GoodsGroup entries through data binding so one can be picked. A tap on any row passes the
 * row's view id and adapter position to the listener, which looks the group up in the same list.
 * No selection state is kept here.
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
import com.zalremex.stockinventory.database.roomDatabase.GoodsGroup;
import com.zalremex.stockinventory.databinding.ItemGroupBinding;

import java.util.List;

public class MoveToGroupListAdapter extends RecyclerView.Adapter<MoveToGroupListAdapter.DataHolder> {
    Context context;
    List<GoodsGroup> groupList;
    RecycleViewCallBackListener callBackListener;

    public MoveToGroupListAdapter(Context mContext, List<GoodsGroup> list, RecycleViewCallBackListener listener) {
        this.context = mContext;
        this.groupList = list;
        this.callBackListener = listener;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        // All row content comes from the layout's binding expressions on the model.
        holder.binding.setModel(groupList.get(position));

    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    class DataHolder extends RecyclerView.ViewHolder {
        ItemGroupBinding binding;


        public DataHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The whole row is clickable. The position is read at tap time, so it reflects any
            // moves made since the row was bound.
            itemView.setOnClickListener(view -> {
                callBackListener.onItemClicked(itemView.getId(), getAdapterPosition());
            });
        }
    }
}
