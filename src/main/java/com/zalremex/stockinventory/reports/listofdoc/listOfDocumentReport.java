/*
 * Carries one document's values for the document list report as a mutable bean with no logic: each
 * getter returns its field and each setter stores the argument as given, with no checks or
 * conversion.
 */
package com.zalremex.stockinventory.reports.listofdoc;

/**
 * One document row of the document list report, filled by ExpensDao_Impl.getListOfDocumentsReport
 * from DocumentDateTime, DocumentNumber, Comments, DocumentType, userName, ItemQuantity,
 * purchaseAmount and salesAmount. The Impl assigns DocumentNumber directly, the rest through setters.
 */
public class listOfDocumentReport {
    private long DocumentDateTime;
    /**
     * The only public field, so it can be written directly or through setDocumentNumber; both
     * reach the same value that getDocumentNumber returns.
     */
    public String DocumentNumber;
    private String Comments;
    /**
     * An int code stored as read; nothing in this class gives its values a meaning, and an unset
     * row reads 0.
     */
    private int DocumentType;
    private String userName;
    /**
     * Quantity and both amounts are doubles that read 0.0 until set, so an unset value cannot be
     * told apart from a real zero.
     */
    private double ItemQuantity;
    private double purchaseAmount;
    private double salesAmount;

    public long getDocumentDateTime() {
        return DocumentDateTime;
    }

    public void setDocumentDateTime(long DocumentDateTime) {
        this.DocumentDateTime = DocumentDateTime;
    }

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

}
