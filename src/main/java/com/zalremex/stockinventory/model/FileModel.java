/*
 * Describes one file entry (its Uri, path, name, size, last-modified value and whether it is a
 * PDF) as a bindable value object. It is not Parcelable and has one constructor that takes every
 * field, so each instance starts fully populated. Setters then adjust individual fields.
 */
package com.zalremex.stockinventory.model;

import android.net.Uri;

import androidx.databinding.BaseObservable;

public class FileModel extends BaseObservable {
    String filePath;
    String fileName;
    /**
     * size and lastModifiedDate are boxed Long values, so they may be null. Unboxing a null one
     * into a primitive long throws NullPointerException.
     */
    Long size;
    Long lastModifiedDate;
    boolean isPDF;
    Uri uri;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public FileModel(Uri uri,String filePath, String fileName, Long size, Long lastModifiedDate, boolean isPDF) {
        this.uri = uri;
        this.filePath = filePath;
        this.fileName = fileName;
        this.size = size;
        this.lastModifiedDate = lastModifiedDate;
        this.isPDF = isPDF;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public boolean isPDF() {
        return isPDF;
    }

    public void setPDF(boolean PDF) {
        isPDF = PDF;
    }
}
