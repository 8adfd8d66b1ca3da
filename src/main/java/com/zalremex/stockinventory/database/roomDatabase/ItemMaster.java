/*
 * Room entity for the ItemMaster table, where each row holds a string ItemId primary key, a
 * GroupId, a name, a barcode and a description, purchase and sale prices, and a minimum quantity.
 * Besides the plain getters and setters, it offers a bindable String property, MiniQuantity, over
 * the same itemMiniQuantity field. Its getter formats the number using AppConstants and a digit
 * count from AppPref, and its setter parses edited text back into a double. The class extends
 * BaseObservable for data binding and implements Parcelable, handling all eight fields in one
 * fixed order.
 */
package com.zalremex.stockinventory.database.roomDatabase;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;

@Entity(tableName = "ItemMaster")
public class ItemMaster extends BaseObservable implements Parcelable {
    /**
     * Non-null primary key; every item needs one before insert.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ItemId")
    public String ItemId;
    /**
     * Holds a group id string with no initializer, so it is null unless set.
     */
    @ColumnInfo(name = "GroupId")
    public String GroupId;
    /**
     * Empty-string defaults apply only to the no-argument constructor Room uses; the
     * eight-argument constructor and the Parcel constructor can overwrite them with null.
     */
    @ColumnInfo(name = "ItemName")
    public String ItemName = "";
    @ColumnInfo(name = "ItemBarcode")
    public String ItemBarcode = "";
    @ColumnInfo(name = "ItemDescription")
    public String ItemDescription = "";
    @ColumnInfo(name = "ItemPurchasePrise")
    public double ItemPurchasePrise = 0.0;
    @ColumnInfo(name = "ItemSalesPrise")
    public double ItemSalesPrise = 0.0;
    /**
     * This one field backs both getItemMiniQuantity/setItemMiniQuantity and the text-based
     * MiniQuantity property.
     */
    @ColumnInfo(name = "ItemMiniQuantity")
    public double itemMiniQuantity = 0.0;

    public ItemMaster() {
    }

    /**
     * Fills all eight stored fields, so no initializer default remains after this constructor.
     */
    public ItemMaster(String ItemId, String GroupId, String ItemName, String ItemBarcode, String ItemDescription, double ItemPurchasePrise, double ItemSalesPrise, double itemMiniQuantity) {
        this.ItemId = ItemId;
        this.GroupId = GroupId;
        this.ItemName = ItemName;
        this.ItemBarcode = ItemBarcode;
        this.ItemDescription = ItemDescription;
        this.ItemPurchasePrise = ItemPurchasePrise;
        this.ItemSalesPrise = ItemSalesPrise;
        this.itemMiniQuantity = itemMiniQuantity;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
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

    public String getItemDescription() {
        return ItemDescription;
    }

    public void setItemDescription(String itemDescription) {
        ItemDescription = itemDescription;
    }

    public double getItemPurchasePrise() {
        return ItemPurchasePrise;
    }

    public void setItemPurchasePrise(double itemPurchasePrise) {
        this.ItemPurchasePrise = itemPurchasePrise;
    }

    public double getItemSalesPrise() {
        return ItemSalesPrise;
    }

    public void setItemSalesPrise(double itemSalesPrise) {
        this.ItemSalesPrise = itemSalesPrise;
    }

    public double getItemMiniQuantity() {
        return itemMiniQuantity;
    }

    public void setItemMiniQuantity(double itemMiniQuantity) {
        this.itemMiniQuantity = itemMiniQuantity;
    }


    /**
     * Bindable text form of itemMiniQuantity for the edit field, without grouping so that it
     * parses back. The number of digits after the point comes from
     * AppPref.getNumberOfDigitsAfterPointQty().
     */
    @Bindable
    public String getMiniQuantity() {
        return AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), getItemMiniQuantity());
    }

    /**
     * Empty or null text becomes "0.00", so clearing the field stores 0.0; text such as "12.5"
     * stores 12.5, while non-numeric text makes Double.parseDouble throw NumberFormatException.
     */
    public void setMiniQuantity(String quantity) {
        if (TextUtils.isEmpty(quantity)) {
            quantity = "0.00";
        }
        this.itemMiniQuantity = Double.parseDouble(quantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five strings, then purchase price, sale price and mini quantity as doubles; the Parcel
        // constructor reads in this same order.
        dest.writeString(this.ItemId);
        dest.writeString(this.GroupId);
        dest.writeString(this.ItemName);
        dest.writeString(this.ItemBarcode);
        dest.writeString(this.ItemDescription);
        dest.writeDouble(this.ItemPurchasePrise);
        dest.writeDouble(this.ItemSalesPrise);
        dest.writeDouble(this.itemMiniQuantity);
    }

    /**
     * Reads by position, so any field added to writeToParcel must be read here at the same
     * position.
     */
    protected ItemMaster(Parcel in) {
        this.ItemId = in.readString();
        this.GroupId = in.readString();
        this.ItemName = in.readString();
        this.ItemBarcode = in.readString();
        this.ItemDescription = in.readString();
        this.ItemPurchasePrise = in.readDouble();
        this.ItemSalesPrise = in.readDouble();
        this.itemMiniQuantity = in.readDouble();
    }

    /**
     * Android needs this static CREATOR to rebuild ItemMaster objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ItemMaster> CREATOR = new Parcelable.Creator<ItemMaster>() {
        @Override
        public ItemMaster createFromParcel(Parcel source) {
            return new ItemMaster(source);
        }

        @Override
        public ItemMaster[] newArray(int size) {
            return new ItemMaster[size];
        }
    };
}
