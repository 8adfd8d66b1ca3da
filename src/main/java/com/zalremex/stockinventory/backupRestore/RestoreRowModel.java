package com.zalremex.stockinventory.backupRestore;

/**
 * One backup row of the Drive list. path holds the Drive file id, which restore and delete use;
 * date and size are already formatted for display, and timestamp (the modified time in
 * milliseconds) is what the list sorts on.
 */
public class RestoreRowModel {
    private String name;
    private String path;
    private String date;
    private String size;
    private long timestamp;

    public RestoreRowModel(String name, String path, String date, String size, long timestamp) {
        this.name = name;
        this.path = path;
        this.date = date;
        this.size = size;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
