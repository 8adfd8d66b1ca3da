package com.zalremex.stockinventory.Activity;

import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.databinding.ActivityHelpBinding;

/**
 * Shows the help page of one screen. The caller passes the screen's name as "title" and the file
 * name of its hint image in assets as "HelpHint"; the image is put into AppConstants.help in
 * place of "#imageName".
 */
public class HelpActivity extends BaseActivity {
    public static final String ASSET_URL = "file:///android_asset/";
    ActivityHelpBinding binding;
    String title;
    String helpHint;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        title = getIntent().getStringExtra("title");
        helpHint = getIntent().getStringExtra("HelpHint");
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, TextUtils.isEmpty(title) ? "" : title, binding.toolbar);
    }

    @Override
    public void init() {
        String html = AppConstants.help.replace("#imageName", ASSET_URL + (helpHint == null ? "" : helpHint));
        // The asset base URL lets the page load its image from the app's assets.
        binding.webView.loadDataWithBaseURL(ASSET_URL, html, "text/html", "UTF-8", null);
    }

    @Override
    public void setViewListener() {

    }
}
