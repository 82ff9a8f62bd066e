/*
 * Holds a menu entry's title, resource id and notification count as plain mutable fields. Each
 * field is read and written through its own getter and setter, with no checks on the values.
 */
package app.a855solution.app.model;

public class MenuItem {
    private String mTitleMenu;
    private int mResourceId;
    private int NotificationNumber;

    public String getmTitleMenu() {
        return mTitleMenu;
    }

    public void setmTitleMenu(String mTitleMenu) {
        this.mTitleMenu = mTitleMenu;
    }

    public int getmResourceId() {
        return mResourceId;
    }

    public void setmResourceId(int mResourceId) {
        this.mResourceId = mResourceId;
    }

    public int getNotificationNumber() {
        return NotificationNumber;
    }

    public void setNotificationNumber(int notificationNumber) {
        NotificationNumber = notificationNumber;
    }
}
