/*
 * Shows either customers or suppliers in a searchable, sortable RecyclerView, chosen by the "type"
 * extra, where 1 means customers. From that list the user can add, edit, delete or contact an
 * entry, or export the whole list to an .xls sheet. AllUser holds the full list loaded from the
 * Room DAO, and the adapter keeps its own filtered list; isFilter decides which of the two a
 * clicked position indexes. With isTransactionsMode set, tapping a row hands that User back to the
 * caller instead of opening the editor. Export runs initExcel on the main thread, fillExcelData on
 * the io thread, then closeExcel back on the main thread, and actionType picks open, share or
 * save.
 */
package com.zalremex.stockinventory.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.zalremex.stockinventory.Adapter.UserListAdapter;
import com.zalremex.stockinventory.CallbackListener.OnItemOptionClickListener;
import com.zalremex.stockinventory.CallbackListener.OnItemSaveClickListener;
import com.zalremex.stockinventory.CallbackListener.OnTwoButtonDialogClick;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AdConstant;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.roomDatabase.User;
import com.zalremex.stockinventory.databinding.ActivityUserBinding;
import com.zalremex.stockinventory.databinding.DialogExcelActionBinding;
import com.zalremex.stockinventory.databinding.PopUserMenuBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import jxl.Cell;
import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * The members mContext, database, disposable and activityLauncher used throughout are inherited
 * rather than declared in this class.
 */
public class UserActivity extends BaseActivity {
    ActivityUserBinding binding;
    /**
     * Every ternary here treats 1 as customer and any other value as supplier, and the same value
     * filters the DAO query and is forwarded to AddUserActivity.
     */
    int type = 1;
    /**
     * Full list for the current type, handed to the adapter. The count label, the empty view and
     * the export all read this list, never the filtered one.
     */
    List<User> AllUser = new ArrayList<>();
    UserListAdapter adapter;
    MenuItem menuSearch;
    /**
     * Prefix built in setToolbar; getTotalUser appends the size, so with 3 entries the label is
     * this prefix followed by 3.
     */
    String UserCountTitle;
    boolean searchVisible = false;
    PopUserMenuBinding menuBinding;
    /**
     * True only while the search text is non-blank. A clicked position is then looked up in
     * adapter.getList() instead of AllUser.
     */
    public boolean isFilter = false;
    /**
     * Picker mode: the row menu is disabled and tapping a row returns that User to the launching
     * screen.
     */
    public boolean isTransactionsMode = false;

    //Export to excel
    private WritableWorkbook workbook;
    private WritableSheet excelSheet;
    private WritableCellFormat writableCellFormatHeader, writableCellFormatRow, writableCellFormatRowGreen
            , writableCellFormatHeaderGreen, writableCellFormatRowRed, writableCellFormatHeaderRed;

