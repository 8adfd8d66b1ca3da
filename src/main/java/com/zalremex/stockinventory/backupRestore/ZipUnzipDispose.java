/*
 * Runs one archive job per instance: the constructor shows the progress dialog and starts a zip or
 * an unzip on the io scheduler. After dismissing the dialog, it hands true or false to
 * onBackupRestore on the main thread. Both directions first add up a byte total, from file lengths
 * or from uncompressed entry sizes, and then stream through copy. copy adds to doneBytes and asks
 * publishPercent to post the new percentage to the UI thread. totalBytes, doneBytes and
 * lastPercent are written by the worker thread, and the constructor starts the only job an
 * instance ever runs.
 */
package com.zalremex.stockinventory.backupRestore;

import android.app.Activity;
import android.text.TextUtils;

import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zips or unzips on the io scheduler as soon as it is constructed, showing progress in the given
 * dialog, then dismisses the dialog and reports the outcome through onSuccess on the main thread.
 * <p>
 * Zip (isZip true): every file in files goes in under its own name, and every folder goes in with
 * its contents under "folder/...". The zip is written to zipPathOut.
 * <p>
 * Unzip (isZip false): the zip at zipPathToUnzip is extracted without its folder structure into
 * the temp directory, where the restore attaches StockInventory.db; entries of the Images folder
 * go back into the Images folder instead. The outcome is true only when the database came out.
 */
public class ZipUnzipDispose {
    /**
     * Entries whose directly enclosing folder has this name go back into the app's Images folder
     * instead of the temp directory.
     */
    private static final String IMAGES_FOLDER = "Images";
    /**
     * Chunk size for copy, which also sets how often progress can change.
     */
    private static final int BUFFER_SIZE = 8192;

    private final BackupRestoreProgress dialog;
    private final Activity activity;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private long totalBytes;
    private long doneBytes;
    /**
     * Starts at -1 so that the first publishPercent, even of 0, reaches the dialog.
     */
    private int lastPercent = -1;

    public ZipUnzipDispose(BackupRestoreProgress dialog, Activity activity, boolean isZip,
                           ArrayList<File> files, String zipPathToUnzip, String zipPathOut,
                           OnBackupRestore onBackupRestore) {
        this.dialog = dialog;
        this.activity = activity;
        // The dialog is optional; every use of it checks for null, so a job can run with no
        // progress shown.
        if (dialog != null) {
            dialog.setMessage(isZip ? "Compressing data..." : "Extracting backup...");
            dialog.setPercent("0%");
            dialog.showDialog();
        }
        // Exceptions thrown in the worker are caught here and become false, so the success branch
        // also carries failures; the error branch only handles what escapes the callable.
        disposable.add(Observable.fromCallable(() -> {
            try {
                return isZip ? zip(files, zipPathOut) : unzip(zipPathToUnzip);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> {
                    if (dialog != null) {
                        dialog.dismissDialog();
                    }
                    // Releases the finished subscription once its result is in hand.
                    disposable.clear();
                    if (onBackupRestore != null) {
                        onBackupRestore.onSuccess(isSuccess);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (dialog != null) {
                        dialog.dismissDialog();
                    }
                    disposable.clear();
                    if (onBackupRestore != null) {
                        onBackupRestore.onSuccess(false);
                    }
                }));
    }

    private boolean zip(List<File> files, String zipPathOut) throws IOException {
        // A null list or an empty output path returns false before any file is created; an empty
        // list still writes an empty zip.
        if (files == null || TextUtils.isEmpty(zipPathOut)) {
            return false;
        }
        File outFile = new File(zipPathOut);
        // Creates the missing output folder so that FileOutputStream does not fail on it.
        File parent = outFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Sizes everything first so that percentages cover the whole job; for example, a 3 MB
        // database plus 1 MB of images gives a totalBytes of 4,194,304.
        totalBytes = 0;
        for (File file : files) {
            totalBytes += sizeOf(file);
        }
        doneBytes = 0;
        try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(outFile)))) {
            for (File file : files) {
                addToZip(zos, file, "", outFile);
            }
        }
        // Forces 100% even when totalBytes was 0 and copy never published.
        publishPercent(100);
        return true;
    }

