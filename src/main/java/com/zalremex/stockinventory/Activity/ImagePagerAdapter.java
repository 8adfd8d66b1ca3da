/*
 * Pages through item images in a ViewPager, inflating one page per ItemImages entry and loading
 * its file with Glide. Pages are added to the container as they are created and removed when the
 * pager discards them.
 */
package com.zalremex.stockinventory.Activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.database.roomDatabase.ItemImages;
import com.zalremex.stockinventory.databinding.PagerImageBinding;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    Context context;
     List<ItemImages> list;


    public ImagePagerAdapter(Context context, List<ItemImages> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast assumes that the page root returned by instantiateItem is a CardView.
        container.removeView((CardView) object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PagerImageBinding binding;
        binding = DataBindingUtil.inflate(LayoutInflater.from( context), R.layout.pager_image, container, false);
        ItemImages model = list.get(position);
        // An image with an empty item id is loaded from the "Temp" folder, and an image that has
        // one is loaded from "Images"; either way the path is the folder plus "/" plus the image
        // name.
        Glide.with(context).load(TextUtils.isEmpty(model.getItemId()) ? AppConstants.getFolder("Temp")+"/"+model.getImageName() : AppConstants.getFolder("Images")+"/"+model.getImageName()).into(binding.pagerimg);

        container.addView(binding.getRoot());
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (CardView)  object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so changes to the
        // list show up even when the page count stays the same.
        return POSITION_NONE;
    }
}