    private WritableCellFormat writableCellFormatHeaderIN, writableCellFormatHeaderOUT, writableCellFormatHeaderBlue;
    /**
     * Target of the snackbar's VIEW action. The save path sets it in initExcel, and the open and
     * share paths set it in closeExcel once the file is written.
     */
    Uri uri;
    File file;
    /**
     * Opened only by the save path (actionType 2), so closeExcel null-checks it before closing.
     */
    OutputStream outputStream;
    /**
     * 0 opens, 1 shares and 2 saves the export. The dialog buttons set it before GenerateExcel,
     * and closeExcel reads this field to decide what follows the write.
     */
    int actionType = 0;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user);
        // With no extra the screen defaults to 1, the customer list.
        type = getIntent().getIntExtra("type", 1);
        isTransactionsMode = getIntent().getBooleanExtra("isTransactionsMode", false);
        AdConstant.loadBanner(UserActivity.this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, type == 1 ? getString(R.string.customer) : getString(R.string.supplier), binding.toolbar);
        Glide.with(mContext).load(type == 1 ? R.drawable.nodata_customers : R.drawable.nodata_suppliers).into(binding.nodata.imgNodata);
        binding.nodata.txtxDescription.setText(getString(type == 1 ? R.string.add_customer : R.string.add_supplier));
        binding.etSearch.setHint(getString(type == 1 ? R.string.search_customer : R.string.search_supplier));
        // Prefix of the count line, e.g. the customer string between "NO.OF " and " : ";
        // getTotalUser adds the number.
        UserCountTitle = "NO.OF " + (type == 1 ? getString(R.string.customer) : getString(R.string.supplier)) + " : ";
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void init() {
        // The list is cleared, refilled and sorted on the io thread; the empty view, count and
        // adapter are set only in the main-thread callback, so the adapter is always built over the
        // sorted list.
        AllDialog.DataListProgressDialog(mContext, () -> {
            // Added to the shared disposable, so the subscription is tracked together with the
            // export subscriptions.
            disposable.add(
                    Observable.fromCallable(() -> {
                                AllUser.clear();
                                // getAllUser is filtered by type, so only customers or only
                                // suppliers are loaded.
                                AllUser.addAll(database.userDao().getAllUser(type));
                                // Sorted without notifying because the adapter is only created in
                                // the callback below; notifying here would dereference a null
                                // adapter on first load.
                                SortingUsersList(false, AllUser);
                                return true;
                            }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> {
                                AllDialog.dismissDialog();
                                // Shows the no-data image only when the query returned nothing.
                                binding.nodata.nodata.setVisibility(AllUser.size() > 0 ? View.GONE : View.VISIBLE);
                                getTotalUser(AllUser);
                                // A new adapter is built each time init completes, over the
                                // already sorted AllUser.
                                setRecyclerView();
                            }));
        });
    }

    @Override
    public void setViewListener() {
        binding.fabUser.setOnClickListener(view -> {
            SplashActivity.isRated = true;
            // Free users are capped: with 9 entries a tenth can still be added, but with 10 or
            // more the button opens PremiumActivity unless AppPref reports the pro version.
            if (AllUser.size() >= 10 && !AppPref.getProversion()) {
                startActivity(new Intent(mContext, PremiumActivity.class));
            } else {
                Intent intent = new Intent(mContext, AddUserActivity.class).putExtra("type", type);
                // Only a RESULT_OK return is handled, and it is treated as a new entry (isAdd
                // true).
                activityLauncher.launch(intent, result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        onActivityResultData(result.getData(), true);
                    }
                });
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String Search = String.valueOf(charSequence);
                // The icon swaps to the back arrow once any non-blank text is typed, and clicking
                // it then clears the search.
                Glide.with(mContext).load(TextUtils.isEmpty(Search.trim()) ? R.drawable.ic_search : R.drawable.ic_back).into(binding.imgClose);
                // Whitespace-only text leaves isFilter false, although the adapter still filters
                // with the raw text.
                isFilter = !TextUtils.isEmpty(Search.trim());
                // Text can change before init's callback has built the adapter, hence the null
                // check.
                if (adapter != null) {
                    adapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.imgClose.setOnClickListener(view -> {
            // Setting empty text fires onTextChanged again, which resets isFilter and reruns the
            // filter with an empty query.
            if (isFilter) {
                binding.etSearch.setText("");
            }
        });
    }

    public void setRecyclerView() {
        binding.rvUser.setLayoutManager(new LinearLayoutManager(this));
        // The callback receives the clicked view id and the adapter position; which list that
        // position belongs to depends on isFilter.
        adapter = new UserListAdapter(mContext, AllUser, (viewId, position) -> {
            // Unfiltered, the adapter shows AllUser in the same order, so the position indexes it
            // directly.
            User user = isFilter ? adapter.getList().get(position) : AllUser.get(position);
            if (viewId == R.id.mcvUserMore) {
                // In picker mode the more button does nothing.
                if (isTransactionsMode) return;
                AllDialog.UserOptionBottomSheetDialog(this, (OptionId, position1) -> {
                    if (OptionId == R.id.viewTransaction) {
                        Intent intent = new Intent(mContext, UserTransactionsActivity.class);
                        intent.putExtra("User", user);
                        startActivity(intent);
                    } else if (OptionId == R.id.sendMail) {
                        // Each contact option first checks that the needed field is present and
                        // otherwise shows a snackbar instead of launching anything.
                        if (!TextUtils.isEmpty(user.getEmail())) {
                            AppConstants.composeEmail(this, new String[]{user.getEmail()}, getString(R.string.app_name));
                        } else {
                            AppConstants.showSnackBar(this, getString(R.string.no_email));
                        }
                    } else if (OptionId == R.id.sendSms) {
                        if (!TextUtils.isEmpty(user.getPhoneNumber())) {
                            AppConstants.sendMessage(this, user.getPhoneNumber());
                        } else {
                            AppConstants.showSnackBar(this, getString(R.string.No_phoneNumber));
                        }
                    } else if (OptionId == R.id.phoneCall) {
                        if (!TextUtils.isEmpty(user.getPhoneNumber())) {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.getPhoneNumber())));
                        } else {
                            AppConstants.showSnackBar(this, getString(R.string.No_phoneNumber));
                        }
                    } else if (OptionId == R.id.whatsapp) {
                        if (!TextUtils.isEmpty(user.getPhoneNumber())) {
                            AppConstants.openWhatsApp(mContext, user.getPhoneNumber());
                        } else {
                            AppConstants.showSnackBar(this, getString(R.string.No_phoneNumber));
                        }
                    } else if (OptionId == R.id.userDelete) {
                        // Deletion is offered only when userDeleteValidation returns zero or less;
                        // any positive count shows delete_user_confirm and nothing is removed.
                        if (database.userDao().userDeleteValidation(user.getUserId()) <= 0) {
                            AllDialog.ConfirmationCommonDialog(this, getString(R.string.delete), getString(R.string.delete_sup_cus_confirm, type == 1 ? getString(R.string.customer) : getString(R.string.supplier)),
                                    new OnTwoButtonDialogClick() {
                                        @SuppressLint("NotifyDataSetChanged")
                                        @Override
                                        public void onOk() {
                                            // The shared static flag is raised on every confirmed
                                            // delete, before the lists change.
                                            Constant.REFRESH_USER_COUNT = true;
                                            // The lookup depends on User.equals; -1 means the
                                            // entry is not in the full list.
                                            int index = AllUser.indexOf(user);
                                            // While filtering, the entry is removed from AllUser
                                            // and the database, then from the adapter's list, and
                                            // notified by its position in that filtered list.
                                            if (isFilter) {
                                                if (index != -1) {
                                                    AllUser.remove(index);
                                                    database.userDao().delete(user);
                                                }
                                                int positionF = adapter.getList().indexOf(user);
                                                if (positionF != -1) {
                                                    adapter.getList().remove(positionF);
                                                    adapter.notifyItemRemoved(positionF);
                                                    // Rebinds the rows after the removed one, so the
                                                    // positions they hand back to this callback stay
                                                    // current.
                                                    adapter.notifyItemRangeChanged(positionF, adapter.getList().size());
                                                }
                                            } else {
                                                // Unfiltered, AllUser positions equal adapter
                                                // positions, so one index serves both the removal
                                                // and the notifications.
                                                if (index != -1) {
                                                    AllUser.remove(index);
                                                    database.userDao().delete(user);
                                                    adapter.notifyItemRemoved(index);
                                                    adapter.notifyItemRangeChanged(index, AllUser.size());
                                                    binding.nodata.nodata.setVisibility(AllUser.size() > 0 ? View.GONE : View.VISIBLE);
                                                }
                                            }
                                            // The count always reflects the full list, even while
                                            // a filter hides rows.
                                            getTotalUser(AllUser);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        } else {
                            AppConstants.showSnackBar(this, getString(R.string.delete_user_confirm));
                        }
                    }
                });
            } else if (viewId == R.id.mcvUser) {
                if (isTransactionsMode) {
                    // Reuses the launching intent, so extras the caller put in come back along
                    // with the picked User.
                    Intent intent = getIntent();
                    intent.putExtra("User", user);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }
                // The existing User is sent for editing, and a RESULT_OK return is handled as an
                // update (isAdd false).
                Intent intent = new Intent(mContext, AddUserActivity.class).putExtra("type", type).putExtra("User", user);
                activityLauncher.launch(intent, result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        onActivityResultData(result.getData(), false);
                    }
                });
            }
        });
        binding.rvUser.setAdapter(adapter);
        // Scrolling down (dy > 0) hides the add button; any other scroll, including dy 0, shows
        // it.
        binding.rvUser.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    binding.fabUser.hide();
                } else {
                    binding.fabUser.show();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onActivityResultData(Intent data, boolean isAdd) {
        // The add and edit screens return the saved entry under the "User" extra.
        User user = data.getParcelableExtra("User");
        if (isAdd) {
            Constant.REFRESH_USER_COUNT = true;
            // Appended at the end; the sort below moves it to its place in the chosen order.
            AllUser.add(user);
            adapter.notifyItemInserted(AllUser.size());
        } else {
            // Requires User.equals to match the returned copy to the stored entry; a -1 index
            // would make set throw.
            int position = AllUser.indexOf(user);
            AllUser.set(position, user);
            adapter.notifyItemChanged(position);
        }
        // While filtering, both the full and the visible list are re-sorted; the count below is
        // still taken from AllUser.
        if (isFilter) {
            adapter.addUserFilter();
            SortingUsersList(false, AllUser);
            SortingUsersList(true, adapter.getList());
        } else {
            SortingUsersList(true, AllUser);
        }
        // Count and empty view are refreshed after every add or edit.
        getTotalUser(AllUser);
        binding.nodata.nodata.setVisibility(AllUser.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user, menu);
        // Kept so the search toggle can recolour this item's icon later.
        menuSearch = menu.findItem(R.id.menu_search);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_sort) {
            // After a choice is saved, SortingUsersList rereads the order from AppPref; the name
            // passed to onItemSave is not used.
            AllDialog.SortingDialog(mContext, 1, new OnItemSaveClickListener() {
                @Override
                public void onItemSave(String Name) {
                    if (isFilter) {
                        if (adapter != null) {
                            // The full list is sorted silently, and only the visible filtered list
                            // notifies the adapter.
                            SortingUsersList(false, AllUser);
                            SortingUsersList(true, adapter.getList());
                        }

                    } else {
                        SortingUsersList(true, AllUser);
                    }
                }
            });
        }
        if (id == R.id.menu_search) {
            // Toggles the search bar. The icon is tinted teal while the bar is open and white when
            // it is closed; mutate keeps the tint from spreading to other users of the same
            // drawable.
            searchVisible = !searchVisible;
            Drawable drawable = menuSearch.getIcon();
            if (drawable != null) {
                drawable.mutate();
                Resources resources = getResources();
                drawable.setColorFilter(resources.getColor(searchVisible ? R.color.teal_200 : R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
            binding.llSearch.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        }
        if (id == R.id.menu_user_option) {
            // The toolbar item's view, found by its id, anchors the popup. Of the popup's options
            // only export is handled here.
            OptionUserMenu(findViewById(item.getItemId()), (OptionId) -> {
                if (OptionId == R.id.menu_export_to_excel) {
                    // An empty list shows the add prompt as a toast instead of exporting.
                    if (AllUser.size() != 0) {
                        // The storage permission is checked only on API 23 to 28; from API 29 on
                        // the export dialog opens directly. When the permission is missing, only
                        // the request is made here.
                        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) {
                            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            } else {
                                OpenDialogExcel();
                            }
                        } else {
                            OpenDialogExcel();
                        }
                    } else {
                        AppConstants.showToast(type == 1 ? getString(R.string.add_customer) : getString(R.string.add_supplier));
                    }
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void SortingUsersList(boolean isNotify, List<User> arrUser) {
        // 1 sorts by name A to Z ignoring case, so "apple" precedes "Banana". 2 is the reverse,
        // and 3 puts the newest created date first. Any other value leaves the order unchanged.
        int sort = AppPref.getSortingUserList();
        if (sort == 1) {
            Collections.sort(arrUser, (o1, o2) ->
                    o1.getName().compareToIgnoreCase(o2.getName())
            );
        } else if (sort == 2) {
            Collections.sort(arrUser, (o1, o2) ->
                    o2.getName().compareToIgnoreCase(o1.getName())
            );
        } else if (sort == 3) {
            Collections.sort(arrUser, (o1, o2) ->
                    AppConstants.getDate(o2.getCreated_date()).compareTo(AppConstants.getDate(o1.getCreated_date()))
            );
        }
        // Callers pass true only when the adapter exists.
        if (isNotify) {
            adapter.notifyDataSetChanged();
        }
    }

    public void OptionUserMenu(View anchorView, OnItemOptionClickListener onItemClickListener) {
        // A fresh binding and popup are created on each open.
        menuBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.pop_user_menu, null, false);
        // The true argument makes the popup focusable, so it takes input and a touch outside
        // dismisses it.
        final PopupWindow popupWindow = new PopupWindow(
                menuBinding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        // Shifted 153 px left of the anchor's left edge.
        popupWindow.showAsDropDown(anchorView, -153, 0);
        // Each option forwards its own view id to the listener and then closes the popup.
        menuBinding.menuImportFromPhoneStorage.setOnClickListener(view -> {
            onItemClickListener.onItemOptionClick(view.getId());
            popupWindow.dismiss();
        });
        menuBinding.menuExportToExcel.setOnClickListener(view -> {
            onItemClickListener.onItemOptionClick(view.getId());
            popupWindow.dismiss();
        });
        menuBinding.menuHelp.setOnClickListener(view -> {
            onItemClickListener.onItemOptionClick(view.getId());
            popupWindow.dismiss();
        });
    }

    private void GenerateExcel(String FileRename, int actionType) {
        // initExcel runs synchronously on the calling thread. A RuntimeException from a failed
        // file or stream creation reaches the button handler's catch, and no background work
        // starts.
        initExcel(FileRename, actionType);
        disposable.add(Observable.fromCallable(() -> {
                    try {
                        // Failures while filling are only printed, so closeExcel still runs and
                        // writes whatever cells were added.
                        fillExcelData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The returned value is ignored; the emission only triggers closeExcel on the
                    // main thread.
                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integers -> {
                    closeExcel();
                }));
    }

    //For initializing Excel.
    private void initExcel(String FileRename, int actionType) {
        WorkbookSettings workbookSettings = new WorkbookSettings();
        // A fixed US locale keeps the workbook settings independent of the device language.
        workbookSettings.setLocale(Locale.US);
        // 0 (open) and 1 (share) write to a File under the app's root folder; 2 (save) writes
        // through the content URI's output stream. If creation fails, the error is rethrown so
        // createSheet below never runs without a live workbook.
        if (actionType == 0) {
            // Open and share write to a plain File so closeExcel can later wrap it in a
            // FileProvider URI.
            file = new File(AppConstants.getRootFile(this), FileRename);
            try {
                workbook = Workbook.createWorkbook(file, workbookSettings);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else if (actionType == 1) {

            file = new File(AppConstants.getRootFile(this), FileRename);
            try {
                workbook = Workbook.createWorkbook(file, workbookSettings);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

        } else if (actionType == 2) {
            // Save writes through the ContentResolver in "rw" mode, and this uri is what the
            // snackbar action later views.
            uri = AppConstants.getFileUriforexcel(this, FileRename);
            try {
                outputStream = getContentResolver().openOutputStream(uri, "rw");
                workbook = Workbook.createWorkbook(outputStream, workbookSettings);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // A single sheet at index 0 receives the whole list.
        workbook.createSheet("StockInventory List", 0);
        excelSheet = workbook.getSheet(0);

        WritableFont cellFont = new WritableFont(WritableFont.TIMES, 10);
        // Right-aligned and shrink-to-fit, used for the serial-number column.
        writableCellFormatRow = new WritableCellFormat(cellFont);
        try {
            writableCellFormatRow.setAlignment(Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(cellFontRed);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont cellFontGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowGreen = new WritableCellFormat(cellFontGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // This plain, wrapping header style is the one used for the header row written in
        // fillExcelData.
        WritableFont cellFontHeader = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(cellFontHeader);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont cellFontHeaderRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(cellFontHeaderRed);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont cellFontHeaderGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(cellFontHeaderGreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        // The blue, green and red bold header styles below are built the same way, each set to
        // wrap.
        WritableFont cellFontHeaderBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(cellFontHeaderBlue);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont cellFontHeaderIN = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(cellFontHeaderIN);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont cellFontHeaderOUT = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(cellFontHeaderOUT);
        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        CellView cellView = new CellView();
        cellView.setFormat(writableCellFormatHeader);
        cellView.setFormat(writableCellFormatHeaderRed);
        cellView.setFormat(writableCellFormatHeaderGreen);
        cellView.setFormat(writableCellFormatHeaderBlue);
        cellView.setFormat(writableCellFormatHeaderIN);
        cellView.setFormat(writableCellFormatHeaderOUT);
        cellView.setFormat(writableCellFormatRow);
        cellView.setFormat(writableCellFormatRowRed);
        cellView.setFormat(writableCellFormatRowGreen);
        cellView.setAutosize(true);
    }

    private void fillExcelData() {
        int row;
        // Header row 0 holds eight columns, 0 to 7, in the same order the data rows fill them.
        addLabel(excelSheet, 0, 0, "Sr No.", writableCellFormatHeader);
        addLabel(excelSheet, 1, 0, "Name", writableCellFormatHeader);
        addLabel(excelSheet, 2, 0, "Address", writableCellFormatHeader);
        addLabel(excelSheet, 3, 0, "E-mail", writableCellFormatHeader);
        addLabel(excelSheet, 4, 0, "Phone", writableCellFormatHeader);
        addLabel(excelSheet, 5, 0, "Tax ID", writableCellFormatHeader);
        addLabel(excelSheet, 6, 0, "Bank detail", writableCellFormatHeader);
        addLabel(excelSheet, 7, 0, "Notes", writableCellFormatHeader);
        row = 0;
        // Entry i goes to row i + 1, so with 3 entries rows 1 to 3 are filled under the header.
        for (int i = 0; i < AllUser.size(); i++) {
            row += 1;
            User user = AllUser.get(i);
            // The serial number counts from 1, so the first data row (row 1) holds 1.
            addNumber(excelSheet, 0, row, i + 1, writableCellFormatRow);
            // Every text field uses the wrapping RowGreen format; a null field is passed straight
            // to Label.
            addLabel(excelSheet, 1, row, user.getName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 2, row, user.getAddress(), writableCellFormatRowGreen);
            addLabel(excelSheet, 3, row, user.getEmail(), writableCellFormatRowGreen);
            addLabel(excelSheet, 4, row, user.getPhoneNumber(), writableCellFormatRowGreen);
            addLabel(excelSheet, 5, row, user.getTaxId(), writableCellFormatRowGreen);
            addLabel(excelSheet, 6, row, user.getBankDetail(), writableCellFormatRowGreen);
            addLabel(excelSheet, 7, row, user.getNotes(), writableCellFormatRowGreen);

        }
        // Runs after all rows are added, so widths are judged over the header and all data.
        sheetAutoFitColumns(excelSheet);
    }

    //set columns auto size in excel
    private void sheetAutoFitColumns(WritableSheet sheetAutoFitColumns) {
        // A column switches to autosize as soon as it has at least one non-empty cell;
        // whitespace-only content still counts, with a trimmed width of 0. Empty columns keep
        // their default width.
        for (int i = 0; i < sheetAutoFitColumns.getColumns(); i++) {
            Cell[] col = sheetAutoFitColumns.getColumn(i);
            if (col.length == 0) continue;
            int widest = -1;
            for (int j = 0; j < col.length; j++) {
                if (col[j].getContents().length() > widest) {
                    String contents = col[j].getContents();
                    if (contents == null || contents.isEmpty()) {
                        continue;
                    }
                    int thisWidth = contents.trim().length();
                    if (thisWidth != -1) {
                        widest = thisWidth;
                    }
                }
            }
            if (widest != -1) {
                CellView cv = sheetAutoFitColumns.getColumnView(i);
                cv.setAutosize(true);
                sheetAutoFitColumns.setColumnView(i, cv);
            }
        }
    }

    private void addNumber(WritableSheet excelSheet, int column, int row, double value, WritableCellFormat writableCellFormatRow) {
        // The value is stored as a numeric cell, not text, so the serial number stays a number in
        // the sheet.
        jxl.write.Number number = new jxl.write.Number(column, row, value, writableCellFormatRow);
        try {
            // A failed addCell is only printed, and that cell is left out of the sheet.
            excelSheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }

    }

    private void addLabel(WritableSheet excelSheet, int column, int row, String StuffDate, WritableCellFormat writableCellFormatRowGreen) {
        // The string is written as a text cell at the given column and row.
        Label label = new Label(column, row, StuffDate, writableCellFormatRowGreen);
        try {
            excelSheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * write() must come before close(), and the content-URI stream is closed only after the
     * workbook. A failed write shows failed_to_export and nothing is opened or shared.
     */
    private void closeExcel() {
        // Tracks whether write succeeded, so the open and share steps below run only on success.
        boolean written = true;
        try {
            workbook.write();
        } catch (IOException e) {
            e.printStackTrace();
            written = false;
        }
        try {
            if (!written) {
                AppConstants.showSnackBar(this, getString(R.string.failed_to_export));
            } else {
                // Two notices are shown on success: the helper snackbar, then one with a VIEW
                // action.
                AppConstants.showSnackBar(this, getString(R.string.ReportGeneratedAlert));
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.ReportGeneratedAlert), Snackbar.LENGTH_LONG).setAction("VIEW", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view action opens uri, assigned by the save path (actionType 2) in
                        // initExcel and by the open and share paths below.
                        // The read grant lets the chosen app open that content URI.
                        Intent target = new Intent(Intent.ACTION_VIEW);
                        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        target.setDataAndType(uri, "application/vnd.ms-excel");
                        Intent intent = Intent.createChooser(target, "Open Report Using");
                        startActivity(intent);
                    }
                }).show();
            }
            // The workbook is closed even after a failed write, and the stream only afterwards, so
            // it stays open while the workbook flushes.
            workbook.close();
            if (outputStream != null) {
                outputStream.close();
            }
            // Only the file paths need a FileProvider URI; the save path already wrote through a
            // content URI.
            if (written && (actionType == 0 || actionType == 1)) {
                Uri contentUri = FileProvider.getUriForFile(mContext, "com.zalremex.stockinventory.provider", file);
                // Overwrites uri so the snackbar's VIEW action opens this same file.
                uri = contentUri;
                if (actionType == 0) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // Grants the viewer read and write access to the content URI.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    i.setDataAndType(contentUri, "application/vnd.ms-excel");
                    startActivity(Intent.createChooser(i, "Open file"));
                } else {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/vnd.ms-excel");
                    // setPackage limits the share intent to a single named app package.
                    intent.setPackage("com.google.android.gm");
                    // The file is attached through EXTRA_STREAM as a content URI.
                    intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(intent);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void OpenDialogExcel() {
        // deleteRootFolder is called each time the dialog opens, before any of the three export
        // choices is made.
        AppConstants.deleteRootFolder(mContext);
        DialogExcelActionBinding dialogPartyListActionBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_excel_action, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(dialogPartyListActionBinding.getRoot());
        // Touching outside cancels the dialog, and no export starts.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialogPartyListActionBinding.llOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Assigned to the field as well as passed on, because closeExcel reads the field
                // rather than the argument.
                actionType = 0;
                // The file is opened from closeExcel, once it is written.
                try {
                    GenerateExcel(AppConstants.getUserExcelFileName(type == 1 ? getString(R.string.customer) : getString(R.string.supplier)), actionType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialogPartyListActionBinding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                actionType = 1;
                // The file is shared from closeExcel, once it is written.
                try {
                    GenerateExcel(AppConstants.getUserExcelFileName(type == 1 ? getString(R.string.customer) : getString(R.string.supplier)), actionType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialogPartyListActionBinding.llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Saving opens nothing by itself; the snackbar's VIEW action opens the saved
                // content URI.
                actionType = 2;
                try {
                    GenerateExcel(AppConstants.getUserExcelFileName(type == 1 ? getString(R.string.customer) : getString(R.string.supplier)), actionType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getTotalUser(List<User> UserList) {
        // MessageFormat groups the number with locale separators, so 1234 entries display as 1,234
        // in an English locale.
        binding.txtNumberOfLine.setText(MessageFormat.format("{0}{1}", UserCountTitle, UserList.size()));
    }
}
