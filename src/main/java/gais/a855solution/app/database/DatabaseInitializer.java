/*
 * Reads how many stored notifications have a given type and returns that count as decimal text,
 * for example "3".
 */
package gais.a855solution.app.database;

import android.support.annotation.NonNull;

public class  DatabaseInitializer {

    private static final String TAG =  "gais.a855solution.app.database.".concat(DatabaseInitializer.class.getSimpleName());

    public static String GetCountNotification(@NonNull final AppDatabase db, String mType) {
        // Runs the count on the calling thread through the database's single shared DAO.
        String mGetCountNoti = String.valueOf(db.queryNotification().countNotifiationType(mType));
        if(mGetCountNoti.isEmpty() || mGetCountNoti.equals("null")){
            return "";
        }
        return mGetCountNoti;
    }
}
