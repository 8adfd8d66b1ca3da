package com.zalremex.stockinventory.database.roomDatabase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "DocumentNumber")
public class DocumentNumber extends BaseObservable implements Parcelable {

    /**
     * With autoGenerate, inserting a row whose DocumentNumber is 0 lets SQLite assign the next key
     * value; a nonzero value is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "DocumentNumber")
    public int DocumentNumber;
    @ColumnInfo(name = "DocumentType")
    public int DocumentType;

    public DocumentNumber() {
    }

    @Ignore
    public DocumentNumber(int documentNumber, int DocumentType) {
        DocumentNumber = documentNumber;
        this.DocumentType = DocumentType;
    }

    public int getDocumentNumber() {
        return DocumentNumber;
    }

    public void setDocumentNumber(int documentNumber) {
        DocumentNumber = documentNumber;
    }

    public int getDocumentType() {
        return DocumentType;
    }

    public void setDocumentType(int documentType) {
        DocumentType = documentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // DocumentNumber is written first and DocumentType second; the Parcel constructor reads
        // them in that order.
        dest.writeInt(this.DocumentNumber);
        dest.writeInt(this.DocumentType);
    }

    protected DocumentNumber(Parcel in) {
        this.DocumentNumber = in.readInt();
        this.DocumentType = in.readInt();
    }

    /**
     * Android needs this static CREATOR to rebuild DocumentNumber objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<DocumentNumber> CREATOR = new Parcelable.Creator<DocumentNumber>() {
        @Override
        public DocumentNumber createFromParcel(Parcel source) {
            return new DocumentNumber(source);
        }

        @Override
        public DocumentNumber[] newArray(int size) {
            return new DocumentNumber[size];
        }
    };
}
