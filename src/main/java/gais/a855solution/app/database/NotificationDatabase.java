package gais.a855solution.app.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One received push notification, kept until its screen is opened: its type code (as
 * WestlandNotificationExtender stores it), a label, and the id Android showed it under.
 */
@Entity(tableName = "GAISNotification")
public class NotificationDatabase {
    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "type")
    private String type;

    @ColumnInfo(name = "type_name")
    private String typeName;

    @ColumnInfo(name = "androidNotificationId")
    private int androidNotificationId;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getAndroidNotificationId() {
        return androidNotificationId;
    }

    public void setAndroidNotificationId(int androidNotificationId) {
        this.androidNotificationId = androidNotificationId;
    }
}
