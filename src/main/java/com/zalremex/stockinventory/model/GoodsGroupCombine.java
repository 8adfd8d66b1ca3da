/*
 * Carries one goods group (id, parent id, name, barcode, image reference, minimum quantity, item
 * quantity, and sale and purchase prices) as a Parcelable, bindable object. Instances come from
 * the empty constructor, from the seven-argument constructor, or from a parcel via CREATOR. The
 * parcel path restores all nine fields in the exact order writeToParcel wrote them. The fields are
 * public, so callers may read them directly or through the getters and setters.
 */
package com.zalremex.stockinventory.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class GoodsGroupCombine extends BaseObservable implements Parcelable {


    /**
     * GroupId and ParentGroupId have no default and stay null until assigned, while the other text
     * fields start as empty strings.
     */
    public String GroupId;
    public String ParentGroupId;
    public String GroupName = "";
    public String GroupBarcode = "";
    public String GroupImage = "";
    /**
     * Both quantities and both prices start at zero until set.
     */
    public double GroupMiniQuantity = 0d;
    public double GroupItemQuantity = 0d;
    public double SalePrice = 0d;
    public double PurchasePrice = 0d;

    public GoodsGroupCombine() {
    }

    /**
     * The sequence here, five strings followed by four doubles, must stay aligned with
     * writeToParcel. Moving one read shifts every later field and corrupts the restored values.
     */
    protected GoodsGroupCombine(Parcel in) {
        GroupId = in.readString();
        ParentGroupId = in.readString();
        GroupName = in.readString();
        GroupBarcode = in.readString();
        GroupImage = in.readString();
        GroupMiniQuantity = in.readDouble();
        GroupItemQuantity = in.readDouble();
        SalePrice = in.readDouble();
        PurchasePrice = in.readDouble();
    }

    /**
     * The framework rebuilds instances here; newArray only allocates an array of nulls.
     */
    public static final Creator<GoodsGroupCombine> CREATOR = new Creator<GoodsGroupCombine>() {
        @Override
        public GoodsGroupCombine createFromParcel(Parcel in) {
            return new GoodsGroupCombine(in);
        }

        @Override
        public GoodsGroupCombine[] newArray(int size) {
            return new GoodsGroupCombine[size];
        }
    };

    /**
     * Zero signals that no file descriptors are part of the flattened data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GroupId);
        dest.writeString(ParentGroupId);
        dest.writeString(GroupName);
        dest.writeString(GroupBarcode);
        dest.writeString(GroupImage);
        dest.writeDouble(GroupMiniQuantity);
        dest.writeDouble(GroupItemQuantity);
        dest.writeDouble(SalePrice);
        dest.writeDouble(PurchasePrice);
    }

    /**
     * Sets seven of the nine fields; SalePrice and PurchasePrice keep their zero defaults, so
     * callers needing prices must call the setters afterwards. Null arguments replace the
     * empty-string defaults with null.
     */
    public GoodsGroupCombine(String groupId, String parentGroupId, String groupName, String groupBarcode, String groupImage, double groupMiniQuantity, double groupItemQuantity) {
        GroupId = groupId;
        ParentGroupId = parentGroupId;
        GroupName = groupName;
        GroupBarcode = groupBarcode;
        GroupImage = groupImage;
        GroupMiniQuantity = groupMiniQuantity;
        GroupItemQuantity = groupItemQuantity;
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

    public void setGroupItemQuantity(double groupItemQuantity) {
        GroupItemQuantity = groupItemQuantity;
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
