/*
 * Declares Room queries for the Stores table, which Room turns into an implementation at build
 * time. They cover store insert, update and delete, the default-store flag, and dashboard totals
 * drawn from Transactions, Document and User. Calling setDefaultStoreFalse before
 * setDefaultStoreTrue leaves exactly one store flagged, and getCurrentStores returns that store.
 */
package com.zalremex.stockinventory.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.model.AllStoreQuantityModel;
import com.zalremex.stockinventory.model.DashboardTotalQty;
import com.zalremex.stockinventory.model.StoreCombine;

import java.util.List;

@Dao
public interface StoresDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(Stores rowModel);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(Stores rowModel);

    @Delete
    int delete(Stores rowModel);



    @Query("update Stores set StoreDefault = 0")
    void setDefaultStoreFalse();

    @Query("update Stores set StoreDefault = 1 where StoreId=:id")
    void setDefaultStoreTrue(String id);

    @Query("Select * from Stores")
    List<Stores>  getStoresList();

    @Query("Select * from Stores")
    List<Stores> getAllStoresList();

    @Query("Select * from Stores where storeId <>:StoreId")
    List<Stores>  getStoresList(String StoreId);

    /**
     * Counts every store except the one whose StoreId is '1'.
     */
    @Query("select count(*) from stores where StoreId <> '1'")
    int getStoreCount();

    @Query("select * from stores where StoreId <>:storeId")
    List<Stores>  getStoresForTransfer(String storeId);

    /**
     * Returns null when no store has StoreDefault = 1.
     */
    @Query("select * from Stores where StoreDefault =1 limit 1")
    Stores  getCurrentStores();

    /**
     * The LEFT JOIN keeps stores that have no transactions, and ifnull turns their NULL sum into
     * 0.0.
     */
    @Query("select Stores.storeId ,storeName,storeDescription,ifnull(sum(ItemQuantity),0.0)itemTotalQty,StoreDefault\n" +
            "from Stores\n" +
            "left join Transactions on Stores.StoreId = Transactions.StoreId\n" +
            "group by Stores.storeId ")
    List<StoreCombine>  getStoresListWithQty();

    /**
     * The item filter sits in the join condition rather than a WHERE clause, so every store is
     * listed; stores without that item get a NULL totalQuantity.
     */
    @Query("select Stores.StoreId,StoreName,sum(Transactions.ItemQuantity)totalQuantity\n" +
            "from Stores\n" +
            "left join Transactions on Transactions.StoreId = Stores.StoreId and Transactions.ItemId = :itemId\n" +
            "group by Stores.StoreId,StoreName")
     List<AllStoreQuantityModel>  getAllStoreItemQuantity(String itemId);

    @Query("select count(*) totalStores from Stores")
    int getDashboardStoreCount();

    /**
     * The inner join drops transactions whose ItemId has no ItemMaster row; ifnull returns 0 for a
     * store with none.
     */
    @Query("select ifnull(sum(TransactionAmount),0) totalExpense\n" +
            "from Transactions\n" +
            "inner join ItemMaster on ItemMaster.ItemId = Transactions.ItemId\n" +
            "where storeid = :storeid")
    double getDashboardStoreExpense(String storeid);

    /**
     * Room runs whatever SQL the caller passes and maps the columns of its first row onto
     * DashboardTotalQty.
     */
    @RawQuery
    DashboardTotalQty getDashboardTotalQty(SimpleSQLiteQuery query);

    @Query("select count(*) TotalTransaction from Document where storeid = :storeid")
    int getDashboardDocumentCount(String storeid);

    @Query("SELECT ifnull(count(UserId),0)totalCustomer FROM User WHERE type = :type")
    int getDashboardUserCount(int type);

    /**
     * Non-zero when a store with this id exists, 0 otherwise.
     */
    @Query("Select count(*) from stores where StoreId =:storeId")
    int storeDeleteValidation(String storeId);
}
