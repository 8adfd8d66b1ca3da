/*
 * Startup screen that decides when to leave and where to go. Pro users leave after a fixed
 * two-second delay. Others start Mobile Ads, ask the User Messaging Platform for consent, then
 * load and show an interstitial. They leave when the ad is dismissed or fails, or when a timeout
 * or retry fires. The Ad_Show flag is shared by all these paths: timeouts and retries act only
 * while it is true, and checkSysLock clears it so that only the first path to get there navigates.
 * Leaving goes through an optional device-credential check, then to the main screen or the terms
 * screen.
 */
package com.zalremex.stockinventory.Activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AdConstant;
import com.zalremex.stockinventory.Utility.App;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity {
    /**
     * Both static flags and the AdConstant ad counters are reset each time a SplashActivity
     * instance is created.
     */
    public static boolean isRated = false;
    public static boolean isRatedFlag = false;
    ActivitySplashBinding binding;
    Context context;
    ConsentInformation consentInformation;
    private InterstitialAd interstitialAd;
    /**
     * True while a timeout or retry may move on; cleared while the consent form or the ad is on
     * screen and once navigation starts.
     */
    boolean Ad_Show;
    private ConsentForm consentForm;

    public SplashActivity() {
        isRated = false;
        isRatedFlag = false;
        AdConstant.adCount = 0;
        AdConstant.adShown = 0;
    }

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.versionName.setText("1.8");
        context = SplashActivity.this;
    }

    @Override
    public void setViewListener() {

    }

    @Override
    public void setToolbar() {

    }

    @Override
    public void init() {
        if (AppPref.getProversion()) {
            // Arms the flag so the 2000 ms task moves on.
            Ad_Show = true;
            new Handler().postDelayed(new AdShowTimeoutTask(), 2000);
        } else {
            MobileAds.initialize(App.getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // Ad_Show starts false on this path, so this 12000 ms task acts only if afternpa has
            // already set it. For example, if the ad is still loading at 12 s, the task navigates
            // and the later onAdLoaded skips showing.
            new Handler().postDelayed(new AdShowTimeoutTask(), 12000);
            fornpa();
        }
    }

    class AdShowTimeoutTask implements Runnable {
        @Override
        public void run() {
            if (Ad_Show) {
                checkSysLock();
            }
        }
    }

    /**
     * Clearing the flag first makes any pending timeout or retry a no-op, so navigation happens
     * once.
     */
    private void checkSysLock() {
        Ad_Show = false;
        if (AppPref.isAppLock() && AppConstants.isDeviceSecure(SplashActivity.this)) {
            authenticateApp();
        } else {
            GoToMainScreen();
        }
    }

    /**
     * Asks for the device PIN, pattern or password. Success continues; cancelling or failing
     * finishes the activity, which closes the splash without opening anything.
     */
    private void authenticateApp() {
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        Intent i = km.createConfirmDeviceCredentialIntent(getResources().getString(R.string.unlock), getResources().getString(R.string.confirm_pattern));
        activityLauncher.launch(i, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                GoToMainScreen();
            } else {
                finish();
            }
        });
    }

    private void GoToMainScreen() {
        try {
            // Users who have not accepted the terms are sent to them before the main screen.
            if (AppPref.isIsTermOfService()) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            } else {
                startActivity(new Intent(getApplicationContext(), TermsServicesActivity.class));
            }
            // Finishing keeps Back from returning to the splash.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes consent status. An available form is loaded; no form or an error goes straight to
     * afternpa, so the ad step runs either way.
     */
    public void fornpa() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {

                    if (consentInformation.isConsentFormAvailable()) {
                        loadForm();
                    } else {
                        Log.d("CONSENT", "onConsentInfoUpdateFailure: NOTEE");
                        afternpa();
                    }

                },
                error -> {

                    Log.d("CONSENT", "onConsentInfoUpdateFailure: errorr  " + error);
                    afternpa();
                });
    }

    public void loadForm() {

        UserMessagingPlatform.loadConsentForm(
                this,
                consentForm -> {

                    this.consentForm = consentForm;
                    // With consent required, the flag is cleared so no timeout navigates while the
                    // form is on screen.
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        Ad_Show = false;

                        consentForm.show(
                                this,
                                formError -> {
                                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                        Log.d("CONSENT", "onConsentFormDismissed: consent");
                                        afternpa();
                                        return;
                                    }
                                    Log.d("CONSENT", "onConsentFormDismissed: dismiss consent");
                                    // Reloads the form after a dismissal without consent. If the status is
                                    // still REQUIRED it is shown again, otherwise the reload calls
                                    // afternpa.
                                    loadForm();
                                }
                        );
                    } else {
                        // Consent not required, or already given: go on to the ad.
                        afternpa();
                        Log.d("CONSENT", "onConsentFormDismissed: not consent");
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // A form that fails to load does not block startup.
                        Log.d("CONSENT", "onConsentFormDismissed: not error" + formError);
                        afternpa();
                    }
                }
        );
    }

    /**
     * Arms the flag and starts the interstitial load. If building or starting the request throws,
     * the app moves on at once.
     */
    public void afternpa() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            Ad_Show = true;
            InterstitialAd.load(this, AdConstant.AD_Full, adRequest, new SplashActivity.AdMobCallClass());
        } catch (Exception e) {
            checkSysLock();
        }
    }

    class AdMobCallClass extends InterstitialAdLoadCallback {
        public AdMobCallClass() {
        }

        @Override
        public void onAdLoaded(InterstitialAd loadedAd) {

            // Both a failed show and a dismissal continue to checkSysLock.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    checkSysLock();
                }

                public void onAdDismissedFullScreenContent() {

                    checkSysLock();
                }
            };

            interstitialAd = loadedAd;
            interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            // If a timeout already navigated, the flag is false and the ad is not shown.
            if (interstitialAd != null && Ad_Show) {
                // Cleared before showing so a timeout cannot navigate while the ad covers the
                // screen.
                Ad_Show = false;
                try {
                    interstitialAd.show(SplashActivity.this);
                } catch (Exception e) {
                    checkSysLock();
                }

            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {

            // After a failed load, waits three seconds and then moves on unless another path
            // already has.
            new Handler().postDelayed(new AdRetryTask(), 3000);
        }

        class AdRetryTask implements Runnable {
            @Override
            public void run() {
                if (Ad_Show) {
                    checkSysLock();
                }
            }
        }
    }


}
