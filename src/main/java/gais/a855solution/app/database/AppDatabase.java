package gais.a855solution.app.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * The app's Room database of received notifications (AppDatabase_Impl is its generated
 * implementation). One instance is shared; queries are allowed on the main thread, where all the
 * callers run them.
 */
@Database(entities = {NotificationDatabase.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase INSTANCE;

    public abstract QueryNotification queryNotification();

    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "gais-notification")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }

    /**
     * Drops the shared instance, so the next getAppDatabase opens a new one.
     */
    public static synchronized void destroyInstance() {
        INSTANCE = null;
    }
}
