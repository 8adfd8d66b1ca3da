/*
 * Backs up the database folder and the Images folder into a zip and restores from such a zip,
 * either on local storage or in the Drive appDataFolder space. backupRestore picks the local or
 * Drive path, and ZipUnzipDispose does the zipping and extraction. Every restore, local or
 * downloaded, ends in localRestore, which copies rows from the extracted database into the live
 * one. Drive calls need driveService, which setCredentials builds. Blocking work runs on the Rx io
 * scheduler, and results reach OnBackupRestore on the main thread, with the fields dg, fileList
 * and the success flags carrying state between those threads.
 */
package com.zalremex.stockinventory.backupRestore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.google.api.client.http.FileContent;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class BackupRestore {
    private Activity activity;
    /**
     * Holds every Rx subscription this class starts, so they can be disposed together.
     */
    CompositeDisposable disposable;
    private Drive driveService;
    Drive.Files.Create file;
    File fileMetadata;
    /**
     * Dialog the progress listeners write to. createFileInAppFolder and downloadRestore set it
     * before starting a transfer, because the listeners have no other way to reach the dialog.
     */
    BackupRestoreProgress dg;

    /**
     * MIME type given to uploads and used as the filter in the listing query, so only zips
     * uploaded here are listed.
     */
    String METADATA_FILE_TYPE = "application/zip";
    /**
     * Drive's hidden per-app space, used both as the upload parent and as the listing space.
     */
    String METADATA_FILE_PARENT = "appDataFolder";
    /**
     * Upload outcome, written on the io thread and read by the main-thread subscriber after the
     * callable finishes.
     */
    boolean isSuccessCreate = false;
    OutputStream outputStream = null;

    Drive.Files.Get request;
    java.io.File filePath;
    /**
     * Result of the last successful listing. It stays null until then, and getBackupList then
     * returns an empty list.
     */
    FileList fileList;
    FileContent mediaContent;
    /**
     * Delete outcome, passed between threads in the same way as isSuccessCreate.
     */
    boolean isSuccessDelete = true;


    public BackupRestore(Activity activity) {
        this.activity = activity;
        disposable = new CompositeDisposable();
        fileList = null;
    }


    /**
     * pathToRestore has a different meaning on each path: a zip path for a local restore, a Drive
     * file id for a Drive restore, and, for a Drive backup, an existing file to upload or null to
     * build a fresh zip. A local backup ignores it. isMerge keeps existing local rows.
     */
    public void backupRestore(BackupRestoreProgress dialog, boolean isLocal, boolean isBackup, String pathToRestore,
                              boolean isMerge, OnBackupRestore onBackupRestore) {

        if (isLocal) {
            localBackUpAndRestore(dialog, isBackup, pathToRestore, isMerge, onBackupRestore);
        } else {
            driveBackupRestore(dialog, isBackup, pathToRestore, isMerge, onBackupRestore);
        }
    }

    private void localBackUpAndRestore(BackupRestoreProgress dialog, boolean isBackup, String pathToRestore, boolean isMerge,
                                       OnBackupRestore onBackupRestore) {
        dialog.showDialog();
        // Temp files are deleted before either branch, as startDriveOperation also does.
        AppConstants.deleteTempFile(activity);
        if (isBackup) {
            startLocalBackUp(dialog, onBackupRestore);
        } else {
            startLocalRestore(dialog, pathToRestore, isMerge, onBackupRestore);
        }
    }

    private void startLocalBackUp(BackupRestoreProgress dialog, OnBackupRestore onBackupRestore) {
        String privatePath = AppConstants.getLocalZipFilePath();

        try {
            // The boolean selects zipping here and extraction in startLocalRestore. The caller's
            // callback goes straight to ZipUnzipDispose, which reports the result.
            new ZipUnzipDispose(dialog, activity, true,
                    getAllFilesForBackup(AppConstants.getRootPath()), "",
                    privatePath, onBackupRestore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Returns the folder that holds the database file, not the file itself, so a backup takes
     * every file next to it.
     */
    public static String getDatabasePath(Context context) {
        java.io.File dbFile = context.getDatabasePath(Constant.APP_DB_NAME);
        java.io.File dbDir = new java.io.File(dbFile.getParent());
        return dbDir.getAbsolutePath();
    }
  
    /**
     * Collects every entry of the database folder plus the Images folder. The Images folder lies
     * inside the database folder, so it is added only when the listing does not already hold it
     * (a zip refuses duplicate entries). A missing or empty database folder yields only the Images
     * entry.
     */
    private ArrayList<java.io.File> getAllFilesForBackup(String privatePath) {
        ArrayList<java.io.File> allFilePath = new ArrayList<>();

        java.io.File inFileName = new java.io.File(getDatabasePath(activity));
        java.io.File[] files = inFileName.listFiles();
        if (files != null && files.length > 0) {
            allFilePath.addAll(Arrays.asList(files));
        }
        java.io.File fileImage = new java.io.File(AppConstants.getFolder("Images"));
        if (!allFilePath.contains(fileImage)) {
            allFilePath.add(fileImage);
        }
        return allFilePath;
    }

    /**
     * Extracts the zip, then imports it only if extraction succeeded. The wrapped callback reports
     * to the caller whether both extraction and import succeeded.
     */
    private void startLocalRestore(final BackupRestoreProgress dialog, final String pathToRestore, final boolean isMerge,
                                   final OnBackupRestore onBackupRestore) {

        new ZipUnzipDispose(dialog, activity, false, null,
                pathToRestore, "", new OnBackupRestore() {
            @Override
            public void onSuccess(boolean isSuccess) {
                localRestoreAsync(dialog, isMerge, onBackupRestore, isSuccess);
            }

            @Override
            public void getList(ArrayList<RestoreRowModel> model) {
                // The list passes through unchanged. Only onSuccess is intercepted to chain the
                // import.
                onBackupRestore.getList(model);
            }
        });
    }

    private void localRestoreAsync(final BackupRestoreProgress dialog, final boolean isMerge,
                                   final OnBackupRestore onBackupRestore, final boolean isSuccess) {
        // The same dialog is reused. Only its message changes for the import step.
        dialog.setMessage(activity.getString(R.string.importing_data));
        dialog.showDialog();

        // The SQL import runs on the io scheduler, and only after a successful extraction.
        // onSuccess then reports whether both the extraction and the import succeeded.
        disposable.add(
                Observable.fromCallable(() -> {
                    // A failed extraction skips the import, and the caller receives false.
                    if (!isSuccess) {
                        return false;
                    }
                    try {
                        localRestore(isMerge);
                        return true;
                    } catch (SQLException e) {
                        e.printStackTrace();
                        return false;
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b ->
                                {
                                    try {

                                        dialog.dismissDialog();
                                        onBackupRestore.onSuccess(b);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                        )
        );

    }

    /**
     * The extracted database is attached as schema "encrypted". Then, in one transaction, all
     * target tables are emptied when not merging and the rows are copied table by table. The
     * detach must come after the copy, because every INSERT reads encrypted.* tables.
     */
    private void localRestore(boolean isMerge) {
        // The live Room database, opened writable so the attached copy can be read into it.
        SupportSQLiteDatabase dbSql = AppDatabase.getAppDatabase(activity).getOpenHelper().getWritableDatabase();

        // The extracted database is expected in the temp directory under the app's database name,
        // where extraction must have put it.
        String restorePath = AppConstants.getTempDirectory(activity) + java.io.File.separator + Constant.APP_DB_NAME;
        String attachDatabaseStatement = String.format("ATTACH DATABASE '%s' AS encrypted;", restorePath);
        dbSql.execSQL(attachDatabaseStatement);
        try {
            dbSql.beginTransaction();
            try {
                if (!isMerge) {
                    deleteAllTableData(dbSql);
                }
                replaceAllTableData(isMerge, dbSql);
                // Only reached when every delete and insert finished. An exception skips it, so
                // endTransaction rolls back all tables together.
                dbSql.setTransactionSuccessful();
            } finally {
                dbSql.endTransaction();
            }
        } finally {
            String detachDatabaseStatement = "DETACH DATABASE encrypted";
            dbSql.execSQL(detachDatabaseStatement);
        }
    }

    /**
     * Empties the nine tables that replaceAllTableData refills. Both lists must name the same
     * tables, or a non-merge restore would duplicate or leave stale rows.
     */
    public static void deleteAllTableData(SupportSQLiteDatabase dbSql) {
        dbSql.execSQL("DELETE FROM Document");
        dbSql.execSQL("DELETE FROM DocumentNumber");
        dbSql.execSQL("DELETE FROM Expenses");
        dbSql.execSQL("DELETE FROM GoodsGroup");
        dbSql.execSQL("DELETE FROM ItemImages");
        dbSql.execSQL("DELETE FROM ItemMaster");
        dbSql.execSQL("DELETE FROM Stores");
        dbSql.execSQL("DELETE FROM Transactions");
        dbSql.execSQL("DELETE FROM User");
    }

    /**
     * Each call pairs a table with the key column used for the merge anti-join. For ItemImages
     * that key is not used, because replaceAll joins on two columns.
     */
    private void replaceAllTableData(boolean isMerge, SupportSQLiteDatabase dbSql) {
        replaceAll(dbSql, isMerge, "Document", "DocumentId");
        replaceAll(dbSql, isMerge, "DocumentNumber", "DocumentType");
        replaceAll(dbSql, isMerge, "Expenses", "ExpensesId");
        replaceAll(dbSql, isMerge, "GoodsGroup", "GroupId");
        replaceAll(dbSql, isMerge, "ItemImages", "itemId");
        replaceAll(dbSql, isMerge, "ItemMaster", "ItemId");
        replaceAll(dbSql, isMerge, "Stores", "StoreId");
        replaceAll(dbSql, isMerge, "Transactions", "TranId");
        replaceAll(dbSql, isMerge, "User", "UserId");
    }

    /**
     * Merge is an anti-join. Only backup rows whose key has no local match are inserted, so
     * existing local rows are kept. Without merge, every row is copied. Both forms use * and rely
     * on the same column order in both databases. When merging, an SQL error is printed and the
     * next table still runs. Without merge, the error is rethrown so the whole restore rolls back.
     */
    private void replaceAll(SupportSQLiteDatabase dbSql, boolean isMerge,
                            String tableName, String primaryColName) {
        if (isMerge) {


            try {

                if (tableName.equalsIgnoreCase("ItemImages")) {
                    // Images match on itemId plus imageName. If local holds (7, "a.jpg") and the
                    // backup holds (7, "a.jpg") and (7, "b.jpg"), only the "b.jpg" row is
                    // inserted.
                    dbSql.execSQL("insert into " + tableName + " select b.* from encrypted.ItemImages b" +
                            " left join ItemImages c on c.itemId=b.itemId and c.imageName=b.imageName \n" +
                            " where c.itemId is null and c.imageName is null ");
                } else {
                    // Example: local holds keys 1 and 2, the backup holds 2 and 3. Only row 3 is
                    // inserted, and the local row 2 stays as it was.
                    dbSql.execSQL("insert into " + tableName + " select b.* from encrypted." + tableName + " b" +
                            " left join " + tableName + " c on c." + primaryColName + "=b." + primaryColName +
                            " where c." + primaryColName + " is null ");
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

        } else {
            try {
                // The tables were emptied just before, so a plain copy of every backup row is
                // enough.
                dbSql.execSQL("insert into " + tableName +
                        " select * from encrypted." + tableName);

            } catch (SQLException e) {
                e.printStackTrace();
                // The rethrow skips setTransactionSuccessful. localRestoreAsync catches the error
                // and reports false.
                throw e;
            }
        }
    }
  
 
    private void driveBackupRestore(BackupRestoreProgress dialog, boolean isBackup, String pathToRestore,
                                    boolean isMerge, OnBackupRestore onBackupRestore) {

        // There are three outcomes. With no account, a sign-in screen starts. Without the
        // DRIVE_APPDATA scope, a permission request starts. Otherwise the operation runs. The
        // first two return without running it: the activity receives the result under request code
        // 1006, and handleSignInResult can then continue.
        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(activity);
        if (googleSignInAccount == null) {

            signIn();
        } else if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(activity),
                new Scope(DriveScopes.DRIVE_APPDATA))) {
            GoogleSignIn.requestPermissions(activity, 1006,
                    GoogleSignIn.getLastSignedInAccount(activity),
                    new Scope(DriveScopes.DRIVE_APPDATA));
        } else {
            setCredentials(googleSignInAccount);
            startDriveOperation(isBackup, pathToRestore, isMerge, dialog, onBackupRestore);
        }
    }

    private void signIn() {
        GoogleSignInClient client = buildGoogleSignInClient();
        // The result arrives in the activity's onActivityResult, not here.
        activity.startActivityForResult(client.getSignInIntent(), 1006);
    }

    public void driveBackupList(BackupRestoreProgress dialog, OnBackupRestore onBackupRestore) {
        // Checks only for a signed-in account before building the client and listing.
        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(activity);
        if (googleSignInAccount == null) {

            signIn();
        } else {
            setCredentials(googleSignInAccount);
            listFilesFromAppFolder(dialog, onBackupRestore);
        }
    }

    private void listFilesFromAppFolder(final BackupRestoreProgress dialog, final OnBackupRestore onBackupRestore) {

        dialog.setMessage("Fetching backups...");
        dialog.showDialog();
        // A listing IOException is printed and reported as onSuccess(false), with no list.
        disposable.add(
                Observable.fromCallable(() -> {
                    try {
                        // Searches the app-data space for files of the zip MIME type.
                        // getBackupList reads name, id, size and modifiedTime, so these must stay
                        // in the requested fields.
                        fileList = driveService.files().
                                list().
                                setQ("mimeType ='" + METADATA_FILE_TYPE + "'").
                                setSpaces(METADATA_FILE_PARENT).
                                setFields("files(id, name,size,createdTime,modifiedTime)").execute();
                        return true;

                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    return false;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isSuccess -> {//on complete
                                    dialog.dismissDialog();
                            // onSuccess fires before getList, so the receiver learns the outcome
                            // before the rows arrive.
                            onBackupRestore.onSuccess(isSuccess);
                            if (isSuccess) {
                                onBackupRestore.getList(getBackupList());
                            }
                                }
                        )
        );


    }

    /**
     * Builds one row per listed file. The modified time is passed twice: once formatted for
     * display and once as the raw millisecond value.
     */
    private ArrayList<RestoreRowModel> getBackupList() {
        ArrayList<RestoreRowModel> restoreRowModels = new ArrayList<>();
        if (fileList != null) {
            RestoreRowModel restoreRowModel;
            for (int i = 0; i < fileList.getFiles().size(); i++) {
                File file = fileList.getFiles().get(i);
                // Truncated to whole KB: 1,536 bytes gives "1KB", and anything under 1,024 bytes
                // gives "0KB".
                long fileSizeInKB = file.getSize() / 1024;
                restoreRowModel = new RestoreRowModel(file.getName(), file.getId(),
                        AppConstants.
                                getFormattedDate(file.getModifiedTime().getValue(), Constant.FILE_DATE_FORMAT),
                        fileSizeInKB + "KB", file.getModifiedTime().getValue());

                restoreRowModels.add(restoreRowModel);
            }
        }
        return restoreRowModels;
    }

    private GoogleSignInClient buildGoogleSignInClient() {
        // Requests the app-data Drive scope along with email and profile, the same scope that
        // driveBackupRestore later checks.
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestScopes(new Scope(DriveScopes.DRIVE_APPDATA))
                        .requestEmail()
                        .requestProfile()
                        .build();
        return GoogleSignIn.getClient(activity, signInOptions);
    }

    private void startDriveOperation(boolean isBackup, String pathToRestore, boolean isMerge,
                                     BackupRestoreProgress dialog, OnBackupRestore onBackupRestore) {
        AppConstants.deleteTempFile(activity);
        if (isBackup) {
            startDriveBackup(pathToRestore, dialog, onBackupRestore);
        } else {
            // For a restore, pathToRestore is the Drive file id, and the zip is downloaded to the
            // remote zip path.
            downloadRestore(dialog, pathToRestore, AppConstants.getRemoteZipFilePath(activity),
                    isMerge, onBackupRestore);
        }
    }

    /**
     * Continues a Drive operation after the sign-in activity returns. It builds the client, then
     * either lists backups or runs the backup or restore with isMerge fixed to false. On a failure
     * it only logs, so no callback fires.
     */
    public void handleSignInResult(Intent result, final boolean isBackup, final boolean isList,
                                   final String pathToRestore, final BackupRestoreProgress dialog,
                                   final OnBackupRestore onBackupRestore) {
        try {
            GoogleSignIn.getSignedInAccountFromIntent(result)
                    .addOnSuccessListener(googleAccount -> {
                        Log.d("handleSignInResult", "Signed in as " + googleAccount.getEmail());

                        setCredentials(googleAccount);
                        if (!isList) {
                            startDriveOperation(isBackup, pathToRestore, false, dialog, onBackupRestore);
                        } else {
                            driveBackupList(dialog, onBackupRestore);
                        }
                    })
                    .addOnFailureListener(exception -> Log.e("handleSignInResult", exception.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The system property naming the Drive client's root URL (e.g. "http://127.0.0.1:PORT/" for the
     * local Drive stand-in server). Unset, the client keeps its default, the real service.
     */
    public static final String DRIVE_ROOT_URL_PROPERTY = "stockinventory.drive.rootUrl";

    /**
     * Builds driveService for the given account with the DRIVE_APPDATA scope. Every Drive call
     * here needs it to have run first, and each call replaces the previous client.
     */
    private void setCredentials(GoogleSignInAccount googleAccount) {
        GoogleAccountCredential credential =
                GoogleAccountCredential.usingOAuth2(activity,
                        Collections.singleton(DriveScopes.DRIVE_APPDATA));
        credential.setSelectedAccount(googleAccount.getAccount());
        Drive.Builder builder =
                new Drive.Builder(AndroidHttp.newCompatibleTransport(),
                        new GsonFactory(), credential)
                        .setApplicationName(activity.getString(R.string.app_name));
        String rootUrl = System.getProperty(DRIVE_ROOT_URL_PROPERTY);
        if (rootUrl != null && !rootUrl.isEmpty()) {
            builder.setRootUrl(rootUrl);
        }
        driveService = builder.build();
    }

    private void startDriveBackup(final String pathToUpload, final BackupRestoreProgress dialog,
                                  final OnBackupRestore onBackupRestore) {
        dialog.showDialog();
        // null means build a fresh zip at the remote zip path first. Otherwise the given file is
        // uploaded as is. A failed zip is reported as a failed backup and nothing is uploaded.
        if (pathToUpload == null) {
            final String tempPath = AppConstants.getRemoteZipFilePath(activity);
            new ZipUnzipDispose(dialog, activity, true,
                    getAllFilesForBackup(AppConstants.getRootPath()),
                    "", tempPath, new OnBackupRestore() {
                @Override
                public void onSuccess(boolean isSuccess) {
                    if (!isSuccess) {
                        dialog.dismissDialog();
                        onBackupRestore.onSuccess(false);
                        return;
                    }
                    // The upload starts only after the zip at tempPath has been written.
                    createFileInAppFolder(dialog, tempPath, driveService, onBackupRestore);
                }

                @Override
                public void getList(ArrayList<RestoreRowModel> model) {

                }
            });
        } else {
            createFileInAppFolder(dialog, pathToUpload, driveService, onBackupRestore);
        }
    }

    private void createFileInAppFolder(final BackupRestoreProgress dialog, final String pathToUpload,
                                       final Drive driveService, final OnBackupRestore onBackupRestore) {
        // Set before the upload starts, so FileUploadProgressListener updates this dialog.
        dg = dialog;
        dialog.setMessage("Uploading to drive...");
        dialog.showDialog();
        fileMetadata = new File();
        // With appDataFolder as the parent, the file lands in the space listFilesFromAppFolder
        // searches.
        fileMetadata.setName(AppConstants.getBackupName());
        fileMetadata.setParents(Collections.singletonList(METADATA_FILE_PARENT));
        filePath = new java.io.File(pathToUpload);
        mediaContent = new FileContent(METADATA_FILE_TYPE, filePath);

        disposable.add(
                Observable.fromCallable(() -> {
                    try {

                        file = driveService.files().create(fileMetadata, mediaContent);
                        MediaHttpUploader uploader = file.getMediaHttpUploader();
                        // Turns on the resumable protocol. Its initiation request produces the
                        // INITIATION_* states that FileUploadProgressListener handles.
                        uploader.setDirectUploadEnabled(false);
                        uploader.setProgressListener(new FileUploadProgressListener());
                        file.execute();
                        isSuccessCreate = true;

                    } catch (IOException e) {
                        isSuccessCreate = false;
                        e.printStackTrace();
                    }
                    // The emitted value is not used. The subscriber reads the outcome from
                    // isSuccessCreate.
                    return false;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b ->
                                {
                                    dialog.dismissDialog();
                                    onBackupRestore.onSuccess(isSuccessCreate);

                                }
                        )
        );


    }

    /**
     * Runs on the download thread and posts the percentage to the UI thread. A progress of 0.427
     * gives "42%", because the cast truncates. Other states are ignored.
     */
    public class DownloadProgressListener implements MediaHttpDownloaderProgressListener {
        @Override
        public void progressChanged(MediaHttpDownloader downloader) throws IOException {
            switch (downloader.getDownloadState()) {
                case MEDIA_IN_PROGRESS: {
                    double percent = downloader.getProgress() * 100;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dg.setPercent((int) percent + "%");
                        }
                    });
                    break;
                }
                case MEDIA_COMPLETE: {
                    double percent = downloader.getProgress() * 100;

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dg.setPercent((int) percent + "%");
                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * All four handled states show the same percentage text. Each copies the value into a local
     * first, because the Runnable runs later on the UI thread. The uploader can be null here, so
     * the listener checks for it.
     */
    public class FileUploadProgressListener implements MediaHttpUploaderProgressListener {
        public void progressChanged(MediaHttpUploader uploader) throws IOException {
            if (uploader == null) {
                return;
            }
            switch (uploader.getUploadState()) {
                case INITIATION_STARTED: {
                    double percent = uploader.getProgress() * 100;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dg.setPercent((int) percent + "%");
                        }
                    });
                    Log.d("progressChanged", "progressChanged: " + percent);
                    break;
                }
                case INITIATION_COMPLETE: {
                    double percent = uploader.getProgress() * 100;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dg.setPercent((int) percent + "%");
                        }
                    });
                    break;
                }
                case MEDIA_IN_PROGRESS: {
                    double percent = uploader.getProgress() * 100;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dg.setPercent((int) percent + "%");
                        }
                    });
                    Log.d("progressChanged", "progressChanged: " + percent);
                    break;
                }
                case MEDIA_COMPLETE: {
                    double percent = uploader.getProgress() * 100;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dg.setPercent((int) percent + "%");
                        }
                    });
                    Log.d("progressChanged", "progressChanged: " + percent);
                    break;
                }
            }
        }
    }

    private void downloadRestore(final BackupRestoreProgress dialog, final String fileId, final String pathToDestination,
                                 final boolean isMerge, final OnBackupRestore onBackupRestore) {
        // Set before the download starts, so DownloadProgressListener updates this dialog.
        dg = dialog;
        dialog.showDialog();
        disposable.add(
                Observable.fromCallable(() -> {
                    try {
                        // A destination that cannot be opened ends the download before any Drive
                        // request is made.
                        outputStream = new FileOutputStream(pathToDestination);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return false;
                    }
                    try {
                        request = driveService.files().get(fileId);
                        request.getMediaHttpDownloader()
                                .setProgressListener(new BackupRestore.DownloadProgressListener())
                                .setChunkSize(1000000);
                        request.executeMediaAndDownloadTo(outputStream);
                        return true;
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                // Closed whether the download succeeded or not, so the file can be
                                // read by the extraction that follows.
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return false;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> {//on complete
                                    dialog.dismissDialog();
                                    // If the download failed or the file is absent, the restore
                                    // is reported as failed.
                                    if (b && new java.io.File(pathToDestination).exists()) {
                                        // From here a downloaded zip takes the same extraction and
                                        // import path as a local restore.
                                        startLocalRestore(dialog, pathToDestination, isMerge, onBackupRestore);
                                    } else {
                                        onBackupRestore.onSuccess(false);
                                    }

                                }
                        )
        );

    }

    /**
     * fileId is a Drive id such as the ones getBackupList puts into its rows. driveService must
     * already be built by an earlier setCredentials call.
     */
    public void deleteFromDrive(final BackupRestoreProgress dialog, final String fileId, final OnBackupRestore onBackupRestore) {
        dialog.setMessage("Deleting from Drive...");
        dialog.showDialog();

        disposable.add(
                Observable.fromCallable(() -> {
                    try {
                        driveService.files().delete(fileId).execute();
                        isSuccessDelete = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                        isSuccessDelete = false;
                    }
                    return false;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> {//on complete
                                    dialog.dismissDialog();
                                    onBackupRestore.onSuccess(isSuccessDelete);

                                }
                        )
        );
    }
}
