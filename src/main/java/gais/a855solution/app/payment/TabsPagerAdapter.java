/*
 * Supplies the two payment tabs: position 0 creates a PaymentPageFragment and any other position
 * creates a PaymentHistoryFragment. The tab count and titles both come from mPageTitle, so the
 * titles and the branches in getItem must stay in step.
 */
package gais.a855solution.app.payment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    private  String[] mPageTitle ={"NEXT PAYMENT","PAYMENT HISTORY"};
    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        if(position == 0){
            return PaymentPageFragment.newInstance();
        }else{
            return PaymentHistoryFragment.newInstance();
        }

    }

    @Override
    public int getCount() {
        return mPageTitle.length ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 are valid; any other position throws
        // ArrayIndexOutOfBoundsException.
        return mPageTitle[position];
    }



}
