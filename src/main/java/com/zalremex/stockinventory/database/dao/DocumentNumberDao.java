/*
 * Declares access to per-document-type number rows: row insert, update and delete, clearing every
 * row, and lookups by type for existence, the current highest number and the next number.
 */
package com.zalremex.stockinventory.database.dao;

import com.zalremex.stockinventory.database.roomDatabase.DocumentNumber;

public interface DocumentNumberDao {

    long insert(DocumentNumber rowModel);

    int delete(DocumentNumber rowModel);

    int update(DocumentNumber rowModel);

    public void isResetDocumentCounter();

    public boolean isExistDocumentNumber(int docType);

    public int createMaxDocumentNumber(int docType);

    public int isMaxDocumentNumber(int docType);

}
