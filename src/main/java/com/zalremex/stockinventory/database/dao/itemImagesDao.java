/*
 * Declares data access operations for ItemImages rows: listing by item id, inserting, updating and
 * deleting a row, and deleting by item id or by image.
 */
package com.zalremex.stockinventory.database.dao;

import com.zalremex.stockinventory.database.roomDatabase.ItemImages;

import java.util.List;

public interface itemImagesDao {
    List<ItemImages> getItemImages(String item_id);

    long insert(ItemImages rowModel);

    int update(ItemImages rowModel);

    int delete(ItemImages rowModel);

    int DeleteItemImages(String item_id);

    int DeleteImageOne_by_One(String item_id,String img);
}
