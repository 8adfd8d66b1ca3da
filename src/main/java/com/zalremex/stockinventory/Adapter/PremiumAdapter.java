/*
 * Shows premium options from PremiumModel entries, each with a Glide-loaded image and a card that
 * is enabled only while the option is enabled and not yet purchased. Card taps go as the adapter
 * position to the onIclickpostion listener given through setIclickpostion, so that setter has to
 * be called before any card can be tapped.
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
import com.zalremex.stockinventory.CallbackListener.onIclickpostion;
import com.zalremex.stockinventory.CallbackListener.onPopupClick;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.databinding.LayoutAdapterProBinding;
import com.zalremex.stockinventory.model.PremiumModel;

import java.util.List;

public class PremiumAdapter extends RecyclerView.Adapter<PremiumAdapter.ViewHolder> {
    private final Context context;
    private final List<PremiumModel> premiumModelList;
    private onPopupClick click;
    private onIclickpostion iclickpostion;
    public int mCheckedPostion = -1;


    public PremiumAdapter(Context context, List<PremiumModel> premiumModelList) {
        this.context = context;
        this.premiumModelList = premiumModelList;
    }

    public void setClick(onPopupClick click) {
        this.click = click;
    }

    public void setIclickpostion(onIclickpostion iclickpostion) {
        this.iclickpostion = iclickpostion;
    }

    /**
     * Returns the list passed to the constructor, so changes made through it show up on the next
     * bind.
     */
    public List<PremiumModel> getItemList() {
        return premiumModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_pro, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setData(premiumModelList.get(position));
        // A disabled card does not fire its click listener on touch, so disabled or purchased
        // options cannot be tapped.
        holder.binding.cardView.setEnabled(premiumModelList.get(position).isEnable() && !premiumModelList.get(position).isPurchase());
        // The ic_camera drawable is shown while the image loads.
        Glide.with(context).load(premiumModelList.get(position).getImageId())
                .placeholder(R.drawable.ic_camera)
                .into(holder.binding.imgView);
        // Applies the binding right away, so the row shows its data in this frame rather than
        // waiting for the next binding pass.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return premiumModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        public LayoutAdapterProBinding binding;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            binding = DataBindingUtil.bind(view);
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iclickpostion.onIclickLisner(getAdapterPosition());
                }
            });
        }
    }
}
