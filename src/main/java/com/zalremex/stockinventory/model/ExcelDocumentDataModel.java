/*
 * Bundles an ItemMaster record with per-transaction values (quantity, transaction and document
 * ids, thumbnail, group name, timestamp, prices and a store name) and makes the bundle Parcelable.
 * writeToParcel first writes the nested ItemMaster as a parcelable, then the scalar fields in a
 * fixed sequence. The protected Parcel constructor mirrors that sequence, and CREATOR is the
 * framework's entry point for rebuilding an instance. Getters and setters expose each field to
 * callers and data binding.
 */
package com.zalremex.stockinventory.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;

public class ExcelDocumentDataModel extends BaseObservable implements Parcelable {

    /**
     * Starts as a fresh ItemMaster so getItemMaster is non-null on a default-constructed instance.
     * setItemMaster, or a parcel holding null, can still replace it with null.
     */
    ItemMaster itemMaster = new ItemMaster();
    double ItemQuantity = 0d;
    /**
     * TranId and Doc_Id have no default and stay null until assigned, unlike the text fields below
     * that start empty.
     */
    public String TranId;
    public String Doc_Id;
    public String itemThumbnail = "";
    public String GroupName = "";
    public long Trans_DateTime;
    public double SalePrice = 0d;
    public double PurchasePrice = 0d;
    public String StoreName = "";

    public ExcelDocumentDataModel() {
    }

    /**
     * The sequence is ItemMaster, quantity, TranId, Doc_Id, thumbnail, group name, timestamp, sale
     * price, purchase price, and it must match writeToParcel field for field. ItemMaster's class
     * loader lets the framework find the nested type's CREATOR.
     */
    protected ExcelDocumentDataModel(Parcel in) {
        itemMaster = in.readParcelable(ItemMaster.class.getClassLoader());
        ItemQuantity = in.readDouble();
        TranId = in.readString();
        Doc_Id = in.readString();
        itemThumbnail = in.readString();
        GroupName = in.readString();
        Trans_DateTime = in.readLong();
        SalePrice = in.readDouble();
        PurchasePrice = in.readDouble();
    }

    /**
     * newArray returns an array of nulls sized as requested; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<ExcelDocumentDataModel> CREATOR = new Creator<ExcelDocumentDataModel>() {
        @Override
        public ExcelDocumentDataModel createFromParcel(Parcel in) {
            return new ExcelDocumentDataModel(in);
        }

        @Override
        public ExcelDocumentDataModel[] newArray(int size) {
            return new ExcelDocumentDataModel[size];
        }
    };

    /**
     * Zero means no file descriptors are included in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing the same flags down lets the nested ItemMaster honour whatever write options
        // apply to this object.
        dest.writeParcelable(itemMaster, flags);
        dest.writeDouble(ItemQuantity);
        dest.writeString(TranId);
        dest.writeString(Doc_Id);
        dest.writeString(itemThumbnail);
        dest.writeString(GroupName);
        dest.writeLong(Trans_DateTime);
        dest.writeDouble(SalePrice);
        dest.writeDouble(PurchasePrice);
    }

    public ItemMaster getItemMaster() {
        return itemMaster;
    }

    public void setItemMaster(ItemMaster itemMaster) {
        this.itemMaster = itemMaster;
    }

    public double getItemQuantity() {
        return ItemQuantity;
    }

    public void setItemQuantity(double itemQuantity) {
        ItemQuantity = itemQuantity;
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

    public String getItemThumbnail() {
        return itemThumbnail;
    }

    public void setItemThumbnail(String itemThumbnail) {
        this.itemThumbnail = itemThumbnail;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public long getTrans_DateTime() {
        return Trans_DateTime;
    }

    public void setTrans_DateTime(long trans_DateTime) {
        Trans_DateTime = trans_DateTime;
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

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }
}
