/*
 * Wraps an ItemMaster record with the per-row state a list needs: quantity, a previous quantity,
 * ids, a timestamp, group name, prices, a selection flag and the item's images. It moves between
 * components as a Parcelable, and writeToParcel and the Parcel constructor agree on one fixed
 * field order that ends with the checked flag as a byte and the image list as a typed list.
 * getItemAmount and getItemPrice read a display preference from AppPref and format either a unit
 * price or quantity times price through AppConstants. Equality and hashing use only TranId.
 */
package com.zalremex.stockinventory.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.roomDatabase.ItemImages;
import com.zalremex.stockinventory.database.roomDatabase.ItemMaster;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemCombine extends BaseObservable implements Parcelable {

    public String itemThumbnail = "";
    ItemMaster itemMaster = new ItemMaster();
    double ItemQuantity = 0d;
    double oldQty = 0d;
    public String TranId;
    public String Doc_Id;
    public long Trans_DateTime;
    public String GroupName = "";
    public double SalePrice = 0d;
    public double PurchasePrice = 0d;
    /**
     * Travels through the parcel as a single byte, 1 for true and 0 for false.
     */
    boolean isChecked = false;
    List<ItemImages> itemImages = new ArrayList<>();

    public ItemCombine() {
    }

    /**
     * Mirrors writeToParcel field for field. The final step rebuilds the image list through
     * ItemImages.CREATOR and yields null when a null list was written, which is why getItemImages
     * and addImage guard against null.
     */
    protected ItemCombine(Parcel in) {
        itemMaster = in.readParcelable(ItemMaster.class.getClassLoader());
        ItemQuantity = in.readDouble();
        oldQty = in.readDouble();
        TranId = in.readString();
        Doc_Id = in.readString();
        itemThumbnail = in.readString();
        GroupName = in.readString();
        Trans_DateTime = in.readLong();
        SalePrice = in.readDouble();
        PurchasePrice = in.readDouble();
        isChecked = in.readByte() != 0;
        itemImages = in.createTypedArrayList(ItemImages.CREATOR);
    }

    public static final Creator<ItemCombine> CREATOR = new Creator<ItemCombine>() {
        @Override
        public ItemCombine createFromParcel(Parcel in) {
            return new ItemCombine(in);
        }

        @Override
        public ItemCombine[] newArray(int size) {
            return new ItemCombine[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(itemMaster, flags);
        dest.writeDouble(ItemQuantity);
        dest.writeDouble(oldQty);
        dest.writeString(TranId);
        dest.writeString(Doc_Id);
        dest.writeString(itemThumbnail);
        dest.writeString(GroupName);
        dest.writeLong(Trans_DateTime);
        dest.writeDouble(SalePrice);
        dest.writeDouble(PurchasePrice);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeTypedList(itemImages);
    }


    public String getItemThumbnail() {
        return itemThumbnail;
    }

    public void setItemThumbnail(String itemThumbnail) {
        this.itemThumbnail = itemThumbnail;
    }

    /**
     * Assigns from copyObj field by field. itemMaster and itemImages are object references, so the
     * new instance shares the same ItemMaster and the same list with copyObj, and a change made
     * through one is seen through the other. If copyObj's list is null, its getter hands back a
     * fresh empty list instead. isChecked is not assigned and keeps its false default.
     */
    public ItemCombine(ItemCombine copyObj) {
        itemMaster = copyObj.getItemMaster();
        ItemQuantity = copyObj.getItemQuantity();
        oldQty = copyObj.getOldQty();
        TranId = copyObj.getTranId();
        Doc_Id = copyObj.getDoc_Id();
        itemThumbnail = copyObj.getItemThumbnail();
        GroupName = copyObj.getGroupName();
        Trans_DateTime = copyObj.getTrans_DateTime();
        SalePrice = copyObj.getSalePrice();
        PurchasePrice = copyObj.getPurchasePrice();
        itemImages = copyObj.getItemImages();
    }

    @Override
    public int describeContents() {
        return 0;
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

    public long getTrans_DateTime() {
        return Trans_DateTime;
    }

    public void setTrans_DateTime(long trans_DateTime) {
        Trans_DateTime = trans_DateTime;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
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

    public double getOldQty() {
        return oldQty;
    }

    public void setOldQty(double oldQty) {
        this.oldQty = oldQty;
    }

    /**
     * When the field is null, a new empty list is returned but not stored, so anything added to
     * that returned list is not kept. addImage stores a fresh list before adding.
     */
    public List<ItemImages> getItemImages() {
        if (itemImages == null) {
            return new ArrayList<>();
        }
        return itemImages;
    }

    public void setItemImages(List<ItemImages> itemImages) {
        this.itemImages = itemImages;
    }


    public void addImage(ItemImages images) {
        if (itemImages == null) {
            itemImages = new ArrayList<>();
        }
        itemImages.add(images);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * When AppPref.getItemShow() returns 2, the amount is quantity times purchase price; for
     * example, quantity 4 at a purchase price of 2.5 gives 10.0 before formatting. Any other value
     * formats the unit purchase price alone. A null itemMaster throws NullPointerException here.
     */
    public String getItemAmount() {

        if (AppPref.getItemShow() == 2) {
            return AppConstants.getAmountWithCurrencyFormat(getItemQuantity() * getItemMaster().getItemPurchasePrise());
        } else {
            return AppConstants.getAmountWithCurrencyFormat(getItemMaster().getItemPurchasePrise());
        }

    }

    /**
     * Makes the same choice as getItemAmount but uses the sales price. Quantity 3 at 12.0 gives
     * 36.0 when the preference is 2, and 12.0 otherwise.
     */
    public String getItemPrice() {

        if (AppPref.getItemShow() == 2) {
            return AppConstants.getAmountWithCurrencyFormat(getItemQuantity() * getItemMaster().getItemSalesPrise());
        } else {
            return AppConstants.getAmountWithCurrencyFormat(getItemMaster().getItemSalesPrise());
        }

    }

    /**
     * Rows with the same TranId are equal whatever their quantities or items, and rows whose
     * TranId is still null all equal one another. hashCode uses the same field so hashed
     * collections stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemCombine itemCombine = (ItemCombine) o;
        return Objects.equals(TranId, itemCombine.TranId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(TranId);
    }
}
