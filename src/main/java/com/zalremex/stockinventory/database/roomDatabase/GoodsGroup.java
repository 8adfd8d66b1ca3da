/*
 * Room entity for the GoodsGroup table, where each row holds a string GroupId primary key, a
 * ParentGroupId column, a name, barcode and image string, two quantity doubles, and a sale and
 * purchase price. Field initializers give empty strings and 0.0 to rows built through the
 * no-argument constructor that Room uses. The class extends BaseObservable for data binding and
 * implements Parcelable; writeToParcel and the Parcel constructor handle all nine fields in the
 * same order.
 */
package com.zalremex.stockinventory.database.roomDatabase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "GoodsGroup")
public class GoodsGroup extends BaseObservable implements Parcelable {
    /**
     * Non-null primary key; every group needs one before insert.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "GroupId")
    public String GroupId;
    /**
     * No initializer, so it stays null unless a constructor or setter sets it.
     */
    @ColumnInfo(name = "ParentGroupId")
    public String ParentGroupId;
    /**
     * The empty-string defaults apply only to the no-argument constructor; the seven-argument
     * constructor and the Parcel constructor overwrite them with whatever they receive, null
     * included.
     */
    @ColumnInfo(name = "GroupName")
    public String GroupName = "";
    @ColumnInfo(name = "GroupBarcode")
    public String GroupBarcode = "";
    @ColumnInfo(name = "GroupImage")
    public String GroupImage = "";
    @ColumnInfo(name = "GroupMiniQuantity")
    public double GroupMiniQuantity = 0.0;
    @ColumnInfo(name = "GroupItemQuantity")
    public double GroupItemQuantity = 0.0;
    /**
     * The prices default to 0.0 and are not parameters of the seven-argument constructor.
     */
    @ColumnInfo(name = "SalePrice")
    public double SalePrice = 0.0;
    @ColumnInfo(name = "PurchasePrice")
    public double PurchasePrice = 0.0;



    public GoodsGroup() {
    }

    /**
     * Sets seven fields; SalePrice and PurchasePrice keep their 0.0 defaults until their setters
     * are called.
     */
    public GoodsGroup(String GroupId, String ParentGroupId, String GroupName, String GroupBarcode, String GroupImage, double GroupMiniQuantity, double GroupItemQuantity) {
        this.GroupId = GroupId;
        this.ParentGroupId = ParentGroupId;
        this.GroupName = GroupName;
        this.GroupBarcode = GroupBarcode;
        this.GroupImage = GroupImage;
        this.GroupMiniQuantity = GroupMiniQuantity;
        this.GroupItemQuantity = GroupItemQuantity;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getParentGroupId() {
        return ParentGroupId;
    }

    public void setParentGroupId(String parentGroupId) {
        ParentGroupId = parentGroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getGroupBarcode() {
        return GroupBarcode;
    }

    public void setGroupBarcode(String groupBarcode) {
        GroupBarcode = groupBarcode;
    }

    public String getGroupImage() {
        return GroupImage;
    }

    public void setGroupImage(String groupImage) {
        GroupImage = groupImage;
    }

    public double getGroupMiniQuantity() {
        return GroupMiniQuantity;
    }

    public void setGroupMiniQuantity(double groupMiniQuantity) {
        GroupMiniQuantity = groupMiniQuantity;
    }

    public double getGroupItemQuantity() {
        return GroupItemQuantity;
    }

    public void setGroupItemQuantity(double grpQuantity) {
        GroupItemQuantity = grpQuantity;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five strings, then four doubles in the order mini quantity, item quantity, sale price,
        // purchase price; the Parcel constructor below must follow the same order.
        dest.writeString(this.GroupId);
        dest.writeString(this.ParentGroupId);
        dest.writeString(this.GroupName);
        dest.writeString(this.GroupBarcode);
        dest.writeString(this.GroupImage);
        dest.writeDouble(this.GroupMiniQuantity);
        dest.writeDouble(this.GroupItemQuantity);
        dest.writeDouble(this.SalePrice);
        dest.writeDouble(this.PurchasePrice);
    }

    /**
     * Reads by position, so adding a field means adding it at the same place in writeToParcel and
     * here.
     */
    protected GoodsGroup(Parcel in) {
        this.GroupId = in.readString();
        this.ParentGroupId = in.readString();
        this.GroupName = in.readString();
        this.GroupBarcode = in.readString();
        this.GroupImage = in.readString();
        this.GroupMiniQuantity = in.readDouble();
        this.GroupItemQuantity = in.readDouble();
        this.SalePrice = in.readDouble();
        this.PurchasePrice = in.readDouble();
    }

    /**
     * Android needs this static CREATOR to rebuild GoodsGroup objects and arrays from a Parcel.
     */
    public static final Creator<GoodsGroup> CREATOR = new Creator<GoodsGroup>() {
        @Override
        public GoodsGroup createFromParcel(Parcel source) {
            return new GoodsGroup(source);
        }

        @Override
        public GoodsGroup[] newArray(int size) {
            return new GoodsGroup[size];
        }
    };
}
