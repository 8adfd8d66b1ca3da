/*
 * Holds one row of item data as nine flat fields (text fields default to empty strings, numbers to
 * zero) and carries it between Android components through Parcelable. writeToParcel writes the
 * fields in a fixed sequence, and the protected Parcel constructor reads them back in exactly that
 * sequence. CREATOR is the hook the framework calls to rebuild an instance from a parcel. The
 * getters and setters give data binding and other callers plain access to each field.
 */
package com.zalremex.stockinventory.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class ExcelDataModel extends BaseObservable implements Parcelable {


    /**
     * Because of the empty-string and zero defaults, a model built with the no-argument
     * constructor returns no null from its getters until a setter or a parcel read stores one.
     */
    String ItemName = "";
    String ItemBarcode = "";
    double ItemQuantity = 0d;
    String GroupName = "";
    String ItemDescription = "";
    String StoreName = "";
    double itemMiniQuantity = 0d;
    double ItemPurchasePrise = 0d;
    double ItemSalesPrise = 0d;

    public ExcelDataModel() {
    }

    /**
     * The read sequence must stay string, string, double, string, string, string, double, double,
     * double to match writeToParcel. Reading one field out of place shifts every later read to the
     * wrong offset and yields garbage values.
     */
    protected ExcelDataModel(Parcel in) {
        ItemName = in.readString();
        ItemBarcode = in.readString();
        ItemQuantity = in.readDouble();
        GroupName = in.readString();
        ItemDescription = in.readString();
        StoreName = in.readString();
        itemMiniQuantity = in.readDouble();
        ItemPurchasePrise = in.readDouble();
        ItemSalesPrise = in.readDouble();
    }

    /**
     * The framework uses this to restore instances; newArray only allocates an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<ExcelDataModel> CREATOR = new Creator<ExcelDataModel>() {
        @Override
        public ExcelDataModel createFromParcel(Parcel in) {
            return new ExcelDataModel(in);
        }

        @Override
        public ExcelDataModel[] newArray(int size) {
            return new ExcelDataModel[size];
        }
    };

    /**
     * Zero means the flattened object contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here and read at the same position in the Parcel
        // constructor, or both sides fall out of step.
        dest.writeString(ItemName);
        dest.writeString(ItemBarcode);
        dest.writeDouble(ItemQuantity);
        dest.writeString(GroupName);
        dest.writeString(ItemDescription);
        dest.writeString(StoreName);
        dest.writeDouble(itemMiniQuantity);
        dest.writeDouble(ItemPurchasePrise);
        dest.writeDouble(ItemSalesPrise);
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemBarcode() {
        return ItemBarcode;
    }

    public void setItemBarcode(String itemBarcode) {
        ItemBarcode = itemBarcode;
    }

    public double getItemQuantity() {
        return ItemQuantity;
    }

    public void setItemQuantity(double itemQuantity) {
        ItemQuantity = itemQuantity;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getItemDescription() {
        return ItemDescription;
    }

    public void setItemDescription(String itemDescription) {
        ItemDescription = itemDescription;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public double getItemMiniQuantity() {
        return itemMiniQuantity;
    }

    public void setItemMiniQuantity(double itemMiniQuantity) {
        this.itemMiniQuantity = itemMiniQuantity;
    }

    public double getItemPurchasePrise() {
        return ItemPurchasePrise;
    }

    public void setItemPurchasePrise(double itemPurchasePrise) {
        ItemPurchasePrise = itemPurchasePrise;
    }

    public double getItemSalesPrise() {
        return ItemSalesPrise;
    }

    public void setItemSalesPrise(double itemSalesPrise) {
        ItemSalesPrise = itemSalesPrise;
    }
}
