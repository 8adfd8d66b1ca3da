/*
 * Carries one transaction line of the transactions history report as a mutable bean: the fields of
 * a document list row plus customer and item text fields, each with a plain getter and setter that
 * store and return values unchanged. No field is checked, so text fields are null and numeric ones
 * zero until something sets them.
 */
package com.zalremex.stockinventory.reports.listofdoctransaction;

/**
 * One row of the transactions history report, filled by ExpensDao_Impl.getListOfDocumentsTransReport:
 * the document list columns plus Address, PhoneNumber, ItemName, ItemDescription, ItemBarcode and
 * GroupName. The Impl assigns DocumentNumber directly, the rest through setters.
 */
public class listOfDocumentTranReport {
    private long DocumentDateTime;
    /**
     * Public, unlike its neighbours, so it is reachable without the setter; the field and
     * setDocumentNumber write the same value that getDocumentNumber returns.
     */
    public String DocumentNumber;
    private String Comments;
    /**
     * An int code kept as read; this class assigns no meaning to its values.
     */
    private int DocumentType;
    private String userName;
    /**
     * These three doubles read 0.0 when unset, the same as a true zero, and sums of them carry
     * floating-point rounding.
     */
    private double ItemQuantity;
    private double purchaseAmount;
    private double salesAmount;
    /**
     * The six text fields from here down hold null until set, so code that shows or compares them
     * must handle null.
     */
    private String Address;
    private String PhoneNumber;
    private String ItemName;
    private String ItemDescription;
    private String ItemBarcode;
    private String GroupName;

    public long getDocumentDateTime() {
        return DocumentDateTime;
    }

    public void setDocumentDateTime(long DocumentDateTime) {
        this.DocumentDateTime = DocumentDateTime;
    }

    /**
     * Returns the public field, so a direct assignment to DocumentNumber is seen here too.
     */
    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public void setDocumentNumber(String DocumentNumber) {
        this.DocumentNumber = DocumentNumber;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String Comments) {
        this.Comments = Comments;
    }

    public int getDocumentType() {
        return DocumentType;
    }

    public void setDocumentType(int DocumentType) {
        this.DocumentType = DocumentType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getItemQuantity() {
        return ItemQuantity;
    }

    public void setItemQuantity(double ItemQuantity) {
        this.ItemQuantity = ItemQuantity;
    }

    public double getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setPurchaseAmount(double purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public double getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(double salesAmount) {
        this.salesAmount = salesAmount;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public String getItemDescription() {
        return ItemDescription;
    }

    public void setItemDescription(String ItemDescription) {
        this.ItemDescription = ItemDescription;
    }

    public String getItemBarcode() {
        return ItemBarcode;
    }

    public void setItemBarcode(String ItemBarcode) {
        this.ItemBarcode = ItemBarcode;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

}
