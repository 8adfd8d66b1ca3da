/*
 * Static helpers for showing ads. At class load the ad unit ids come from native methods in
 * native-lib. loadBanner puts an adaptive anchored banner into a container unless the pro version
 * is active, using getAdSize to turn the window width into dp. populateMedium binds a loaded
 * NativeAd's assets into the child views of a NativeAdView.
 */
package com.zalremex.stockinventory.Utility;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalremex.stockinventory.R;

public class AdConstant {

    // The native library must be loaded before the ad unit ids are read from it.
    static {
        System.loadLibrary("native-lib");
    }
    /**
     * Read once at class initialisation, after the static block loads the library, and kept until
     * reassigned.
     */
    public static String AD_Full = strADFULL();
    public static String Ad_Banner = strADBanner();
    public static String AD_Native = strAdNative();
    public static int adCount = 0;
    public static int adShown = 0;
    public static int adLimit = 2;

    /**
     * frmContainer is the whole ad area, hidden for pro users or on load failure; frmShimmer is
     * hidden once an ad loads; frmBanner hosts the AdView. Any exception is printed and leaves the
     * views as they were.
     */
    public static void loadBanner(Activity activity, final FrameLayout frmContainer, final FrameLayout frmShimmer, FrameLayout frmBanner) {
        try{
            if (AppPref.getProversion()) {
                frmContainer.setVisibility(View.GONE);
            }
            else{

                // A new AdView is created and added to frmBanner on each call, so calling twice on
                // one container adds a second banner.
                AdView adView = new AdView(activity);
                adView.setAdUnitId(Ad_Banner);
                frmBanner.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();

                // The size is set before loadAd, since the request is sent with the view's current
                // size.
                AdSize smallAdSize = AdConstant.getAdSize(activity);
                adView.setAdSize(smallAdSize);
                adView.loadAd(adRequest);

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        frmShimmer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("banner", "onAdFailedToLoad - " + adError.getCode());
                        // Hiding the container on failure leaves no empty ad slot.
                        frmContainer.setVisibility(View.GONE);
                    }
                });

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns an anchored adaptive banner for the window width in dp, truncated to an int; e.g.
     * 1080 px at density 2.75 gives 392.7 dp, passed as 392.
     */
    public static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        float widthPixels;
        float density;

        // From API 30 the width comes from the current window bounds; older versions use the
        // default display's metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect rect = windowMetrics.getBounds();
            widthPixels = rect.width();
            density = activity.getResources().getDisplayMetrics().density;
        } else {
            // This part of the 'else' statement is deprecated in API level
            // 30. However, we need it to display banner ads on older devices.
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            widthPixels = outMetrics.widthPixels;
            density = outMetrics.density;
        }

        float widthDp = widthPixels / density;

        // Get adaptive ad size and return for setting on the ad view.

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) widthDp);
    }

    /**
     * The ids looked up must exist in the native ad layout and have the types cast to below,
     * TextView, MediaView and ImageView, or a ClassCastException or NullPointerException follows.
     */
    public static void populateMedium(NativeAd unifiedNativeAd, NativeAdView unifiedNativeAdView) {
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.contentad_headline));
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.contentad_image));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.contentad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.contentad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.contentad_logo));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.contentad_advertiser));

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        unifiedNativeAdView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((TextView) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());


        NativeAd.Image recent = unifiedNativeAd.getIcon();

        // The icon is optional; when the ad has none its view is hidden, and when it has one the
        // view is made visible again.
        if (recent == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(recent.getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }


        // Called last, after all asset views are registered and filled, so the view registers the
        // ad with its complete set of views.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
    }

    /**
     * Native methods resolved from native-lib, returning the ad unit id strings.
     */
    private static native String strADBanner();

    private static native String strADFULL();

    private static native String strAdNative();
}
