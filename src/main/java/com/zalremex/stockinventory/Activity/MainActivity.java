/*
 * Runs the dashboard screen of the inventory app. It shows store-scoped stock, expense, document
 * and contact figures read synchronously through the Room DAOs, hosts the navigation drawer, and
 * launches child screens whose results trigger partial refreshes. Child screens raise the shared
 * Constant.REFRESH_* flags, and refreshDashboard re-queries only the flagged sections and then
 * clears those flags. A store id of "0" removes the store filters, so the figures cover every
 * store. Static members hold one preloaded interstitial ad and the listener other screens pass to
 * BackPressedAd, while queryBilling checks both product types and updates the stored pro flag.
 */
package com.zalremex.stockinventory.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalremex.stockinventory.CustomClass.StoresDialogFragment;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AdConstant;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.App;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.Utility.adBackScreenListener;
import com.zalremex.stockinventory.backupRestore.BackupRestore;
import com.zalremex.stockinventory.backupRestore.BackupRestoreProgress;
import com.zalremex.stockinventory.backupRestore.OnBackupRestore;
import com.zalremex.stockinventory.backupRestore.RestoreDriveListActivity;
import com.zalremex.stockinventory.backupRestore.RestoreRowModel;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.databinding.ActivityMainBinding;
import com.zalremex.stockinventory.model.DashboardTotalQty;
import com.zalremex.stockinventory.model.DocumentCombine;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Read by the billing setup callback, which skips the purchase queries once this activity has
     * been collected or is finishing.
     */
    WeakReference<MainActivity> mainActivityWeakReference;
    MainActivity mainActivity;
    Stores stores;
    DashboardTotalQty totalQty;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Static so that ad callbacks created inside the static LoadAd can reach it; it holds the
     * callback of whichever screen last called BackPressedAd, and BackScreen invokes it.
     */
    private static adBackScreenListener mAdBackScreenListener;

    private BackupRestore backupRestore;
    private BackupRestoreProgress progressDialog;
    ActivityMainBinding binding;

    /**
     * isPurchased becomes true if either purchase query finds a purchased item; isSubsResult and
     * isProResult record which of the two queries has answered, and queryPurchase combines all
     * three.
     */
    boolean isPurchased = false,isSubsResult = false, isProResult = false;
    /**
     * Static so one preloaded ad is shared by every caller; null means no ad is ready, and it is
     * cleared once an ad has been shown or has failed to show.
     */
    private static InterstitialAd admob_interstitial;

    @Override
    public void setBinding() {
        // Must run before setToolbar and init, because both read views from binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        try {
            // A failure to delete temp files is only logged, so the dashboard still opens.
            AppConstants.DeleteTempFile(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setToolbar() {
        // The welcome title replaces a store-specific title; home is enabled without the up arrow
        // so the drawer toggle can supply its own icon.
        setToolbarData(false, getString(R.string.welcome_back), binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.drawerLayout.addDrawerListener(mDrawerToggle);
        setupDrawerToggle();
        // Plays the animated pro badge from a raw GIF resource.
        Glide.with(mContext).asGif().load(R.raw.pro).into(binding.imgPro);
    }

    @Override
    public void init() {
        backupRestore = new BackupRestore(MainActivity.this);
        progressDialog = new BackupRestoreProgress(MainActivity.this);
        AppConstants.setDefaultEntary();

        mainActivity = this;
        // Must be set before queryBilling, whose asynchronous callback dereferences this
        // reference.
        mainActivityWeakReference = new WeakReference<>(mainActivity);
        LoadAd();
        queryBilling();

        // stores has to be loaded before setData, because every store-scoped query below reads
        // stores.getStoreId().
        stores= AppPref.getCurrentStore();
        binding.txtStoreName.setText(stores.getStoreName());
        setData();
        binding.swSystemAppLock.setChecked(AppPref.isAppLock());
    }

    /**
     * Lets the waiting screen continue first, then preloads a replacement ad only while adCount is
     * below adLimit and no ad is cached.
     */
    private static void BackScreen() {
        if (mAdBackScreenListener != null) {
            mAdBackScreenListener.BackScreen();
        }
        if (AdConstant.adCount < AdConstant.adLimit) {
            if (admob_interstitial == null) {
                LoadAd();
            }
        }
    }

    /**
     * Shows the cached ad only when adShown is even, so at most every other back press shows one.
     * With adShown 0 and an ad ready, the ad shows and adShown becomes 1. The next press sees 1,
     * so the listener runs at once through BackScreen and adShown becomes 2. After an ad is shown,
     * the listener runs later, from onAdDismissedFullScreenContent. If show throws, BackScreen
     * runs immediately, and both counters still advance.
     */
    public static void BackPressedAd(Activity mActivity, adBackScreenListener pAdBackScreenListener) {

        mAdBackScreenListener = pAdBackScreenListener;
        if (admob_interstitial != null && AdConstant.adShown % 2 == 0) {
            try {
                admob_interstitial.show(mActivity);
            } catch (Exception e) {
                BackScreen();
            }
            AdConstant.adCount++;
            AdConstant.adShown++;
        } else {
            AdConstant.adShown++;
            BackScreen();
        }
    }

    public static void LoadAd() {
        try {
            // Pro users never get an ad loaded, so admob_interstitial stays null and BackPressedAd
            // always takes the no-ad path.
            if (AppPref.getProversion())
                return;

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    BackScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    BackScreen();
                    // Clearing the failed ad lets the next BackScreen load a new one.
                    admob_interstitial = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    admob_interstitial = null;
                }
            };

            AdRequest adRequest = new AdRequest.Builder().build();
            // Uses the application context because this static method has no activity, and the
            // loaded ad can outlive the screen that requested it.
            InterstitialAd.load(App.getContext(), AdConstant.AD_Full, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    admob_interstitial = interstitialAd;
                    admob_interstitial.setFullScreenContentCallback(fullScreenContentCallback);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // A failed load leaves no ad; a later BackScreen retries while the count limit
                    // allows.
                    admob_interstitial = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void queryBilling() {

        // Queries purchases only after the connection reports OK; a disconnect is ignored, so the
        // stored pro flag keeps its previous value.
        App.getBillingClient().startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                try {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        if (mainActivityWeakReference.get() != null && !mainActivityWeakReference.get().isFinishing()) {
                            // Both product types are queried, and each answer marks its own result
                            // flag, which queryPurchase needs before it can clear pro status.
                            queryPurchase(BillingClient.ProductType.SUBS);
                            queryPurchase(BillingClient.ProductType.INAPP);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Asks asynchronously for the owned purchases of one product type and folds the answer into
     * the shared purchase flags on the UI thread.
     */
    boolean queryPurchase(String skuType) {

        App.getBillingClient().queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(skuType).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    // Both query callbacks update the shared flags on the main thread, so the
                    // check for both answers never sees a half-applied update.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (purchases != null && purchases.size() > 0) {
                                for (Purchase purchase : purchases) {
                                    // Only purchases in the PURCHASED state grant pro; pending
                                    // ones are skipped.
                                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                                        isPurchased = true;
                                        AppPref.setProVersion(true);
                                        // Grants pro immediately and acknowledges any purchase not
                                        // yet acknowledged.
                                        if (!purchase.isAcknowledged()) {
                                            acknowledgePurchase(purchase);
                                        }
                                    }
                                }
                            }

                            if (skuType.equals(BillingClient.ProductType.SUBS)) {
                                isSubsResult = true;
                            }

                            if (skuType.equals(BillingClient.ProductType.INAPP)) {
                                isProResult = true;
                            }

                            // Both product types answered and nothing was purchased
                            if (isSubsResult && isProResult) {
                                if (!isPurchased) {
                                    AppPref.setProVersion(false);
                                }
                            }
                        }
                    });

                }
            }
        });

        return false;
    }

    void acknowledgePurchase(Purchase purchase) {

        // The acknowledgement is tied to the purchase token.
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        App.getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                billingResult.getResponseCode();
            }
        });

    }

    /**
     * Fills every dashboard figure with blocking DAO reads on the calling thread. The expense
     * total is prefixed with the currency symbol and uses the price decimal setting; quantity uses
     * the quantity decimal setting. Customer and supplier counts take no store id, so they are the
     * same for every store; 1 and 2 match the "type" extras passed to UserActivity.
     */
    public void setData() {
        binding.expensesTotal.setText(AppPref.getCurrencySymbol() + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), database.storesDao().getDashboardStoreExpense(stores.getStoreId())));
        totalQty = database.storesDao().getDashboardTotalQty(new SimpleSQLiteQuery(getQueryGoodsTotalAndQtyTotal()));
        binding.txtTotalQty.setText(AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalQty.getItemQuantity()));
        binding.txtTotalValue.setText(AppConstants.getAmountWithCurrencyFormat(totalQty.getAmount()));
        binding.documentCount.setText(AppConstants.getCountFormatter(database.storesDao().getDashboardDocumentCount(stores.getStoreId())));
        binding.customerCount.setText(AppConstants.getCountFormatter(database.storesDao().getDashboardUserCount(1)));
        binding.supplierCount.setText(AppConstants.getCountFormatter(database.storesDao().getDashboardUserCount(2)));
    }

    /**
     * Each flag is reset before its section is re-read, so one request causes one refresh, and
     * sections whose flags are not set keep their current text. REFRESH_USER_COUNT is the only
     * flag that updates two views.
     */
    public void refreshDashboard() {

        if (Constant.REFRESH_GOODS_AMOUNT) {
            Constant.REFRESH_GOODS_AMOUNT = false;
            totalQty = database.storesDao().getDashboardTotalQty(new SimpleSQLiteQuery(getQueryGoodsTotalAndQtyTotal()));
            binding.txtTotalQty.setText(AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalQty.getItemQuantity()));
            binding.txtTotalValue.setText(AppConstants.getAmountWithCurrencyFormat(totalQty.getAmount()));
        }

        if (Constant.REFRESH_DOCUMENTS_COUNT) {
            Constant.REFRESH_DOCUMENTS_COUNT = false;
            binding.documentCount.setText(AppConstants.getCountFormatter(database.storesDao().getDashboardDocumentCount(stores.getStoreId())));
        }

        if (Constant.REFRESH_USER_COUNT) {
            Constant.REFRESH_USER_COUNT = false;
            binding.customerCount.setText(AppConstants.getCountFormatter(database.storesDao().getDashboardUserCount(1)));
            binding.supplierCount.setText(AppConstants.getCountFormatter(database.storesDao().getDashboardUserCount(2)));
        }

        if (Constant.REFRESH_EXPENSES) {
            Constant.REFRESH_EXPENSES = false;
            binding.expensesTotal.setText(AppPref.getCurrencySymbol() + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), database.storesDao().getDashboardStoreExpense(stores.getStoreId())));
        }

    }

    /**
     * Builds the SQL for total stock quantity and value. For each item, ItemQty is the incoming
     * (type 1) plus transferred-in (type 3) quantity, minus outgoing (type 2), minus the transfer
     * subtotal. stockTaking sums oldQty minus ItemQuantity over type 4 rows. The item's stock is
     * ItemQty minus stockTaking, valued at ItemPurchasePrise, and the outer query sums these over
     * all items. Example: in 10, out 3, no transfers, and a stock take from 7 to 6 give 7 − 1 = 6
     * units; at price 5 that is 30.
     */
    public String getQueryGoodsTotalAndQtyTotal() {
        // Type 3 rows count toward their destination store and all other rows toward their own
        // store. This fragment is appended straight after the Document join condition, so it
        // narrows that LEFT JOIN rather than the WHERE clause.
        String queryStore_ItemMaster = stores.getStoreId().equals("0") ? "" :
                " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = '" + stores.getStoreId() + "'";

        // Narrows the transfer subquery join in the same way; both fragments are empty for store
        // "0".
        String queryStore_transferTrx = stores.getStoreId().equals("0") ? "" :
                " and (CASE WHEN DocumentType = 3 THEN TF.DestinationStoreId ELSE TF.StoreId END) =  '" + stores.getStoreId() + "'";

        // The ifnull wrappers turn items with no matching transactions into 0 instead of NULL. The
        // TF subquery totals type 3 quantities per item, limited to transfers whose source is the
        // current store when one is selected, so transferred-out stock is subtracted.
        return "SELECT Sum(totalQty)ItemQuantity,SUM(totalAmount) amount FROM (\n" +
                "\tSELECT ifnull(ItemQty-stockTaking,0) totalQty, ifnull(ItemQty-stockTaking,0) *  ItemPurchasePrise totalAmount FROM (\n" +
                "\t\tSELECT ItemPurchasePrise,\n" +
                "\t\tifnull((sum(case when DocumentType == 1 OR DocumentType == 3 THEN ItemQuantity ELSE 0 END) - sum(case when DocumentType == 2 THEN ItemQuantity ELSE 0 END)),0) - ifnull(transfer,0) as ItemQty,\n" +
                "\t\tifnull(sum(case when DocumentType == 4 THEN ifnull(oldQty,0) - ifnull(ItemQuantity,0) ELSE 0 END),0) stockTaking,ifnull(transfer,0) transfer\n" +
                "\t\tFROM ItemMaster\n" +
                "\t\tLEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId \n" +
                "\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id  \n" + queryStore_ItemMaster + "\t\t" +
                "LEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)\n" +
                "\t\tLEFT JOIN (\n" +
                "\t\tselect ItemId,Document.StoreId,ifnull(sum(ItemQuantity),0) transfer,Document.DestinationStoreId from Transactions\n" +
                "\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id\n" +
                "\t\twhere DocumentType = 3  \n" + (!stores.getStoreId().equals("0") ? " and Document.StoreId =  '"+stores.getStoreId()+"'" : "")+
                "\t\tgroup by ItemId\n" +
                "\t\t) AS TF On  TF.Itemid = Transactions.ItemId \n" + queryStore_transferTrx +
                "\t\twhere 1=1 AND (('"+stores.getStoreId()+"'='0') || ('"+stores.getStoreId()+"'!='0' and (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END) = '" + stores.getStoreId() + "'))\n" +
                "\t\tgroup by ItemMaster.ItemId\n" +
                "\t)\n" +
                ")";

    }

    @Override
    public void setViewListener() {

        setDrawerListener();

        binding.mcvGoods.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GoodsActivity.class);
            intent.putExtra("isFromDocument", false);
            // The dashboard refresh runs whatever the result code is; only sections whose flags
            // the child screen raised are re-read.
            activityLauncher.launch(intent, result -> refreshDashboard());
        });

        binding.mcvStoresManage.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, StoresManageActivity.class);
            activityLauncher.launch(intent, result -> {
                // On a store change, setData reloads everything, and the three store-scoped flags
                // make refreshDashboard read those sections once more. User counts are not
                // store-scoped, so REFRESH_USER_COUNT is left alone.
                if (result.getResultCode() == RESULT_OK) {
                    stores = AppPref.getCurrentStore();
                    binding.txtStoreName.setText(stores.getStoreName());
                    setData();
                    Constant.REFRESH_GOODS_AMOUNT = true;
                    Constant.REFRESH_DOCUMENTS_COUNT = true;
                    Constant.REFRESH_EXPENSES = true;
                    refreshDashboard();
                }
            });
        });

        binding.txtStoreName.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, StoresSelectionActivity.class);
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    stores = AppPref.getCurrentStore();
                    binding.txtStoreName.setText(stores.getStoreName());
                    setData();
                    Constant.REFRESH_GOODS_AMOUNT = true;
                    Constant.REFRESH_DOCUMENTS_COUNT = true;
                    Constant.REFRESH_EXPENSES = true;
                    refreshDashboard();
                }
            });
        });
        // Same store-switch handling as tapping the store name.
        binding.mcvStoreSelect.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, StoresSelectionActivity.class);
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    stores = AppPref.getCurrentStore();
                    binding.txtStoreName.setText(stores.getStoreName());
                    setData();
                    Constant.REFRESH_GOODS_AMOUNT = true;
                    Constant.REFRESH_DOCUMENTS_COUNT = true;
                    Constant.REFRESH_EXPENSES = true;
                    refreshDashboard();
                }
            });
        });

        binding.mcvCustomer.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserActivity.class);
            // Type 1 opens the customer list, and type 2 below opens the supplier list, matching
            // the counts in setData.
            intent.putExtra("type", 1);
            activityLauncher.launch(intent, result -> refreshDashboard());
        });

        binding.mcvSupplier.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserActivity.class);
            intent.putExtra("type", 2);
            activityLauncher.launch(intent, result -> refreshDashboard());
        });

        binding.mcvExpenses.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ExpensesActivity.class);
            activityLauncher.launch(intent, result -> refreshDashboard());
        });

        binding.mcvDocument.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, DocumentActivity.class);
            activityLauncher.launch(intent, result -> refreshDashboard());
        });

        // Reports are opened without a result callback, so returning from them does not refresh
        // the dashboard.
        binding.mcvReports.setOnClickListener(v -> startActivity(new Intent(mContext, ReportActivity.class)));

        binding.mcvGeneratedReports.setOnClickListener(v -> startActivity(new Intent(mContext, GeneratedReportsActivity.class)));

        // Document type 1 starts an incoming document, and type 2 below starts an outgoing one.
        binding.mcvIncomingNew.setOnClickListener(v -> InOutTransactions(1));

        binding.mcvOutgoingNew.setOnClickListener(v -> InOutTransactions(2));

    }

    /**
     * Every new document needs a concrete store. With "all stores" (id "0") selected, the user
     * picks one in a bottom sheet whose title depends on the document type; types without a case
     * get an empty title. Otherwise the current store is used directly.
     */
    public void InOutTransactions(int DocType) {

        DocumentCombine documentCombine = new DocumentCombine();
        documentCombine.setDocumentType(DocType);

        Stores currentStore = AppPref.getCurrentStore();
        if (currentStore.getStoreId().equals("0")) {

            String title = "";
            switch (documentCombine.getDocumentType()) {
                case 1:
                    title = getString(R.string.destination_store);
                    break;
                case 2:
                    title = getString(R.string.sender_store);
                    break;
                case 4:
                    title = getString(R.string.select_store);
                    break;
            }
            StoresDialogFragment bottomSheet = StoresDialogFragment.newInstance(title, false, responseData -> {
                Stores store = (Stores) responseData;

                documentCombine.setStoreId(store.getStoreId());
                documentCombine.setStoreName(store.getStoreName());

                mNewDocumentCreate(documentCombine);
            });
            // The sheet cannot be dismissed, and its selection callback is the only path to
            // mNewDocumentCreate in this branch.
            bottomSheet.setCancelable(false);
            bottomSheet.show(getSupportFragmentManager(), "BottomSheet");
        } else {
            documentCombine.setStoreId(currentStore.getStoreId());
            documentCombine.setStoreName(currentStore.getStoreName());
            mNewDocumentCreate(documentCombine);
        }
    }

    /**
     * Gives the document the next number the DAO produces for its type and stamps it with the
     * current epoch milliseconds before handing it to the transaction list screen.
     */
    public void mNewDocumentCreate(DocumentCombine documentCombine) {
        documentCombine.setDocumentNumber("" + database.documentNumberDao().createMaxDocumentNumber(documentCombine.getDocumentType()));
        documentCombine.setDocumentDateTime(System.currentTimeMillis());

        Intent intent = new Intent(MainActivity.this, CommonTransactionListActivity.class);
        intent.putExtra("DocumentCombine", documentCombine);
        intent.putExtra("isNewDocument", true);
        activityLauncher.launch(intent, result -> {

            // On RESULT_OK, flagged sections refresh first; user counts, stock totals and the
            // document count are then re-read regardless of the flags, so they are current even if
            // the child raised none.
            if (result.getResultCode() == RESULT_OK) {
                refreshDashboard();
                binding.customerCount.setText(AppConstants.getCountFormatter(database.storesDao().getDashboardUserCount(1)));
                binding.supplierCount.setText(AppConstants.getCountFormatter(database.storesDao().getDashboardUserCount(2)));

                totalQty = database.storesDao().getDashboardTotalQty(new SimpleSQLiteQuery(getQueryGoodsTotalAndQtyTotal()));
                binding.txtTotalQty.setText(AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalQty.getItemQuantity()));
                binding.txtTotalValue.setText(AppConstants.getAmountWithCurrencyFormat(totalQty.getAmount()));

                binding.documentCount.setText(AppConstants.getCountFormatter(database.storesDao().getDashboardDocumentCount(stores.getStoreId())));
            }
        });

    }

    /**
     * Built after the toolbar exists, because the toggle attaches to binding.toolbar.toolbar1.
     */
    void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar.toolbar1, R.string.app_name, R.string.app_name);

        // With the built-in indicator disabled, the custom drawer icon is shown and the navigation
        // click below must open and close the drawer itself.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        Drawable menuIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_drawer, getTheme());
        mDrawerToggle.setHomeAsUpIndicator(menuIcon);
        mDrawerToggle.setToolbarNavigationClickListener(v -> {
            if (binding.drawerLayout.isDrawerVisible(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // Syncs the toggle's icon with the drawer's current open state.
        mDrawerToggle.syncState();
    }

    /**
     * Most drawer items close the drawer and run their action 300 ms later on the main looper, so
     * the drawer finishes closing before the next screen or dialog appears.
     */
    public void setDrawerListener() {

        binding.rlPro.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Intent intent = new Intent(mContext, PremiumActivity.class);
                // CLEAR_TOP reuses an existing PremiumActivity in the task instead of stacking
                // another.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activityLauncher.launch(intent, result -> {
                });
            }, 300);
        });

        binding.llSettings.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Intent intent = new Intent(mContext, SettingsListActivity.class);
                activityLauncher.launch(intent, result -> {

                    // A settings change only re-formats the cached totalQty with the current
                    // decimal and currency settings; the stock figures are not re-queried.
                    if (Constant.REFRESH_GOODS_AMOUNT) {
                        Constant.REFRESH_GOODS_AMOUNT = false;
                        binding.txtTotalQty.setText(AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalQty.getItemQuantity()));
                        binding.txtTotalValue.setText(AppConstants.getAmountWithCurrencyFormat(totalQty.getAmount()));
                    }

                    if (Constant.REFRESH_EXPENSES) {
                        Constant.REFRESH_EXPENSES = false;
                        binding.expensesTotal.setText(AppPref.getCurrencySymbol() + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), database.storesDao().getDashboardStoreExpense(stores.getStoreId())));
                    }

                    // After a full data clear, every figure is set to zero and the current store
                    // is reloaded from preferences, since the previous store may no longer exist.
                    if (Constant.CLEAR_DATA) {
                        Constant.CLEAR_DATA = false;
                        binding.txtTotalQty.setText(AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), 0.0));
                        binding.txtTotalValue.setText(AppConstants.getAmountWithCurrencyFormat(0.00));
                        binding.expensesTotal.setText(AppPref.getCurrencySymbol() + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), 0.0));

                        binding.documentCount.setText("0");
                        binding.customerCount.setText("0");
                        binding.supplierCount.setText("0");
                        stores = AppPref.getCurrentStore();
                        binding.txtStoreName.setText(stores.getStoreName());
                    }

                    // A document-only clear zeroes stock and the document count, while expenses
                    // and user counts keep their values.
                    if (Constant.DOCUMENT_CLEAR_DATA) {
                        Constant.DOCUMENT_CLEAR_DATA = false;
                        binding.txtTotalQty.setText(AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), 0.0));
                        binding.txtTotalValue.setText(AppConstants.getAmountWithCurrencyFormat(0.00));
                        binding.documentCount.setText("0");
                    }
                    // Re-reads the lock preference, which Settings may have changed. Setting the
                    // same value through the listener below only writes it back.
                    binding.swSystemAppLock.setChecked(AppPref.isAppLock());

                });
            }, 300);
        });

        binding.llBackupRestore.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);

            // Backup and restore are available only in the pro version; other users are sent to
            // the premium screen.
            if (AppPref.getProversion()) {
                AllDialog.backupRestoreOptionDialog(mContext, id -> {
                    if (id == R.id.rlBackupNext) {
                        backupData();
                    }

                    if (id == R.id.rlRestoreNext) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {

                            Intent intent = new Intent(getApplicationContext(), RestoreDriveListActivity.class);
                            activityLauncher.launch(intent, result -> {

                                if (result.getResultCode() == RESULT_OK) {
                                    Intent intentData = result.getData();
                                    // The dashboard reloads only when the restore screen reports
                                    // that data was actually updated.
                                    if (intentData.getBooleanExtra("isUpdate", false))
                                        RefreshAfterRestoreData();
                                }
                            });

                        }, 300);
                    }
                });
            } else {
                startActivity(new Intent(mContext, PremiumActivity.class));
            }

        });

        // Every toggle writes the preference immediately, including changes made by setChecked.
        binding.swSystemAppLock.setOnCheckedChangeListener((compoundButton, isChecked) -> AppPref.setAppLock(isChecked));

        binding.llShare.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            AppConstants.shareApp(mContext);
        });

        binding.llRate.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            new Handler(Looper.getMainLooper()).postDelayed(() -> AppConstants.showRattingDialog(MainActivity.this, true), 300);
        });

        binding.llPrivacy.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            new Handler(Looper.getMainLooper()).postDelayed(() -> AppConstants.openUrl(MainActivity.this, AppConstants.PRIVACY_POLICY_URL), 300);
        });

        binding.llTermOfService.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            new Handler(Looper.getMainLooper()).postDelayed(() -> AppConstants.openUrl(MainActivity.this, AppConstants.TERMS_OF_SERVICE_URL), 300);
        });

    }

    private void backupData() {

        // Only the success callback is used; its flag decides between the export-success and
        // export-failure toasts.
        backupRestore.backupRestore(progressDialog, false, true, null, false, new OnBackupRestore() {
            @Override
            public void onSuccess(boolean isSuccess) {
                AppConstants.showToast(isSuccess ? getString(R.string.export_successfully) : getString(R.string.failed_to_export));
            }

            @Override
            public void getList(ArrayList<RestoreRowModel> restoreList) {

            }
        });

    }

    /**
     * After a restore, the current store is re-read from the database on an IO thread and saved to
     * preferences. The progress dialog is then dismissed and every figure is reloaded on the main
     * thread, because the restored data may contain different stores.
     */
    public void RefreshAfterRestoreData() {
        AllDialog.DataListProgressDialog(mContext, () -> {

            CompositeDisposable mComposite = new CompositeDisposable();
            mComposite.add(Observable.fromCallable(() -> {
                        stores = database.storesDao().getCurrentStores();
                        AppPref.setCurrentStore(stores);
                        return true;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> {
                        AllDialog.dismissDialog();
                        binding.txtStoreName.setText(stores.getStoreName());
                        setData();
                    }));

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the dashboard menu, which holds the generated reports and help items handled below.
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_generated_reports) {
            startActivity(new Intent(mContext, GeneratedReportsActivity.class));
        }

        if (id == R.id.menu_help) {
            Intent intent = new Intent(mContext, HelpActivity.class);
            intent.putExtra("title", getString(R.string.dashboard));
            // The help screen is told which help image to show for the dashboard.
            intent.putExtra("HelpHint", "dashboard_help.jpg");
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The first back press after install shows the rating dialog and is consumed. Later
        // presses show the rate-action dialog only while no rate action has been recorded and
        // SplashActivity.isRated is set, and clearing that flag limits this to once per launch.
        // Otherwise the activity closes normally.
        if (!AppPref.IsRateUs()) {
            SplashActivity.isRated = false;
            AppConstants.showRattingDialog(MainActivity.this, true);
            AppPref.setRateUs(true);
        } else {

            if (!AppPref.IsRateUsAction() && SplashActivity.isRated) {
                SplashActivity.isRated = false;
                AppConstants.showDialogRateAction(MainActivity.this, true);
            } else {
                super.onBackPressed();
            }
        }
    }
}
