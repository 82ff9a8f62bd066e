/*
 * Hosts the attendance tabs in a pager and sets up the toolbar that the fragments depend on. The
 * toolbar date TextView is filled with today's date in yyyy-MM-dd form, and AbsenFagment reads it
 * as its query date and rewrites it when a date is picked. The calendar menu is inflated here, but
 * the calendar item is handled by the fragment. On every resume, stored notifications of type "2"
 * are deleted and dismissed from the status bar.
 */
package gais.a855solution.app.studentattends

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import gais.a855solution.app.activity.BaseActivity
import gais.a855solution.app.database.AppDatabase
import gais.a855solution.app.database.NotificationDatabase
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import school.gz.app.R

class AttendActivity : BaseActivity() {
    private  var adapter: TabsPagerAttdAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.attenden_layout)
        initDefaultToolBar(resources.getString(R.string.toolbar_notification))
        adapter = TabsPagerAttdAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.pager).adapter = adapter
        findViewById<TabLayout>(R.id.tabs_layout).setupWithViewPager(findViewById<ViewPager>(R.id.pager))
        // With no "attd" extra the first tab opens; any nonzero value opens the second tab.
        if (intent.getIntExtra("attd",0) == 0){
            findViewById<ViewPager>(R.id.pager).currentItem = 0
        }else{
            findViewById<ViewPager>(R.id.pager).currentItem = 1
        }
    }

    private fun initDefaultToolBar(mTitleBar: String) {
        setSupportActionBar(findViewById<Toolbar>(R.id.mGeneralToolBar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.general_title_toolbar)?.setText(mTitleBar)
        val day =  SimpleDateFormat("yyyy-MM-dd").format(Date())
        // Today's date seeds the query date the fragment reads on its first load, so this must run
        // before the fragment loads.
        findViewById<TextView>(R.id.general_tv_celandar).setText(""+day)
        findViewById<TabLayout>(R.id.tabs_layout)?.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Clear stored attendance notifications and dismiss them from the status bar
        val  notificationList = AppDatabase.getAppDatabase(this).queryNotification().getArrayNotification("2") as ArrayList<NotificationDatabase>
        if (!notificationList.isEmpty()) {
            for (data in notificationList) {
                AppDatabase.getAppDatabase(this).queryNotification().deleteByUserId(data.type)
                // Each record's stored androidNotificationId is the id dismissed from the status
                // bar.
                removeNotification(this,data.androidNotificationId)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Only the menu is inflated here; the calendar item click reaches AbsenFagment through its
        // options-menu callback.
        menuInflater.inflate(R.menu.menu_celandar,menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
       when(item.itemId){
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
