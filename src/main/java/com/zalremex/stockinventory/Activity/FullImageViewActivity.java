/*
 * Full-screen image viewer. It takes a list of ItemImages and a start position from the intent and
 * shows them in a ViewPager, with a horizontal thumbnail strip kept in step. Tapping a thumbnail
 * moves the pager. Selecting a page stores the position in imgPosition, passes it to the strip
 * adapter and scrolls the strip. init must create the pager before the strip; the pager's listener
 * uses imageAdapter only when a page changes.
 */
package com.zalremex.stockinventory.Activity;

import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.zalremex.stockinventory.Adapter.ImageAdapter;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.roomDatabase.ItemImages;
import com.zalremex.stockinventory.databinding.ActivityFullImageViewBinding;

import java.util.List;

public class FullImageViewActivity extends BaseActivity {
    ActivityFullImageViewBinding binding;
    List<ItemImages> allImage;

    ImagePagerAdapter imagePagerAdapter;
    ImageAdapter imageAdapter;
    int imgPosition = 0;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_image_view);

        // Both extras are read here, before init builds the pager and strip from them.
        allImage = getIntent().getParcelableArrayListExtra("ItemImages");
        imgPosition = getIntent().getIntExtra("imagePos", 0);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, "", binding.toolbar);
    }

    @Override
    public void init() {
        setUpViewPager();
        setImageRecyclerView();
    }

    @Override
    public void setViewListener() {

    }

    public void setImageRecyclerView() {
        binding.rvItemImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvItemImages.setHasFixedSize(true);
        // A thumbnail tap moves the pager. That fires onPageSelected, which updates the strip
        // adapter through the pager listener.
        imageAdapter = new ImageAdapter(this, allImage, imgPosition, (first, position) -> {
            binding.viewPager.setCurrentItem(position);
            binding.rvItemImages.scrollToPosition(position);
        });
        binding.rvItemImages.setAdapter(imageAdapter);
        binding.rvItemImages.scrollToPosition(imgPosition);
    }

    private void setUpViewPager() {
        imagePagerAdapter = new ImagePagerAdapter(this, allImage);
        binding.viewPager.setAdapter(imagePagerAdapter);
        // The start page is set before the listener is registered, so the listener does not run
        // while imageAdapter is still null.
        binding.viewPager.setCurrentItem(imgPosition);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                imgPosition = pos;
                imageAdapter.setPost(pos);
                binding.rvItemImages.scrollToPosition(imgPosition);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


}
