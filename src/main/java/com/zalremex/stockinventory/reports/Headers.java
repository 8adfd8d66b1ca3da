/*
 * Describes one report column: a title, a column name, flags for selected, totalled and visible,
 * and a text gravity value. It is Parcelable, so columns can travel in Bundles or Intents. Fields
 * are public and also reachable through getters and setters, and ExportreportAdapter reads
 * isVisible and isSelected to draw its rows.
 */
package com.zalremex.stockinventory.reports;

import android.os.Parcel;
import android.os.Parcelable;

public class Headers implements Parcelable {

    public String title;
    public String columnName;

    public boolean isSelected;
    public boolean isTotal;
    /**
     * Kept as a plain int and parcelled unchanged; nothing here checks it against a set of allowed
     * values.
     */
    public int textGravity;
    public boolean isVisible;


    /**
     * Leaves both strings null, every flag false and textGravity 0.
     */
    public Headers() {
    }


    protected Headers(Parcel in) {
        title = in.readString();
        columnName = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        isSelected = in.readByte() != 0;
        isTotal = in.readByte() != 0;
        textGravity = in.readInt();
        isVisible = in.readByte() != 0;
    }

    public static final Creator<Headers> CREATOR = new Creator<Headers>() {
        @Override
        public Headers createFromParcel(Parcel in) {
            return new Headers(in);
        }

        @Override
        public Headers[] newArray(int size) {
            return new Headers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: title, columnName,
        // isSelected, isTotal, textGravity, isVisible.
        dest.writeString(title);
        dest.writeString(columnName);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isTotal ? 1 : 0));
        dest.writeInt(textGravity);
        dest.writeByte((byte) (isVisible ? 1 : 0));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isTotal() {
        return isTotal;
    }

    public void setTotal(boolean total) {
        isTotal = total;
    }

    public int getTextGravity() {
        return textGravity;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public Headers(String title, String columnName, boolean isSelected, boolean isTotal, int textGravity, boolean isVisible) {
        this.title = title;
        this.columnName = columnName;
        this.isSelected = isSelected;
        this.isTotal = isTotal;
        this.textGravity = textGravity;
        this.isVisible = isVisible;
    }
}
