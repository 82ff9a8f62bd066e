/*
 * Pager adapter whose tab count and titles come from mPageTitle. Position 0 builds a
 * PresentFagment and every other position builds an AbsenFagment. Because getCount follows the
 * title array's length, adding a title adds a page, and that page would also get an AbsenFagment.
 */
package gais.a855solution.app.studentattends;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsPagerAttdAdapter extends FragmentPagerAdapter {
    private String[] mPageTitle = {"Present", "Absent"};

    public TabsPagerAttdAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return PresentFagment.Companion.newInstance();
        } else {
            return AbsenFagment.Companion.newInstance();
        }
    }

    @Override
    public int getCount() {
        return mPageTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageTitle[position];
    }
}
