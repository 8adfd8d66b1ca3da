/*
 * Gathers a document's id, number, type and time, its store and destination store, the item, the
 * user, the quantity, prices, discount, amount and paid state into a single Parcelable record.
 * Values arrive through setters, the copy constructor or a Parcel, and the Parcel path depends on
 * writeToParcel and the Parcel constructor keeping the same field order. DocumentType drives the
 * two label builders, which map types 1 to 4 to a prefix and zero-pad the number to six
 * characters. equals compares the stored data field by field, while hashCode uses only a subset of
 * those fields.
 */
package com.zalremex.stockinventory.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;

import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class DocumentCombine extends BaseObservable implements Parcelable {


    /**
     * DocumentId, Comments and the three name fields start as empty strings rather than null,
     * while the other id strings and DocumentNumber start null.
     */
    public String DocumentId = "";
    public String StoreId;
    public String ItemId;
    public String UserId;
    public String Comments = "";
    public String DestinationStoreId;
    public String userName = "";
    public String StoreName = "";
    public String DestinationStoreName = "";
    public double ItemQuantity = 0;
    public double Discount = 0;
    public double amount = 0;
    public double oldQty = 0;
    /**
     * Selection state is left out of both equals and hashCode, so toggling it never changes a
     * record's equality or hash.
     */
    boolean isChecked = false;
    /**
     * Values 1 to 4 have labels in getDocumentNameWithNumber and getDocumentExcelName; any other
     * value gives empty labels.
     */
    public int DocumentType;
    public long DocumentDateTime;
    public String DocumentNumber;
    double PurchasePrice = 0;
    double SalePrice = 0;
    /**
     * Each new instance takes its initial paid flag from AppPref.getIsPaid(). The Parcel and copy
     * constructors also run this initializer and then overwrite the value.
     */
    public boolean isPaid = AppPref.getIsPaid();

    public static final Creator<DocumentCombine> CREATOR = new Creator<DocumentCombine>() {
        @Override
        public DocumentCombine createFromParcel(Parcel in) {
            return new DocumentCombine(in);
        }

        @Override
        public DocumentCombine[] newArray(int size) {
            return new DocumentCombine[size];
        }
    };

    public DocumentCombine() {
    }

    /**
     * Reads must follow writeToParcel exactly: nine strings, four doubles, an int, a long, a
     * string, two bytes for isPaid and isChecked, and then the two prices. Any byte other than 0
     * reads as true.
     */
    protected DocumentCombine(Parcel in) {
        DocumentId = in.readString();
        StoreId = in.readString();
        ItemId = in.readString();
        UserId = in.readString();
        Comments = in.readString();
        DestinationStoreId = in.readString();
        userName = in.readString();
        StoreName = in.readString();
        DestinationStoreName = in.readString();
        ItemQuantity = in.readDouble();
        Discount = in.readDouble();
        amount = in.readDouble();
        oldQty = in.readDouble();
        DocumentType = in.readInt();
        DocumentDateTime = in.readLong();
        DocumentNumber = in.readString();
        isPaid = in.readByte() !=0;
        isChecked = in.readByte() !=0;
        PurchasePrice = in.readDouble();
        SalePrice = in.readDouble();
    }

    /**
     * Copies the values through the getters, giving a separate record whose later setter calls do
     * not affect copyObj.
     */
    public DocumentCombine(DocumentCombine copyObj){
        this.DocumentId = copyObj.getDocumentId();
        this.StoreId = copyObj.getStoreId();
        this.ItemId = copyObj.getItemId();
        this.UserId = copyObj.getUserId();
        this.Comments = copyObj.getComments();
        this.DestinationStoreId = copyObj.getDestinationStoreId();
        this.userName = copyObj.getUserName();
        this.StoreName = copyObj.getStoreName();
        this.DestinationStoreName = copyObj.getDestinationStoreName();
        this.ItemQuantity = copyObj.getItemQuantity();
        this.Discount = copyObj.getDiscount();
        this.amount = copyObj.getAmount();
        this.oldQty = copyObj.getOldQty();
        this.DocumentType = copyObj.getDocumentType();
        this.DocumentDateTime = copyObj.getDocumentDateTime();
        this.DocumentNumber = copyObj.getDocumentNumber();
        this.isPaid = copyObj.isPaid();
        this.PurchasePrice = copyObj.getPurchasePrice();
        this.SalePrice = copyObj.getSalePrice();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only strings and primitives are written, so flags has nothing to be passed on to.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(DocumentId);
        dest.writeString(StoreId);
        dest.writeString(ItemId);
        dest.writeString(UserId);
        dest.writeString(Comments);
        dest.writeString(DestinationStoreId);
        dest.writeString(userName);
        dest.writeString(StoreName);
        dest.writeString(DestinationStoreName);
        dest.writeDouble(ItemQuantity);
        dest.writeDouble(Discount);
        dest.writeDouble(amount);
        dest.writeDouble(oldQty);
        dest.writeInt(DocumentType);
        dest.writeLong(DocumentDateTime);
        dest.writeString(DocumentNumber);
        // Each boolean goes out as one byte, 1 for true and 0 for false, because the constructor
        // reads it back with readByte.
        dest.writeByte((byte) (isPaid ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeDouble(PurchasePrice);
        dest.writeDouble(SalePrice);
    }

    public String getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getDestinationStoreId() {
        return DestinationStoreId;
    }

    public void setDestinationStoreId(String destinationStoreId) {
        DestinationStoreId = destinationStoreId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getDestinationStoreName() {
        return DestinationStoreName;
    }

    public void setDestinationStoreName(String destinationStoreName) {
        DestinationStoreName = destinationStoreName;
    }

    public double getItemQuantity() {
        return ItemQuantity;
    }

    public void setItemQuantity(double itemQuantity) {
        ItemQuantity = itemQuantity;
    }

    public int getDocumentType() {
        return DocumentType;
    }

    public void setDocumentType(int documentType) {
        DocumentType = documentType;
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

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public double getOldQty() {
        return oldQty;
    }

    public void setOldQty(double oldQty) {
        this.oldQty = oldQty;
    }



    /**
     * Builds a label from the type and the zero-padded number: type 1 with number "42" gives
     * "Incoming No(000042)". Numbers of six or more characters are not cut, and types other than 1
     * to 4 return an empty string.
     */
    public String getDocumentNameWithNumber(){
        switch (getDocumentType()){
            case 1: return String.format(Locale.US,"%s%s%s", "Incoming No(", StringUtils.leftPad(getDocumentNumber(), 6,"0"), ")");
            case 2: return String.format(Locale.US,"%s%s%s", "Outgoing No(", StringUtils.leftPad(getDocumentNumber(), 6,"0"), ")");
            case 3: return String.format(Locale.US,"%s%s%s", "Transfer No(", StringUtils.leftPad(getDocumentNumber(), 6,"0"), ")");
            case 4: return String.format(Locale.US,"%s%s%s", "Stocking-taking No(", StringUtils.leftPad(getDocumentNumber(), 6,"0"), ")");
        }
        return "";
    }

    /**
     * Uses the same mapping as getDocumentNameWithNumber, but with underscores in place of the
     * spaces and parentheses: type 3 with number "7" gives "Transfer_000007_".
     */
    public String getDocumentExcelName(){
        switch (getDocumentType()){
            case 1: return String.format(Locale.US,"%s%s%s", "Incoming_", StringUtils.leftPad(getDocumentNumber(), 6,"0"), "_");
            case 2: return String.format(Locale.US,"%s%s%s", "Outgoing_", StringUtils.leftPad(getDocumentNumber(), 6,"0"),"_");
            case 3: return String.format(Locale.US,"%s%s%s", "Transfer_", StringUtils.leftPad(getDocumentNumber(), 6,"0"),"_");
            case 4: return String.format(Locale.US,"%s%s%s", "Stocking-taking_", StringUtils.leftPad(getDocumentNumber(), 6,"0"),"_");
        }
        return "";
    }

    public double getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    /**
     * Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
     * Strings use Objects.equals, so two nulls match, and the getClass check means a subclass
     * instance never equals a plain DocumentCombine.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DocumentCombine combine = (DocumentCombine) o;
        return Double.compare(combine.ItemQuantity, ItemQuantity) == 0 && Double.compare(combine.Discount, Discount) == 0 && Double.compare(combine.amount, amount) == 0 && Double.compare(combine.oldQty, oldQty) == 0 && DocumentType == combine.DocumentType && DocumentDateTime == combine.DocumentDateTime && isPaid == combine.isPaid && Double.compare(combine.PurchasePrice, PurchasePrice) == 0 && Double.compare(combine.SalePrice, SalePrice) == 0 && Objects.equals(DocumentId, combine.DocumentId) && Objects.equals(StoreId, combine.StoreId) && Objects.equals(ItemId, combine.ItemId) && Objects.equals(UserId, combine.UserId) && Objects.equals(Comments, combine.Comments) && Objects.equals(DestinationStoreId, combine.DestinationStoreId) && Objects.equals(userName, combine.userName) && Objects.equals(StoreName, combine.StoreName) && Objects.equals(DestinationStoreName, combine.DestinationStoreName) && Objects.equals(DocumentNumber, combine.DocumentNumber);
    }

    /**
     * Hashes DocumentId, DocumentNumber and DocumentDateTime, all of which equals also compares.
     * Equal records therefore share a hash, while records that differ only in quantities or prices
     * collide.
     */
    @Override
    public int hashCode() {
        return Objects.hash(DocumentId, DocumentNumber, DocumentDateTime);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Turns amount into display text through AppConstants.getAmountWithCurrencyFormat; the raw
     * double stays available from getAmount.
     */
    public String getDocAmount(){
        return AppConstants.getAmountWithCurrencyFormat(getAmount());
    }
}
