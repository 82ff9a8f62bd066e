/*
 * Implements the notification DAO over a RoomDatabase. The constructor prepares three reusable
 * pieces: an insert adapter, a delete-by-uid adapter and a shared delete-by-type statement. Writes
 * run inside a database transaction. Reads bind their argument to a pooled query, walk the cursor,
 * and release both in finally.
 */
package gais.a855solution.app.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class QueryNotification_Impl implements QueryNotification {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotificationDatabase;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNotificationDatabase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  public QueryNotification_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationDatabase = new EntityInsertionAdapter<NotificationDatabase>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns the next id. A uid of 7 is
        // stored as 7, and if row 7 already exists the insert aborts with a constraint error.
        return "INSERT OR ABORT INTO `GAISNotification`(`uid`,`type`,`type_name`,`androidNotificationId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationDatabase value) {
        stmt.bindLong(1, value.getUid());
        // Null strings are bound as SQL NULL, matching the nullable type and type_name columns.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeName());
        }
        stmt.bindLong(4, value.getAndroidNotificationId());
      }
    };
    this.__deletionAdapterOfNotificationDatabase = new EntityDeletionOrUpdateAdapter<NotificationDatabase>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GAISNotification` WHERE `uid` = ?";
      }

      // Rows are deleted by uid alone; the other fields of each entity are ignored.
      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationDatabase value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from GAISNotification where type = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(NotificationDatabase... users) {
    // One transaction covers all entities: if any insert fails, the exception skips
    // setTransactionSuccessful and endTransaction rolls back every row this call inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationDatabase.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NotificationDatabase... users) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationDatabase.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUserId(String types) {
    // The shared statement is reused across calls and must be released in finally, even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    __db.beginTransaction();
    try {
      // A null types binds NULL, and since type = NULL is never true in SQL, no row is deleted.
      if (types == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, types);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  public int countNotifiationType(String types) {
    final String _sql = "SELECT COUNT(*) from GAISNotification where type = ? ";
    // Pooled query with one argument slot; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the delete, a null type matches nothing, so the count comes out as 0.
    if (types == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, types);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields one row, so the 0 branch covers only a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int CountNotification() {
    final String _sql = "SELECT COUNT(*) from GAISNotification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationDatabase> getArrayNotification(String id) {
    final String _sql = "SELECT * FROM GAISNotification WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, throwing if a column is absent, and are reused for
      // every row.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTypeName = _cursor.getColumnIndexOrThrow("type_name");
      final int _cursorIndexOfAndroidNotificationId = _cursor.getColumnIndexOrThrow("androidNotificationId");
      // The list is presized to the row count; a null id or an unmatched type gives an empty list,
      // not null.
      final List<NotificationDatabase> _result = new ArrayList<NotificationDatabase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationDatabase _item;
        _item = new NotificationDatabase();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setTypeName(_cursor.getString(_cursorIndexOfTypeName));
        _item.setAndroidNotificationId(_cursor.getInt(_cursorIndexOfAndroidNotificationId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
