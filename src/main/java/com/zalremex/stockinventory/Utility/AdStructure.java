/*
 * Gson model for the JSON that APIService.readJson returns. Each @SerializedName maps a JSON key
 * onto a private field, and most ad kinds come as a value field plus a matching type field,
 * neither parsed here. @Expose only has an effect when the Gson instance excludes fields without
 * it.
 */
package com.zalremex.stockinventory.Utility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdStructure {

    /**
     * Each annotated field is filled from the JSON key named in its annotation and stays null when
     * the key is absent.
     */
    @SerializedName("ad_type")
    @Expose
    private String mainAdType;

    @SerializedName("splash_full")
    @Expose
    private String splashFull;

    @SerializedName("splash_full_type")
    @Expose
    private String splashFullType;

    @SerializedName("banner")
    @Expose
    private String banner;

    @SerializedName("banner_type")
    @Expose
    private String bannerType;

    @SerializedName("native_ad")
    @Expose
    private String nativeAd;

    @SerializedName("native_type")
    @Expose
    private String nativeType;

    @SerializedName("app_open")
    @Expose
    private String appOpen;

    @SerializedName("app_open_type")
    @Expose
    private String appOpenType;

    @SerializedName("interstitial")
    @Expose
    private String interstitial;

    @SerializedName("interstitial_type")
    @Expose
    private String interstitialType;

    @SerializedName("rewarded")
    @Expose
    private String rewarded;

    @SerializedName("rewarded_type")
    @Expose
    private String rewardedType;

    /**
     * app_id and publisher_id are kept as plain strings, with no checking.
     */
    @SerializedName("app_id")
    @Expose
    private String appId;

    @SerializedName("publisher_id")
    @Expose
    private String publisherId;


    private long updateDateTime = 0;


    public String getAppOpen() {
        return appOpen;
    }

    public void setAppOpen(String appOpen) {
        this.appOpen = appOpen;
    }

    public String getAppOpenType() {
        return appOpenType;
    }

    public void setAppOpenType(String appOpenType) {
        this.appOpenType = appOpenType;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    public String getInterstitialType() {
        return interstitialType;
    }

    public void setInterstitialType(String interstitialType) {
        this.interstitialType = interstitialType;
    }

    public String getSplashFull() {
        return splashFull;
    }

    public void setSplashFull(String splashFull) {
        this.splashFull = splashFull;
    }

    public String getSplashFullType() {
        return splashFullType;
    }

    public void setSplashFullType(String splashFullType) {
        this.splashFullType = splashFullType;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(String nativeAd) {
        this.nativeAd = nativeAd;
    }

    public String getNativeType() {
        return nativeType;
    }

    public void setNativeType(String nativeType) {
        this.nativeType = nativeType;
    }

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
    }

    public String getRewardedType() {
        return rewardedType;
    }

    public void setRewardedType(String rewardedType) {
        this.rewardedType = rewardedType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getMainAdType() {
        return mainAdType;
    }

    public void setMainAdType(String mainAdType) {
        this.mainAdType = mainAdType;
    }

    public long getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(long updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
}
