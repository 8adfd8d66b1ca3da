/*
 * Keeps a static in-memory table of file rows that tests fill through add, and answers
 * content-provider calls from it. query builds a MatrixCursor with exactly the requested columns,
 * delete removes rows by id, and openFile opens the row's backing java.io.File read-only. The
 * table is static and shared by every instance, so tests must clear it themselves between runs.
 * insert, update and getType change nothing and return null or 0.
 */
package com.zalremex.stockinventory;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's MediaStore for the "media" authority (Robolectric has none): files under a relative
 * path, each backed by a real file. Queries answer every column asked for; an id in the Uri picks
 * one file.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Each row holds five slots in a fixed order: id (boxed Long), display name, relative path,
     * added time in seconds, and the backing File. The casts in query, value, delete and openFile
     * depend on this order.
     */
    static final List<Object[]> FILES = new ArrayList<>(); // id, name, relative path, added (s), file

    /**
     * The id is autoboxed to Long, which lets the (long) casts elsewhere succeed. Duplicate ids
     * are not rejected, and every row with a repeated id matches lookups and deletes.
     */
    static void add(long id, String name, String relativePath, long addedSeconds, File content) {
        FILES.add(new Object[]{id, name, relativePath, addedSeconds, content});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // query reads projection.length, so callers must pass an explicit projection.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] file : FILES) {
            // A Uri ending in a number keeps only the row with that id; for example, ".../file/8"
            // returns just row 8, while the bare collection Uri returns every row. Selection,
            // arguments and sort order are ignored, so rows come back in insertion order.
            if (isId(uri) && ContentUris.parseId(uri) != (long) file[0]) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = value(projection[i], file);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(String column, Object[] file) {
        switch (column) {
            case MediaStore.MediaColumns._ID:
                return file[0];
            case MediaStore.MediaColumns.DISPLAY_NAME:
                return file[1];
            case MediaStore.MediaColumns.RELATIVE_PATH:
                return file[2];
            case MediaStore.MediaColumns.DATE_ADDED:
            // Both date columns return the same stored seconds value.
            case MediaStore.MediaColumns.DATE_TAKEN:
                return file[3];
            case MediaStore.MediaColumns.SIZE:
                // The size is read from the file at query time. For example, the eight bytes
                // "%PDF-1.4" give 8.
                return ((File) file[4]).length();
            default:
                // Any column not listed here is answered with null rather than rejected.
                return null;
        }
    }

    private static boolean isId(Uri uri) {
        String last = uri.getLastPathSegment();
        // Only an all-digit last segment counts as an id; "external" gives false.
        return last != null && last.matches("\\d+");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // delete expects a Uri that ends in an id.
        long id = ContentUris.parseId(uri);
        int before = FILES.size();
        // When selection arguments are given, the first one must also equal the display name, so
        // both the id and the name have to match.
        FILES.removeIf(file -> (long) file[0] == id
                && (selectionArgs == null || selectionArgs[0].equals(file[1])));
        // The removed-row count is the difference in table size.
        return before - FILES.size();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        for (Object[] file : FILES) {
            // The first row with the Uri's id is opened; the requested mode is ignored.
            if ((long) file[0] == ContentUris.parseId(uri)) {
                return ParcelFileDescriptor.open((File) file[4], ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
