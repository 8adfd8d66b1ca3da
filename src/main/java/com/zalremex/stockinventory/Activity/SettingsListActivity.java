/*
 * Shows the current store's name and a two-column grid of settings categories. Tapping an entry
 * opens a settings screen, the premium screen or a backup and restore choice. Non-pro users also
 * get a native ad loaded into a card at the top. setBinding must run before setToolbar, init and
 * the ad callbacks, because all of them write into binding. The stores and nativeAd fields are
 * shared between the toolbar setup, the ad callbacks, the post-restore refresh and onDestroy.
 */
package com.zalremex.stockinventory.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalremex.stockinventory.Adapter.SettingsListAdapter;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AdConstant;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.backupRestore.BackupRestore;
import com.zalremex.stockinventory.backupRestore.BackupRestoreProgress;
import com.zalremex.stockinventory.backupRestore.OnBackupRestore;
import com.zalremex.stockinventory.backupRestore.RestoreDriveListActivity;
import com.zalremex.stockinventory.backupRestore.RestoreRowModel;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.databinding.ActivitySettingsListBinding;
import com.zalremex.stockinventory.model.RowModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SettingsListActivity extends BaseActivity {
    ActivitySettingsListBinding binding;
    /**
     * Current store whose name fills the header; it is replaced with a fresh database copy after a
     * restore.
     */
    Stores stores;
    private BackupRestore backupRestore;
    private BackupRestoreProgress progressDialog;
    /**
     * Ad now on screen, kept so it can be destroyed when a newer ad replaces it or when the
     * activity is destroyed.
     */
    NativeAd nativeAd;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_list);
        // Requested as soon as the layout exists, since the load callbacks write into
        // binding.cardAdView.
        refreshAd();
    }

    @Override
    public void setViewListener() {

    }

    @Override
    public void setToolbar() {
        try {
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.setNavigationIcon(R.drawable.ic_back);
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        stores = AppPref.getCurrentStore();
        binding.txtCurrentStoreName.setText(stores.getStoreName());
    }

    @Override
    public void init() {
        backupRestore = new BackupRestore(this);
        progressDialog = new BackupRestoreProgress(this);
        // The display names also serve as routing keys: setRecyclerView switches on them by exact
        // string. Renaming "Price" or "Backup and Restore" would send that entry to the default
        // SettingsActivity branch instead.
        RowModel[] modelArray = new RowModel[]{
                new RowModel("General Settings", R.drawable.settings_general),
                new RowModel("Document Properties", R.drawable.settings_view),
                new RowModel("Goods Properties", R.drawable.settings_goods_properties),
                new RowModel("Price", R.drawable.settings_price),
                new RowModel("Backup and Restore", R.drawable.settings_backup)
        };
        setRecyclerView(modelArray);

    }
    /**
     * Builds a native ad request for non-pro users and hides the ad card for pro users. A loaded
     * ad is inflated into a medium native layout and placed in the card. A failed load hides the
     * card.
     */
    public void refreshAd() {
        try {
            if (!AppPref.getProversion()) {
                AdLoader.Builder builder = new AdLoader.Builder(this, AdConstant.AD_Native);
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // Show the ad.
                        if (SettingsListActivity.this.isDestroyed()) {
                            unifiedNativeAd.destroy();
                            return;
                        }
                        // Releases the previous ad before replacing it, so at most one ad is held
                        // at a time.
                        if (SettingsListActivity.this.nativeAd != null) {
                            SettingsListActivity.this.nativeAd.destroy();
                        }
                        SettingsListActivity.this.nativeAd = unifiedNativeAd;
                        if (SettingsListActivity.this.nativeAd != null) {
                            try {
                                @SuppressLint("InflateParams")
                                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_admob_native_medium_new, null);
                                AdConstant.populateMedium(nativeAd, adView);
                                // Clears the card first so a second load shows one ad, not two
                                // stacked views.
                                binding.cardAdView.removeAllViews();
                                binding.cardAdView.addView(adView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                // Video ads start muted.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build();

                builder.withNativeAdOptions(adOptions);
                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Hiding the card leaves no empty ad space when nothing loads.
                        binding.cardAdView.setVisibility(View.GONE);
                        Log.d("FailToLoad", "" + loadAdError);
                    }
                }).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                // Pro users get no ad request at all.
                binding.cardAdView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        // Releases the held ad, if any, before the activity is torn down.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
    public void setRecyclerView(RowModel[] myListData) {
        binding.rvSettingsList.setHasFixedSize(true);
        // Two columns: the five entries from init fill three rows, with the last entry alone.
        binding.rvSettingsList.setLayoutManager(new GridLayoutManager(this, 2));
        // The click position indexes straight into myListData, so the adapter's order must match
        // the array.
        SettingsListAdapter adapter = new SettingsListAdapter(this, myListData, (view, position) -> {
            switch (myListData[position].getName()) {
                case "Price":
                    // Price settings need the pro version; without it the user is sent to the
                    // premium screen.
                    if (AppPref.getProversion()) {
                        startActivity(new Intent(mContext, SettingsActivity.class).putExtra("settingsName", myListData[position].getName()));
                    } else {
                        startActivity(new Intent(mContext, PremiumActivity.class));
                    }
                    break;
                case "Backup and Restore":
                    // Backup and restore are also pro-only; pro users get a dialog whose clicked
                    // row id picks backup or restore.
                    if (AppPref.getProversion()) {// OpenBackupOptions
                        AllDialog.backupRestoreOptionDialog(mContext, clickItem -> {
                            if (clickItem == R.id.rlBackupNext) {
                                backupData();// BackupOpen
                            }
                            if (clickItem == R.id.rlRestoreNext) {
                                // The restore list is launched 300 ms later on the main looper,
                                // not from inside the dialog callback.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    Intent intent = new Intent(getApplicationContext(), RestoreDriveListActivity.class);
                                    activityLauncher.launch(intent, result -> {
                                        if (result.getResultCode() == Activity.RESULT_OK) {
                                            // isUpdate false means the restore screen changed
                                            // nothing, so the store is not reloaded.
                                            boolean isUpdate = result.getData().getBooleanExtra("isUpdate", false);
                                            if (!isUpdate) {
                                                return;
                                            }
                                            RefreshAfterRestoreData();
                                        }
                                    });
                                }, 300);
                            }
                        });
                    } else {
                        startActivity(new Intent(mContext, PremiumActivity.class));
                    }

                    break;
                default:
                    startActivity(new Intent(mContext, SettingsActivity.class).putExtra("settingsName", myListData[position].getName()));
                    break;
            }

        });
        binding.rvSettingsList.setAdapter(adapter);
    }

    /**
     * Runs a backup through BackupRestore and shows a success or failure toast from onSuccess;
     * getList is left empty because a backup returns no restore list.
     */
    private void backupData() {
        backupRestore.backupRestore(progressDialog, false, true, null, false, new OnBackupRestore() {
            @Override
            public void getList(ArrayList<RestoreRowModel> list) {

            }

            @Override
            public void onSuccess(boolean isSuccess) {
                if (isSuccess) {
                    AppConstants.showToast(getString(R.string.export_successfully));
                } else {
                    AppConstants.showToast(getString(R.string.failed_to_export));
                }
            }
        });
    }

    /**
     * Called after a restore that changed data. Under a progress dialog it reloads the current
     * store from the database on an IO thread and saves it to preferences. Back on the main thread
     * it closes the dialog, updates the header and raises four static refresh flags in Constant.
     */
    public void RefreshAfterRestoreData() {
        AllDialog.DataListProgressDialog(mContext, () -> {
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            // The callable's true result is not read; the subscriber only needs to know the reload
            // finished.
            compositeDisposable.add(Observable.fromCallable(() -> {
                stores = database.storesDao().getCurrentStores();
                AppPref.setCurrentStore(stores);
                return true;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((success) -> {
                AllDialog.dismissDialog();
                binding.txtCurrentStoreName.setText(stores.getStoreName());

                // Marks goods amounts, document counts, expenses and user counts for reloading now
                // that the restored data differs.
                Constant.REFRESH_GOODS_AMOUNT = true;
                Constant.REFRESH_DOCUMENTS_COUNT = true;
                Constant.REFRESH_EXPENSES = true;
                Constant.REFRESH_USER_COUNT = true;
            }));
        });
    }
}
