/*
 * Shows a grid of item photos loaded with Glide. When isFromCall is 0, the user can also toggle a
 * checked state per photo and delete photos from the list. Checked and deleted images are gathered
 * in the shared selected list, which the screen reads back through getSelected, and every card tap
 * is also passed to the callback listener. The adapter changes the caller's list in place, both
 * the checked flags and removed entries, so the caller sees those changes in the list it passed
 * in.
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
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.database.roomDatabase.ItemImages;
import com.zalremex.stockinventory.databinding.ItemImagesBinding;

import java.util.ArrayList;
import java.util.List;

public class ImagesListAdapter extends RecyclerView.Adapter<ImagesListAdapter.DataHolder> {
    Context context;
    List<ItemImages> imageList;
    /**
     * Holds the images the user has checked or deleted. It persists across binds and is read by
     * the caller through getSelected.
     */
    List<ItemImages> selected = new ArrayList<>();
    RecycleViewCallBackListener callBackListener;
    /**
     * Mode flag. Only 0 enables checking and the delete overlay; any other value makes taps just
     * report to the listener.
     */
    int isFromCall;
    boolean selectAll = false;

    public ImagesListAdapter(Context mContext, int isFrom, List<ItemImages> list, RecycleViewCallBackListener listener) {
        this.context = mContext;
        this.imageList = list;
        this.callBackListener = listener;
        this.isFromCall = isFrom;
        this.selected.clear();
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_images, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        ItemImages images = imageList.get(position);
        // An image with an empty item id is read from the "Temp" folder, and any other image from
        // the "Images" folder, with the stored file name appended.
        Glide.with(context).load(TextUtils.isEmpty(images.getItemId()) ?
                        AppConstants.getFolder("Temp") + "/" + images.getImageName() :
                        AppConstants.getFolder("Images") + "/" + images.getImageName())
                .into(holder.binding.imgProductItem);

        // Visibility is set only in mode 0. Rows are recycled, so both views must be reset here or
        // a reused row would keep the previous image's overlay.
        if (isFromCall == 0) {
            holder.binding.imgDelete.setVisibility(images.isChecked() ? View.VISIBLE : View.GONE);
            holder.binding.llTransLayer.setVisibility(!images.isChecked() ? View.GONE : View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return imageList.size();
    }

    class DataHolder extends RecyclerView.ViewHolder {
        ItemImagesBinding binding;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            binding.mcvImage.setOnClickListener(view -> {
                // Taps that arrive while the row is being removed or rebound have no position, so
                // they are ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (isFromCall == 0) {
                    ItemImages images = imageList.get(getAdapterPosition());
                    images.setChecked(!images.isChecked());
                    binding.imgDelete.setVisibility(images.isChecked() ? View.VISIBLE : View.GONE);
                    binding.llTransLayer.setVisibility(!images.isChecked() ? View.GONE : View.VISIBLE);

                    // Keeps selected in step with the checked flag so that getSelected matches
                    // what is shown.
                    if (images.isChecked()) {
                        selected.add(images);
                    } else {
                        selected.remove(images);
                    }
                }

                // The listener is called in every mode; in mode 0 it runs after the check state
                // has already flipped.
                callBackListener.onItemClicked(itemView.getId(), getAdapterPosition());
            });
            binding.imgDelete.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // This local variable shadows the selected field, which is why the field is
                // written as ImagesListAdapter.this.selected below.
                ItemImages selected = imageList.get(getAdapterPosition());
                int pos = imageList.indexOf(selected);
                if (pos != -1) {
                    // Mark as deleted and keep it in the selection so the caller can process it
                    selected.setDelete(true);
                    if (!ImagesListAdapter.this.selected.contains(selected)) {
                        ImagesListAdapter.this.selected.add(selected);
                    }
                    // The image is removed from the backing list before notifying. Notifying a
                    // removal and then a range change makes later rows rebind with their new
                    // positions: for example, removing index 2 of 5 images notifies removal at 2
                    // and a change of 4 rows starting at 2.
                    imageList.remove(pos);
                    notifyItemRemoved(pos);
                    notifyItemRangeChanged(pos, imageList.size());
                }
            });
        }
    }

    public List<ItemImages> getSelected() {
        return selected;
    }

    /**
     * Sets every image's checked flag to the given value and adds it to or removes it from
     * selected without creating duplicates, then refreshes all rows. The work runs as the callback
     * handed to AllDialog.DataListProgressDialog, and AllDialog.dismissDialog is called once the
     * loop and refresh are done.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        AllDialog.DataListProgressDialog(context, () -> {
            for (ItemImages images : imageList) {
                images.setChecked(selectAll);
                if (images.isChecked()) {
                    if (!selected.contains(images)) {
                        selected.add(images);
                    }
                } else {
                    selected.remove(images);
                }
            }
            notifyDataSetChanged();
            AllDialog.dismissDialog();
        });
    }
}
