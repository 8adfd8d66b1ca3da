/*
 * Room entity for the Document table, where each row carries a string DocumentId primary key, user
 * and store ids, a destination store id, an int type code, a document number, comments, a long
 * timestamp and a paid flag. It extends BaseObservable for data binding and implements Parcelable
 * so a document can be passed between Android components. Room builds rows through the no-argument
 * constructor. writeToParcel and the Parcel constructor must keep the same field order, because
 * values are read back by position.
 */
package com.zalremex.stockinventory.database.roomDatabase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "Document")
public class Document extends BaseObservable implements Parcelable {

    /**
     * Primary key and non-null, so every stored Document needs a DocumentId before insert; a
     * second insert with the same id hits the key constraint.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "DocumentId")
    public String DocumentId;
    @ColumnInfo(name = "UserId")
    public String UserId;
    /**
     * Stored as a plain int code; this class attaches no meaning to its values.
     */
    @ColumnInfo(name = "DocumentType")
    public int DocumentType;
    @ColumnInfo(name = "Comments")
    public String Comments;
    /**
     * Held as a long, with no unit or conversion applied in this class.
     */
    @ColumnInfo(name = "DocumentDateTime")
    public long DocumentDateTime;
    @ColumnInfo(name = "DocumentNumber")
    public String DocumentNumber;
    @ColumnInfo(name = "StoreId")
    public String StoreId;
    @ColumnInfo(name = "DestinationStoreId")
    public String DestinationStoreId;
    /**
     * Saved by Room as a column named isPaid; isPaid() and setPaid() below read and write it.
     */
    @ColumnInfo(name = "isPaid")
    public boolean isPaid;

    /**
     * Room uses this constructor and then fills the public fields directly.
     */
    public Document() {
    }

  @Ignore
    public Document(String DocumentId, String userId, int documentType, String Comments, long DocumentDateTime, String DocumentNumber, String storeId, String DestinationStoreId, boolean isPaid) {
        this.DocumentId = DocumentId;
        UserId = userId;
        DocumentType = documentType;
        this.Comments = Comments;
        this.DocumentDateTime = DocumentDateTime;
        this.DocumentNumber = DocumentNumber;
        StoreId = storeId;
        this.DestinationStoreId = DestinationStoreId;
        this.isPaid = isPaid;
    }

    public String getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getDocumentType() {
        return DocumentType;
    }

    public void setDocumentType(int documentType) {
        DocumentType = documentType;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public long getDocumentDateTime() {
        return DocumentDateTime;
    }

    public void setDocumentDateTime(long documentDateTime) {
        DocumentDateTime = documentDateTime;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getDestinationStoreId() {
        return DestinationStoreId;
    }

    public void setDestinationStoreId(String destinationStoreId) {
        DestinationStoreId = destinationStoreId;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, numbers and a byte, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: four strings, an int, a long, three strings, then a byte; the Parcel
        // constructor must read them in this same sequence.
        dest.writeString(this.DocumentId);
        dest.writeString(this.UserId);
        dest.writeInt(this.DocumentType);
        dest.writeString(this.Comments);
        dest.writeLong(this.DocumentDateTime);
        dest.writeString(this.DocumentNumber);
        dest.writeString(this.StoreId);
        dest.writeString(this.DestinationStoreId);
        // Parcel here has no boolean write, so true is stored as byte 1 and false as byte 0.
        dest.writeByte(this.isPaid ? (byte) 1 : (byte) 0);
    }

    protected Document(Parcel in) {
        this.DocumentId = in.readString();
        this.UserId = in.readString();
        this.DocumentType = in.readInt();
        this.Comments = in.readString();
        this.DocumentDateTime = in.readLong();
        this.DocumentNumber = in.readString();
        this.StoreId = in.readString();
        this.DestinationStoreId = in.readString();
        // Any nonzero byte reads back as true, so 1 becomes true and 0 becomes false.
        this.isPaid = in.readByte() != 0;
    }

    /**
     * Android needs this static CREATOR to rebuild Document objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Document> CREATOR = new Parcelable.Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel source) {
            return new Document(source);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };
}
