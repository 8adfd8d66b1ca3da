package com.zalremex.stockinventory.backupRestore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.databinding.RestoreItemBinding;

import java.util.List;

/**
 * Rows of the Drive backup list. The adapter keeps the caller's list instance, so changes made to
 * it show after a notify. A tap on the delete icon reports type 2; a tap on the restore icon or
 * anywhere else on the row reports type 1.
 */
public class RestoreAdapter extends RecyclerView.Adapter<RestoreAdapter.ViewHolder> {
    public static final int TYPE_RESTORE = 1;
    public static final int TYPE_DELETE = 2;

    private final Context context;
    private final List<RestoreRowModel> list;
    private final OnRecyclerItemClick onRecyclerItemClick;

    public RestoreAdapter(Context context, List<RestoreRowModel> list, OnRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.list = list;
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RestoreItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.restore_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RestoreRowModel model = list.get(position);
        holder.binding.txtName.setText(model.getName());
        holder.binding.txtDate.setText(model.getDate());
        holder.binding.txtSize.setText(model.getSize());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RestoreItemBinding binding;

        public ViewHolder(RestoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.imgDelete.setOnClickListener(v -> click(TYPE_DELETE));
            binding.imgRestore.setOnClickListener(v -> click(TYPE_RESTORE));
            binding.getRoot().setOnClickListener(v -> click(TYPE_RESTORE));
        }

        private void click(int type) {
            // The position is read at tap time; a row being removed reports NO_POSITION and is
            // ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onRecyclerItemClick != null) {
                onRecyclerItemClick.onClick(position, type);
            }
        }
    }
}
