package com.zalremex.stockinventory.Activity;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.databinding.ActivityTermsServicesBinding;

/**
 * First-run agreement screen, reached from the splash while the terms have not been accepted.
 * The two cards open the privacy policy and the terms of service in the browser; accepting stores
 * the flag, so the splash goes straight to the dashboard from then on.
 */
public class TermsServicesActivity extends BaseActivity {
    ActivityTermsServicesBinding binding;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_services);
    }

    @Override
    public void setToolbar() {

    }

    @Override
    public void init() {

    }

    @Override
    public void setViewListener() {
        binding.tvPrivacyPolicy.setOnClickListener(v -> AppConstants.openUrl(mContext, AppConstants.PRIVACY_POLICY_URL));
        binding.tvTerms.setOnClickListener(v -> AppConstants.openUrl(mContext, AppConstants.TERMS_OF_SERVICE_URL));
        // The agreement card shows the same terms of service.
        binding.tvAgreement.setOnClickListener(v -> AppConstants.openUrl(mContext, AppConstants.TERMS_OF_SERVICE_URL));
        binding.addeptContinue.setOnClickListener(v -> {
            AppPref.setIsTermOfService(true);
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        });
    }
}
