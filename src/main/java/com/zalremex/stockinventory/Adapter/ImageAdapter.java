/*
 * Shows a row of item images and highlights the one at index pos. Tapping a card moves the
 * highlight to it, redraws only the old and new cards, and then reports the position to
 * RecycleViewCallBackListener. setPost moves the highlight from outside the adapter. An image
 * whose item id is empty or null loads from the "Temp" folder, and any other image loads from the
 * "Images" folder.
 */
package com.zalremex.stockinventory.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.CallbackListener.RecycleViewCallBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.database.roomDatabase.ItemImages;
import com.zalremex.stockinventory.databinding.RowImageItemBinding;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyView> {

    Context context;
    List<ItemImages> list;
    /**
     * The highlighted index; a value outside 0 to size minus 1, such as -1, highlights no card.
     */
    int pos;
    RecycleViewCallBackListener callBackListener;

    public ImageAdapter(Context context, List<ItemImages> list, int pos, RecycleViewCallBackListener Listener) {
        this.context = context;
        this.list = list;
        this.callBackListener = Listener;
        this.pos = pos;
    }

    public void setPost(int pos) {
        this.pos = pos;
        // Redraws every row, because the old index is overwritten without being kept.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(context).inflate(R.layout.row_image_item, parent, false);
        MyView vh = new MyView(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, final int position) {

        // The chosen card takes the toolbar colour and every other card is transparent, set on
        // each bind so recycled cards do not keep a highlight.
        if (pos == position) {
            holder.binding.cards.setCardBackgroundColor(context.getResources().getColor(R.color.toolbar));
        } else {
            holder.binding.cards.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

        ItemImages model = list.get(position);

        Glide.with(context)
                .load((TextUtils.isEmpty(model.getItemId()) ? (AppConstants.getFolder("Temp") + "/" + model.getImageName()) : (AppConstants.getFolder("Images") + "/" + model.getImageName())))
                .into(holder.binding.imgSrc);

        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyView extends RecyclerView.ViewHolder {
        RowImageItemBinding binding;

        public MyView(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(view -> {

                // The old index is kept before pos is overwritten, so the two notifies redraw both
                // the card losing the highlight and the card gaining it; tapping the card that is
                // already highlighted notifies the same position twice.
                int p = pos;
                pos = getAdapterPosition();
                notifyItemChanged(p);
                notifyItemChanged(getAdapterPosition());
                callBackListener.onItemClicked(view.getId(), getAdapterPosition());
            });
        }
    }


}