    private void addToZip(ZipOutputStream zos, File file, String prefix, File outFile) throws IOException {
        // Skipping the output file's own path keeps the zip from reading itself when it is written
        // inside a folder being archived; missing files are passed over without error.
        if (file == null || !file.exists() || file.getAbsolutePath().equals(outFile.getAbsolutePath())) {
            return;
        }
        String entryName = prefix + file.getName();
        if (file.isDirectory()) {
            // listFiles returns null for an unreadable folder, which then adds nothing; an empty
            // folder adds no entry either, since only files become entries.
            File[] children = file.listFiles();
            if (children == null) {
                return;
            }
            for (File child : children) {
                addToZip(zos, child, entryName + "/", outFile);
            }
            return;
        }
        // A file a.jpg inside the folder Images becomes the entry Images/a.jpg.
        zos.putNextEntry(new ZipEntry(entryName));
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            copy(in, zos);
        }
        zos.closeEntry();
    }

    private boolean unzip(String zipPath) throws IOException {
        // A missing zip returns false without touching the temp directory.
        if (TextUtils.isEmpty(zipPath) || !new File(zipPath).exists()) {
            return false;
        }
        File tempDir = new File(AppConstants.getTempDirectory(activity));
        totalBytes = 0;
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            java.util.Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                // getSize is -1 when the size is not recorded; such entries are left out of the
                // total, and the cap in copy keeps the percentage at 100 or below.
                long size = entries.nextElement().getSize();
                if (size > 0) totalBytes += size;
            }
        } catch (IOException e) {
            // A failed sizing pass only leaves totalBytes partial or 0; the extraction below still
            // runs.
            e.printStackTrace();
        }
        doneBytes = 0;
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                // Backslashes become slashes so that names written with Windows separators split
                // correctly in File and isInImagesFolder.
                String entryName = entry.getName().replace('\\', '/');
                // Only the last part of the entry name is used, so no entry can write outside the
                // target folder.
                String fileName = new File(entryName).getName();
                if (TextUtils.isEmpty(fileName)) {
                    continue;
                }
                // Because folders are flattened, two entries with the same file name land on the
                // same target file, and the later entry overwrites the earlier one.
                File targetDir = isInImagesFolder(entryName)
                        ? new File(AppConstants.getFolder(IMAGES_FOLDER)) : tempDir;
                // FileOutputStream creates or truncates the target; copy reads zis only to the end
                // of the current entry.
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(new File(targetDir, fileName)))) {
                    copy(zis, out);
                }
                zis.closeEntry();
            }
        }
        publishPercent(100);
        // Success means the file named by Constant.APP_DB_NAME is present in the temp directory; a
        // zip without it yields false even if images came out.
        return new File(tempDir, Constant.APP_DB_NAME).exists();
    }

    private static boolean isInImagesFolder(String entryName) {
        // Looks at the folder that directly holds the entry: backup/Images/a.jpg gives the folder
        // backup/Images, whose last part is Images, so true; Images/a.jpg is also true; a.jpg (no
        // slash) and /a.jpg (slash at 0) are false.
        int slash = entryName.lastIndexOf('/');
        if (slash <= 0) {
            return false;
        }
        String folder = entryName.substring(0, slash);
        int parentSlash = folder.lastIndexOf('/');
        return IMAGES_FOLDER.equals(parentSlash >= 0 ? folder.substring(parentSlash + 1) : folder);
    }

    private void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            doneBytes += read;
            if (totalBytes > 0) {
                // For example, a totalBytes of 200,000 and a doneBytes of 50,000 give 25; the cap
                // holds the value at 100 if the files grew after sizing or sizes were
                // under-reported.
                publishPercent((int) Math.min(100, doneBytes * 100 / totalBytes));
            }
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // Walks folders the same way addToZip does, so the total matches the bytes that will be
        // copied unless files change in between.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Posts the percentage to the dialog on the UI thread, only when it changes.
     */
    private void publishPercent(int percent) {
        if (dialog == null || percent == lastPercent) {
            return;
        }
        lastPercent = percent;
        // Runs on the io thread, so the view update is posted; each post captures its own percent
        // value.
        activity.runOnUiThread(() -> dialog.setPercent(percent + "%"));
    }
}
