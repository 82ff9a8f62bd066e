/*
 * Shows a student's weekly schedule as seven scrollable tabs, Monday to Sunday, each filled by a
 * SchedulePageFragment from ScheduleTabsPagerAdapter. onCreate sets the layout, the toolbar, the
 * pager adapter and the tab links, in that order. It then selects the tab for today's weekday. The
 * toolbar's up arrow goes through the normal back action, which leaves the screen.
 */
package gais.a855solution.app.schedule

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import butterknife.ButterKnife

import gais.a855solution.app.activity.BaseActivity

import java.util.Calendar

import school.gz.app.R

class ScheduleActivity : BaseActivity() {
    private lateinit var adapter: ScheduleTabsPagerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.schedule_activity_layout)
        ButterKnife.bind(this)
        initDefaultToolBar(resources.getString(R.string.toolbar_schedule))
        // Scrollable mode keeps all seven day titles at a readable width instead of squeezing them
        // into the width of the tab bar.
        findViewById<TabLayout>(a855solution.gais.app.R.id.tabs_layout)?.tabMode = TabLayout.MODE_SCROLLABLE

        findViewById<TabLayout>(a855solution.gais.app.R.id.tabs_layout)?.visibility = View.VISIBLE
        // The adapter is attached to the pager before setupWithViewPager is called, because the
        // tab layout builds its tabs from the adapter's page titles.
        adapter = ScheduleTabsPagerAdapter(this, supportFragmentManager)
        findViewById<ViewPager>(a855solution.gais.app.R.id.pager)?.adapter = adapter
        findViewById<TabLayout>(a855solution.gais.app.R.id.tabs_layout)
            ?.setupWithViewPager(findViewById<ViewPager>(a855solution.gais.app.R.id.pager))

        // Open the tab of the current day; tabs start on Monday
        val mDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Calendar numbers weekdays from Sunday, with SUNDAY as 1 and MONDAY as 2, so DAY_OF_WEEK
        // cannot be used as a pager index directly. This mapping moves Sunday to the last tab: a
        // Sunday selects item 6, and a Wednesday selects item 2.
        when (mDay) {
            Calendar.MONDAY -> {
                findViewById<ViewPager>(a855solution.gais.app.R.id.pager)?.currentItem = 0
            }
            Calendar.TUESDAY -> {
                findViewById<ViewPager>(a855solution.gais.app.R.id.pager)?.currentItem = 1
            }
            Calendar.WEDNESDAY -> {
                findViewById<ViewPager>(a855solution.gais.app.R.id.pager)?.currentItem = 2
            }
            Calendar.THURSDAY -> {
                findViewById<ViewPager>(a855solution.gais.app.R.id.pager)?.currentItem = 3
            }
            Calendar.FRIDAY -> {
                findViewById<ViewPager>(a855solution.gais.app.R.id.pager)?.currentItem = 4
            }
            Calendar.SATURDAY -> {
                findViewById<ViewPager>(a855solution.gais.app.R.id.pager)?.currentItem = 5
            }
            Calendar.SUNDAY -> {
                findViewById<ViewPager>(a855solution.gais.app.R.id.pager)?.currentItem = 6
            }
        }
    }

    /**
     * Makes the layout's toolbar the support action bar, enables the up arrow and hides the
     * built-in title. The given text goes into the layout's own title view instead. Each !! throws
     * if the action bar or the title view is absent.
     */
    private fun initDefaultToolBar(mTitleBar: String) {
        setSupportActionBar(findViewById<Toolbar>(a855solution.gais.app.R.id.mGeneralToolBar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(a855solution.gais.app.R.id.general_title_toolbar)!!.text = mTitleBar

    }

    /**
     * The up arrow is treated as a back press. The base class result is still returned for every
     * item, including home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
