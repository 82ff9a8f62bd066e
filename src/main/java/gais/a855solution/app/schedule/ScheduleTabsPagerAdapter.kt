/*
 * Supplies the seven day pages of the schedule screen, titled from string resources in
 * Monday-to-Sunday order. The length of the title array sets the page count. Each page's position
 * is passed into its fragment, which turns it into the requested day.
 */
package gais.a855solution.app.schedule

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import school.gz.app.R

class ScheduleTabsPagerAdapter(val mContext: Context, fm: FragmentManager?) : FragmentPagerAdapter(fm) {
    private val mPageTitle: Array<String> = arrayOf(mContext.resources.getString(R.string.monday),
        mContext.resources.getString(R.string.tueday),
        mContext.resources.getString(R.string.wednesday),
        mContext.resources.getString(R.string.thuesday),
        mContext.resources.getString(R.string.friday),
        mContext.resources.getString(R.string.saturday),
        mContext.resources.getString(R.string.sunday))

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment yet for the position.
     * Position 0 gives the Monday page.
     */
    override fun getItem(position: Int): Fragment {
        println(position)
        return SchedulePageFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return mPageTitle.size
    }

    override fun getPageTitle(position: Int): CharSequence {
       return mPageTitle[position]
    }
}
