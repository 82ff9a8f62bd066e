package gais.a855solution.app.activity;

import app.a855solution.app.model.MenuItem;

/**
 * One dashboard tile as MySection builds it: a MenuItem, whose title, icon resource and
 * notification number MySection reads as title, icon and count.
 */
public class ItemModel extends MenuItem {
    public String getTitle() {
        return getmTitleMenu();
    }

    public void setTitle(String title) {
        setmTitleMenu(title);
    }

    public int getIcon() {
        return getmResourceId();
    }

    public void setIcon(int icon) {
        setmResourceId(icon);
    }

    public int getCount() {
        return getNotificationNumber();
    }

    public void setCount(int count) {
        setNotificationNumber(count);
    }
}
