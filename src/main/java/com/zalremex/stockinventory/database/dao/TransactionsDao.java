/*
 * Declares Room writes and lookups for the Transactions table, including bulk deletes by
 * transaction, document or item, and a per-store average purchase price.
 */
package com.zalremex.stockinventory.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalremex.stockinventory.database.roomDatabase.Transactions;

@Dao
public interface TransactionsDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(Transactions rowModel);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(Transactions rowModel);

    @Delete
     int delete(Transactions rowModel);


    @Query("Delete from Transactions where TransId = :ID")
    int deleteTransactions(String ID);

    @Query("Delete from Transactions where doc_id = :ID")
    int deleteTransactionsByDocument(String ID);

    @Query("Delete from Transactions where itemId = :itemId")
    int deleteTransactionsByItem(String itemId);

    /**
     * The value passed as fromStoreId is compared with doc_id, so every transaction of that
     * document is moved to toStoreId.
     */
    @Query("update Transactions SET  StoreId =:toStoreId  where doc_id = :fromStoreId")
    int updateTransferTransactionStore(String fromStoreId, String toStoreId);

    /**
     * Quantity-weighted average over documents of type '1' for one item in one store: 4 units at
     * 10 and 6 at 15 give (40 + 90) / 10 = 13. With no such rows the sum is NULL and 0 is
     * returned.
     */
    @Query("select ifnull(sum(PurchasePrice * ItemQuantity) / sum(itemquantity),0)\n" +
            "from Transactions\n" +
            "inner join Document on Document.DocumentId = Transactions.Doc_Id\n" +
            "where Document.DocumentType = '1'\n" +
            "and ItemId =:Itemid\n" +
            "and Transactions.StoreId =:StoreId")
    double getPurchasePriceAvg(String Itemid, String StoreId);
}
