/*
 * Declares the Room queries on the GAISNotification table: rows by type, count of all rows or of
 * one type, bulk insert, and delete by entity or by type.
 */
package gais.a855solution.app.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface QueryNotification {

    @Query("SELECT * FROM GAISNotification WHERE type = :id")
    List<NotificationDatabase> getArrayNotification(String id);


    /**
     * Deletes every row whose type equals the argument.
     */
    @Query("DELETE from GAISNotification where type = :types ")
    void deleteByUserId(String types);

    @Query("SELECT COUNT(*) from GAISNotification")
    int CountNotification();

    @Query("SELECT COUNT(*) from GAISNotification where type = :types ")
    int countNotifiationType(String types);

    @Insert
    void insertAll(NotificationDatabase... users);

    @Delete
    void delete(NotificationDatabase... users);
}
