/*
 * Declares access to goods groups and their items: insert, update and delete of GoodsGroup rows,
 * name and delete checks that return int, a group-name lookup, spinner data and a plain group
 * list. The group, item, Excel and parent-check queries take a SupportSQLiteQuery, so their SQL is
 * supplied whole by the caller.
 */
package com.zalremex.stockinventory.database.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.zalremex.stockinventory.database.roomDatabase.GoodsGroup;
import com.zalremex.stockinventory.model.ExcelDataModel;
import com.zalremex.stockinventory.model.GoodsGroupCombine;
import com.zalremex.stockinventory.model.GroupSpinnerModel;
import com.zalremex.stockinventory.model.ItemCombine;

import java.util.List;

public interface GroupDao {

    public long insert(GoodsGroup group);

    public int delete(GoodsGroup group);

    public List<GoodsGroupCombine> getGroupRecordsTotal(SupportSQLiteQuery supportSQLiteQuery);

    public List<GoodsGroup> getGroupRecords(SupportSQLiteQuery supportSQLiteQuery);

    public int isValidGroupName(String groupName);

    /**
     * Overloads isValidGroupName with an extra groupId argument; both forms return an int that the
     * caller interprets.
     */
    public int isValidGroupName(String groupName, String groupId);

    public int update(GoodsGroup group);

    public List<ItemCombine> getItemsRecords(SupportSQLiteQuery supportSQLiteQuery);

    public List<ExcelDataModel> getItemsExcelRecords(SupportSQLiteQuery supportSQLiteQuery);

    public int isParentExits(SupportSQLiteQuery supportSQLiteQuery);

    public String getGroupName(String groupId);

    public int isGroupDeleteVerification(String groupId);

    public int isItemDeleteVerification(String groupId, String itemGroupId);

    public List<GroupSpinnerModel> getGroupSpinnerData();

    public int updateImage(String groupID);

    public List<GoodsGroup> getGroupList();

}
