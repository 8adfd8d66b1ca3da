/*
 * Declares Room access to the User table: adding, updating and removing users, listing active
 * users of one type, looking up a name, writing a user's discount, checking whether an id belongs
 * to an active type '1' user, and joining Document to list a user's documents for one store.
 */
package com.zalremex.stockinventory.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zalremex.stockinventory.database.roomDatabase.User;
import com.zalremex.stockinventory.model.DocumentCombine;

import java.util.List;

@Dao
public interface UserDao {
    /**
     * COUNT(UserId) > 0 yields 1 when such a user exists and 0 otherwise, e.g. 0 for an inactive
     * user.
     */
    @Query("SELECT COUNT(UserId) > 0 as CountUser FROM User where User_Type = '1' and UserIsActive = 1 and UserId = :userId")
    int userDeleteValidation(String userId);

    @Insert
    long insert(User user);

    @Update
    int update(User user);

    @Delete
    int delete(User user);

    @Query("SELECT * FROM User where User_Type = :userType and UserIsActive = 1 order by User_Type ")
    List<User> getAllUser(int userType);

    @Query("SELECT UserName FROM User where UserId =:strUserId order by User_Type ")
    String getUserName(String strUserId);

    /**
     * :storeId fills both placeholders, so a document matches when the store is either its source
     * or its destination.
     */
    @Query("SELECT Document.*,User.UserName FROM Document\n" +
            "JOIN User on User.UserId = Document.UserId\n" +
            "where User.UserId = :userId and (Document.StoreId = :storeId or Document.DestinationStoreId = :storeId)")
    List<DocumentCombine> getUserTransactions(String userId, String storeId);

    /**
     * Writes the discount back to the user record.
     */
    @Query("UPDATE User SET Discount=:discount where UserId=:userid")
    int updateDocUserItem(double discount, String userid);
}
