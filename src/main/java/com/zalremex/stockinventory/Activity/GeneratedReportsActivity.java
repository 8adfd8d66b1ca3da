/*
 * Lists the report files stored in the app's folder under the shared documents directory and lets
 * the user open, share or delete them. init shows a progress dialog and then runs getFilePath and
 * sortReportFile on an IO thread. When that work finishes, it builds the list with setRecyclerView
 * on the main thread. On Android 10 and later the files are found through MediaStore; on older
 * versions the folder is listed directly. reportsList is the shared state: the loader fills it,
 * the adapter shows it, and open, share and delete all look up entries by adapter position, with
 * delete also removing entries. Background work is gathered in disposable and cancelled in
 * onDestroy.
 */
package com.zalremex.stockinventory.Activity;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.Adapter.LocalReportAdapter;
import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.CallbackListener.OnTwoButtonDialogClick;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AdConstant;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.databinding.ActivityGeneratedReportsBinding;
import com.zalremex.stockinventory.model.FileModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeneratedReportsActivity extends BaseActivity {
    ActivityGeneratedReportsBinding binding;
    LocalReportAdapter adapter;
    public CompositeDisposable disposable;
    /**
     * Must stay the same instance after setRecyclerView. The adapter is built over it, and
     * deleteFile removes entries from it before calling notifyItemRemoved.
     */
    private List<FileModel> reportsList = new ArrayList<>();
    private String StringMimeType;
    /**
     * Holds the scanned folder: a relative path on Android 10+ and an absolute path on earlier
     * versions.
     */
    String path = "";
    /**
     * Overwritten for each MediaStore row during the scan; each FileModel keeps its own Uri.
     */
    Uri uri;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generated_reports);
        // Created here, before init subscribes into it, so that onDestroy can cancel the load and
        // any pending share copy.
        disposable = new CompositeDisposable();
        AdConstant.loadBanner(GeneratedReportsActivity.this,binding.frmMainBannerView,binding.frmShimmer,binding.bannerView);
    }

    @Override
    public void setViewListener() {
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.generated_reports), binding.toolbar);

        Glide.with(mContext).load(R.drawable.reports).into(binding.nodata.imgNodata);
        binding.nodata.txtxDescription.setText(getString(R.string.no_records_founds));
    }

    @Override
    public void init() {
        // The progress dialog stays up while files are scanned and sorted off the main thread. The
        // list is shown only after both steps succeed.
        AllDialog.DataListProgressDialog(mContext, () -> {
            disposable.add(
                    io.reactivex.Observable.fromCallable(() -> {
                                getFilePath();
                                sortReportFile();
                                return true;
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> {
                                AllDialog.dismissDialog();
                                setRecyclerView();
                            }));
        });
    }

    private void getFilePath() {
        // Cleared first so that a repeat scan does not add duplicates to earlier results.
        reportsList.clear();
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = Environment.DIRECTORY_DOCUMENTS + File.separator + Constant.SM_DIRECTORY;
                // The leading and trailing wildcards match any RELATIVE_PATH that contains the
                // folder path, whatever the prefix or suffix around it.
                String relative_path = "%" + path + "%";
                String selection = MediaStore.Files.FileColumns.RELATIVE_PATH + " like ? ";
                String[] selectionArgs = new String[]{relative_path};
                String column[] = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_TAKEN, MediaStore.Files.FileColumns.RELATIVE_PATH, MediaStore.MediaColumns._ID};
                ContentResolver contentResolver = getApplicationContext().getContentResolver();
                Cursor cursor = contentResolver
                        .query(MediaStore.Files.getContentUri("external"), column, selection, selectionArgs, MediaStore.Files.FileColumns.DATE_TAKEN + " DESC");
                // An empty result or a null cursor returns early, leaving reportsList empty so the
                // "no records" view is shown.
                if (cursor == null || cursor.getCount() <= 0) {
                    if (cursor != null) cursor.close();
                    return;
                }
                if (cursor.moveToFirst()) {
                    do {
                        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                        // A content Uri for the row is built from its _ID. On Android 10+ this Uri
                        // is later used to open, share and delete the file.
                        uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
                        String filepath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.RELATIVE_PATH));
                        String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                        long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
                        // DATE_ADDED is in seconds, so it is scaled to milliseconds to match
                        // File.lastModified on the older branch; for example, 5 becomes 5000.
                        long lastModifiedDate = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)) * 1000L;
                        reportsList.add(new FileModel(uri, filepath, fileName, fileSize, lastModifiedDate, true));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } else {
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DOCUMENTS + File.separator + Constant.SM_DIRECTORY;
                File f = new File(path);
                // If the folder does not exist, listFiles returns null. The loop then throws, and
                // the catch below ends the scan with whatever was added so far.
                File file[] = f.listFiles();
                for (int i = 0; i < file.length; i++) {
                    // No Uri on this branch; later actions build one from the absolute path
                    // instead.
                    reportsList.add(new FileModel(null, file[i].getAbsolutePath(), file[i].getName(), file[i].length(), file[i].lastModified(), true));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sortReportFile() {
        // Sorting ascending by time and then reversing gives newest first; for example, times 100,
        // 300, 200 become 100, 200, 300 and then 300, 200, 100. This overrides the DATE_TAKEN
        // order from the query.
        Collections.sort(reportsList, (o1, o2) -> Long.compare(o1.getLastModifiedDate(), o2.getLastModifiedDate()));
        Collections.reverse(reportsList);
    }

    public void setRecyclerView() {
        binding.rvGeneratedReports.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocalReportAdapter(mContext, reportsList, new OnItemClickBackListener() {
            @Override
            public void onItemClicked(int id, int pos) {
                // The click position indexes straight into reportsList, so the adapter must show
                // the list in the same order.
                openFile(pos);
            }

            @Override
            public void onItemLongClicked(View v, int position) {
                // The long-press menu hands back the id of the chosen option; only the share and
                // delete ids act, and any other id does nothing.
                AllDialog.OptionDialog(mContext, v, "Reports", id -> {
                    if (id == R.id.txtReportShare)
                        shareFile(position);
                    else if (id == R.id.txtReportDelete)
                        deleteFile(position);
                });
            }
        });
        binding.rvGeneratedReports.setAdapter(adapter);
        // Shows the empty-state view only when the scan found no files.
        binding.nodata.nodata.setVisibility(reportsList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void openFile(int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the chosen viewer open a content Uri it has no other access to.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Picks the Uri form by version: the MediaStore Uri on Android 10+, a FileProvider content
        // Uri on API 24 to 28, and a plain file Uri on API 23 and below.
        if (Build.VERSION.SDK_INT > 23) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                intent.setDataAndType(reportsList.get(position).getUri(), isPdf(position) ? "application/pdf" : "application/vnd.ms-excel");
            else
                intent.setDataAndType(FileProvider.getUriForFile(GeneratedReportsActivity.this, "com.zalremex.stockinventory.provider", new File(reportsList.get(position).getFilePath())), isPdf(position) ? "application/pdf" : "application/vnd.ms-excel");
        } else intent.setDataAndType(Uri.fromFile(new File(reportsList.get(position).getFilePath())), isPdf(position) ? "application/pdf" : "application/vnd.ms-excel");

        // If no installed app can handle the type, startActivity throws ActivityNotFoundException
        // and a snackbar is shown instead.
        Intent intent2 = Intent.createChooser(intent, "Open File");
        try {
            startActivity(intent2);
        } catch (ActivityNotFoundException e) {
            AppConstants.showSnackBar(GeneratedReportsActivity.this, "No app to read File");
            return;
        }
    }

    public boolean isPdf(int pos) {
        // Matches ".pdf" anywhere in the display name. Any other name is given the Excel MIME type
        // when opened; for example, "stock.pdf" is opened as PDF and "stock.xls" as Excel.
        return reportsList.get(pos).getFileName().contains(".pdf");
    }

    private void shareFile(int position) {
        binding.progressBar.setVisibility(View.VISIBLE);
        disposable.add(Observable.fromCallable(() -> {
                    // The report is copied into internal storage under "temp" on an IO thread,
                    // from the MediaStore Uri on Android 10+ or from a FileProvider Uri otherwise.
                    // The copy is what gets shared.
                    String copiedFilePath = AppConstants.copyFileToInternalStorage(GeneratedReportsActivity.this, android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? reportsList.get(position).getUri()
                            : FileProvider.getUriForFile(GeneratedReportsActivity.this, "com.zalremex.stockinventory.provider", new File(reportsList.get(position).getFilePath())), "temp");
                    // A null result becomes an empty string because RxJava 2 does not allow a
                    // callable to emit null; the subscriber then skips sharing.
                    return copiedFilePath != null ? copiedFilePath : "";
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    // The progress bar is hidden before the path check, so it also clears when the
                    // copy failed.
                    binding.progressBar.setVisibility(View.GONE);
                    try {
                        if (!path.isEmpty()) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.setType("*/*");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(GeneratedReportsActivity.this, "com.zalremex.stockinventory.provider", new File(path)));
                            startActivity(Intent.createChooser(shareIntent, "Share File"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels any load or copy still running, so its callback cannot touch views
        // after the activity is gone.
        disposable.dispose();
        super.onDestroy();
    }

    private void shareFile1(int position) {
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        // Unlike shareFile, this shares the stored file directly without copying it, using the
        // same per-version choice of Uri as openFile.
        intentShare.setType("*/*");

        intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentShare.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        if (Build.VERSION.SDK_INT > 23) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                intentShare.putExtra(Intent.EXTRA_STREAM, reportsList.get(position).getUri());
            else
                intentShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(GeneratedReportsActivity.this, "com.zalremex.stockinventory.provider", new File(reportsList.get(position).getFilePath())));
        } else intentShare.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(reportsList.get(position).getFilePath())));


        try {
            Intent intent = Intent.createChooser(intentShare, "Share File ");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppConstants.showSnackBar(GeneratedReportsActivity.this, "No app to read File");
            return;
        }
    }

    private void deleteFile(int position) {
        AllDialog.ConfirmationCommonDialog(GeneratedReportsActivity.this, getString(R.string.delete), getString(R.string.deletePdfCslFile), new OnTwoButtonDialogClick() {
            @Override
            public void onOk() {
                // The delete runs inside the progress dialog callback. The dialog is dismissed at
                // the end whether the delete succeeded, failed or threw.
                AllDialog.DataListProgressDialog(GeneratedReportsActivity.this, () -> {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ContentResolver resolver = GeneratedReportsActivity.this.getContentResolver();

                            String[] selArgs = {reportsList.get(position).getFileName()};
                            // Deletes by MediaStore Uri with the display name as an extra filter.
                            // The list entry is removed only when the resolver deletes a row.
                            if (resolver.delete(reportsList.get(position).getUri(), MediaStore.MediaColumns.DISPLAY_NAME + "=?", selArgs) > 0) {
                                reportsList.remove(position);
                                adapter.notifyItemRemoved(position);
                                AppConstants.showSnackBar(GeneratedReportsActivity.this, "File deleted.");
                            } else
                                AppConstants.showSnackBar(GeneratedReportsActivity.this, "File can't be deleted.");
                        } else {
                            // On older versions a path that no longer exists is skipped with no
                            // message, and the list entry stays in place.
                            File file = new File(reportsList.get(position).getFilePath());
                            if (file.exists()) {
                                if (file.delete()) {
                                    reportsList.remove(position);
                                    adapter.notifyItemRemoved(position);
                                    AppConstants.showSnackBar(GeneratedReportsActivity.this, "File deleted.");
                                } else
                                    AppConstants.showSnackBar(GeneratedReportsActivity.this, "File can't be deleted.");
                            }
                        }
                        // Rechecked after every attempt so that deleting the last report brings up
                        // the empty-state view.
                        binding.nodata.nodata.setVisibility(reportsList.size() > 0 ? View.GONE : View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppConstants.showSnackBar(GeneratedReportsActivity.this, "File can't be deleted.");
                    }
                    AllDialog.dismissDialog();
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
