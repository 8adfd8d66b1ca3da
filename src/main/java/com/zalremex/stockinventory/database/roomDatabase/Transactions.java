/*
 * Room entity for the DbTransactions table, one row per item movement: the item, its new and
 * previous quantity, a timestamp, a source and destination store id, a document id and purchase
 * and sale prices. Instances also implement Parcelable by writing all ten fields in one fixed
 * order and reading them back in that same order. No equals or hashCode override exists, so two
 * instances with the same TranId are still distinct objects in collections. The class does no
 * arithmetic of its own; the getters and setters simply expose the public columns.
 */
package com.zalremex.stockinventory.database.roomDatabase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "DbTransactions")
public class Transactions extends BaseObservable implements Parcelable {

    /**
     * Primary key; must be set before insert because the no-argument constructor leaves it null.
     */
    @NonNull
    @ColumnInfo(name = "TranId")
    @PrimaryKey()
    public String TranId;
    @ColumnInfo(name = "Doc_Id")
    public String Doc_Id;
    @ColumnInfo(name = "ItemId")
    public String ItemId;
    /**
     * Quantity stored with this row; oldQty sits beside it, but nothing in this class derives one
     * value from the other.
     */
    @ColumnInfo(name = "ItemQuantity")
    public double ItemQuantity = 0.0;
    @ColumnInfo(name = "oldQty")
    public double oldQty = 0.0;
    @ColumnInfo(name = "Trans_DateTime")
    public long Trans_DateTime;
    @ColumnInfo(name = "StoreId")
    public String StoreId;
    /**
     * Has no default, so it stays null unless a constructor argument or setter supplies it.
     */
    @ColumnInfo(name = "DestinationStoreId")
    public String DestinationStoreId;
    /**
     * Both prices default to 0.0, and stay at zero when the eight-argument constructor is used.
     */
    @ColumnInfo(name = "PurchasePrice")
    public double PurchasePrice = 0.0;
    @ColumnInfo(name = "SalePrice")
    public double SalePrice = 0.0;

    public Transactions() {
    }

    /**
     * Sets eight columns and leaves PurchasePrice and SalePrice at 0.0, so a row created here
     * carries zero prices unless the setters are called afterwards.
     */
    public Transactions(@NonNull String tranId, String doc_Id, String itemId, double itemQuantity, double oldQty, long trans_DateTime, String storeId, String DestinationStoreId) {
        TranId = tranId;
        Doc_Id = doc_Id;
        ItemId = itemId;
        ItemQuantity = itemQuantity;
        this.oldQty = oldQty;
        Trans_DateTime = trans_DateTime;
        StoreId = storeId;
        this.DestinationStoreId = DestinationStoreId;
    }

    /**
     * Same as the eight-argument form, plus both prices, so every column is filled.
     */
    public Transactions(@NonNull String tranId, String doc_Id, String itemId, double itemQuantity, double oldQty, long trans_DateTime, String storeId, String DestinationStoreId,double PurchasePrice ,double SalePrice) {
        TranId = tranId;
        Doc_Id = doc_Id;
        ItemId = itemId;
        ItemQuantity = itemQuantity;
        this.oldQty = oldQty;
        Trans_DateTime = trans_DateTime;
        StoreId = storeId;
        this.DestinationStoreId = DestinationStoreId;
        this.PurchasePrice = PurchasePrice;
        this.SalePrice = SalePrice;
    }

    /**
     * Read order must match writeToParcel exactly: three strings, two doubles, a long, two
     * strings, then two doubles; moving one field on either side shifts every later value into the
     * wrong field.
     */
    protected Transactions(Parcel in) {
        TranId = in.readString();
        Doc_Id = in.readString();
        ItemId = in.readString();
        ItemQuantity = in.readDouble();
        oldQty = in.readDouble();
        Trans_DateTime = in.readLong();
        StoreId = in.readString();
        DestinationStoreId = in.readString();
        PurchasePrice = in.readDouble();
        SalePrice = in.readDouble();
    }

    /**
     * Used by the Parcelable framework to rebuild single instances through the protected Parcel
     * constructor and to allocate typed arrays.
     */
    public static final Creator<Transactions> CREATOR = new Creator<Transactions>() {
        @Override
        public Transactions createFromParcel(Parcel in) {
            return new Transactions(in);
        }

        @Override
        public Transactions[] newArray(int size) {
            return new Transactions[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the sequence the Parcel constructor reads them; the two doubles at the end
     * are the prices, after both store ids.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TranId);
        dest.writeString(Doc_Id);
        dest.writeString(ItemId);
        dest.writeDouble(ItemQuantity);
        dest.writeDouble(oldQty);
        dest.writeLong(Trans_DateTime);
        dest.writeString(StoreId);
        dest.writeString(DestinationStoreId);
        dest.writeDouble(PurchasePrice);
        dest.writeDouble(SalePrice);
    }

    public String getTranId() {
        return TranId;
    }

    public void setTranId(String tranId) {
        TranId = tranId;
    }

    public String getDoc_Id() {
        return Doc_Id;
    }

    public void setDoc_Id(String doc_Id) {
        Doc_Id = doc_Id;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public double getItemQuantity() {
        return ItemQuantity;
    }

    public void setItemQuantity(double itemQuantity) {
        ItemQuantity = itemQuantity;
    }

    public long getTrans_DateTime() {
        return Trans_DateTime;
    }

    public void setTrans_DateTime(long trans_DateTime) {
        Trans_DateTime = trans_DateTime;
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


    public double getOldQty() {
        return oldQty;
    }

    public void setOldQty(double oldQty) {
        this.oldQty = oldQty;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public double getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        PurchasePrice = purchasePrice;
    }
}
