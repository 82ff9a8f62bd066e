/*
 * Builds the Room database behind AppDatabase, at version 1 with the single table
 * GAISNotification. createOpenHelper wires a RoomOpenHelper whose delegate creates, drops,
 * validates and opens the schema, then asks the configured factory for the SQLite helper. The
 * invalidation tracker watches that table, clearAllTables empties it, and queryNotification lazily
 * makes one shared DAO bound to this database.
 */
package gais.a855solution.app.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Declared volatile so that the unlocked read in queryNotification sees a fully built DAO once
   * another thread has published it.
   */
  private volatile QueryNotification _queryNotification;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; RoomOpenHelper compares the two hash strings passed after the
    // delegate with the identity stored in the database to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SQLite assigns uid when it is inserted as NULL; type and type_name may be NULL, but
        // androidNotificationId may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GAISNotification` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `type_name` TEXT, `androidNotificationId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2d4c4ffa58fcce29a57066d3160c3f82\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `GAISNotification`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the tracker is initialised and before the registered
        // callbacks run, so both already see it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The expected schema mirrors the CREATE statement: each Column gives name, type, NOT NULL
        // flag and primary-key position, so uid is at key position 1 and the others at 0.
        final HashMap<String, TableInfo.Column> _columnsGAISNotification = new HashMap<String, TableInfo.Column>(4);
        _columnsGAISNotification.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsGAISNotification.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsGAISNotification.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0));
        _columnsGAISNotification.put("androidNotificationId", new TableInfo.Column("androidNotificationId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGAISNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGAISNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGAISNotification = new TableInfo("GAISNotification", _columnsGAISNotification, _foreignKeysGAISNotification, _indicesGAISNotification);
        final TableInfo _existingGAISNotification = TableInfo.read(_db, "GAISNotification");
        // After a migration the real table must match exactly; any difference, such as a missing
        // column or changed nullability, stops opening with an exception that lists both schemas.
        if (! _infoGAISNotification.equals(_existingGAISNotification)) {
          throw new IllegalStateException("Migration didn't properly handle GAISNotification(gais.a855solution.app.database.NotificationDatabase).\n"
                  + " Expected:\n" + _infoGAISNotification + "\n"
                  + " Found:\n" + _existingGAISNotification);
        }
      }
    }, "2d4c4ffa58fcce29a57066d3160c3f82", "db111a2c58b0e5218360ec1696be276d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "GAISNotification");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GAISNotification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends. The WAL checkpoint folds the changes into the main file,
      // and VACUUM is skipped while an outer transaction is still open because SQLite refuses
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public QueryNotification queryNotification() {
    // Double-checked locking: once the DAO is built, the fast path skips the lock, and the second
    // check inside the lock stops two threads from each creating a DAO.
    if (_queryNotification != null) {
      return _queryNotification;
    } else {
      synchronized(this) {
        if(_queryNotification == null) {
          _queryNotification = new QueryNotification_Impl(this);
        }
        return _queryNotification;
      }
    }
  }
}
