/*
 * Shows a paged list of announcements for the logged-in family, fetched by a presenter that
 * reports back through this activity's view callbacks. onCreate builds the toolbar and list, then
 * setPresenter starts the first load of page 1. Swipe-to-refresh reloads page 1, while the
 * adapter's load-more callback appends a placeholder row and requests the page in pageIndex. Both
 * success callbacks increment pageIndex, so it always holds the next page to fetch. onResume
 * clears matching stored notifications, and back navigation returns to the dashboard.
 */
package gais.a855solution.app.announcement

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.tuonbondol.networkutil.isNetworkConnected
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

import gais.a855solution.app.activity.BaseActivity
import gais.a855solution.app.activity.DashbardActivity
import gais.a855solution.app.database.AppDatabase
import gais.a855solution.app.model.respone.AnnountResponse
import gais.a855solution.app.utils.AppLoginReference

import kotlinx.android.synthetic.main.balance_activity_layout.*

import school.gz.app.R

class AnnouncementActivity : BaseActivity(),AnnountInterface.View,InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,SwipeRefreshLayout.OnRefreshListener, RecylerViewAdapterAnnounce.onClickItem {

    private var mRecyclerViewLinearLayout:LinearLayoutManager?=null
     /**
      * Reset to 1 for full reloads and incremented after each successful response. For example,
      * after the first load it is 2, so the next scroll asks for page 2.
      */
     var pageIndex: Int = 1
    private var mAdapter: RecylerViewAdapterAnnounce?=null

    private var mPresenter: AnnountInterface.presenter?=null

    /**
     * Shared with the adapter. responeSuccess replaces this reference and hands the new list over
     * through onUpdateData, while infinite loads change it in place.
     */
    private var mDataListAnnount = arrayListOf<AnnountResponse.Announcement>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.balance_activity_layout)
        pageIndex=1
        onSetToolBar(resources.getString(R.string.toolbar_announment))
        onSetUpRecyclerView()
        setPresenter(AnnountPresenter(this))
    }
    override fun onResume() {
        super.onResume()
        // Every stored notification row returned for "1" is deleted by its type value, and the
        // matching status-bar notification is removed by its stored Android id.
        val notifications = AppDatabase.getAppDatabase(this@AnnouncementActivity).queryNotification().getArrayNotification("1")

        if (notifications.isNotEmpty()) {
            for (notification in notifications) {
                val type = notification.type
                AppDatabase.getAppDatabase(this@AnnouncementActivity).queryNotification().deleteByUserId(type)
                removeNotification(this@AnnouncementActivity,notification.androidNotificationId)
            }
        }
    }
    private fun onSetToolBar(mTitleBar: String) {
        setSupportActionBar(mGeneralToolBar)
        // The action bar was set on the line above, so these non-null assertions rely on
        // setSupportActionBar having run first.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        general_title_toolbar.text = mTitleBar
    }
    private fun onSetUpRecyclerView() {
        mRecyclerViewLinearLayout = LinearLayoutManager(this)
        mRecylerViewList.layoutManager = mRecyclerViewLinearLayout
        mSwapRefresh?.setOnRefreshListener(this)
        /***init announcement list**/
        mAdapter = RecylerViewAdapterAnnounce(this,mRecylerViewList,mRecyclerViewLinearLayout!!,this@AnnouncementActivity,mDataListAnnount,this)
        mRecylerViewList.adapter = mAdapter
        // Each successful load calls this again, matching this initial call.
        mAdapter?.setLoadingStatus(true)
    }

    override fun setPresenter(mPresenter: AnnountInterface.presenter?) {
        this.mPresenter = mPresenter
        // Setting the presenter starts the first load at once, so onCreate must call this after
        // the list and adapter exist.
        onGetAnnount(true)
    }

    override fun onRefresh() {
      onGetAnnount(false)
    }
    private fun onGetAnnount(isShowProgress:Boolean) {
        // When offline, the refresh spinner stops, the user is told, and no request is made, so
        // the current list stays as it is.
        if (!isNetworkConnected(this)) {
            mSwapRefresh.isRefreshing=false
            if (!mDataListAnnount.isEmpty()) {
                showToast(this, resources.getString(R.string.no_internet_connection))
            }else{
                showToast(this, resources.getString(R.string.no_internet_connection))
            }
            return
        }
        // Only the first load shows the progress bar. A pull-to-refresh hides it because the swipe
        // spinner already shows progress.
        if(isShowProgress){
            showProgressBar()
        }else{
            hideProgressBar()
        }
        pageIndex = 1
        // The first argument is false here and true in onLoadMoreData, which tells a full reload
        // apart from appending a page.
        mPresenter?.getAnnountFromServer(false, AppLoginReference.getConstant(this).onGetFamilyId(),pageIndex)
    }
    override fun showProgressBar() {
        pBLoading.visibility=View.VISIBLE
    }

    override fun hideProgressBar() {
        pBLoading.visibility=View.GONE
    }

    override fun responeSuccess(mAnnountResponse: AnnountResponse?) {
        pageIndex++
        mSwapRefresh?.isRefreshing=false
        // The list reference is replaced by the returned page, and a null response or list makes
        // this cast throw. On an empty page a toast appears and the adapter is emptied too.
        mDataListAnnount=mAnnountResponse?.announcement as ArrayList<AnnountResponse.Announcement>
            mAdapter?.onUpdateData(mDataListAnnount)
            mAdapter?.notifyDataSetChanged()
            if(mDataListAnnount.isEmpty()){
                showToast(this, resources.getString(R.string.no_data))
            }else{
                mAdapter?.setLoadingStatus(true)
            }
        hideProgressBar()
    }

    override fun responeSuccesInfinit(mAnnountResponse: AnnountResponse) {
        pageIndex++
        mSwapRefresh?.isRefreshing=false
        // The placeholder added by onLoadMoreData is removed if it is still the last item; a
        // refresh in between may have replaced the list.
        if (mDataListAnnount.lastOrNull()?.loadingStatus == true) mDataListAnnount.removeAt(mDataListAnnount.size - 1); //Go get the list and remove the last item then notify the adapter
        mAdapter?.notifyDataSetChanged() //Remove the "Loading..." item from the list
        // On an empty page the placeholder is removed, but setLoadingStatus(true) is not called
        // again.
        if (!mAnnountResponse.announcement.isEmpty()) {
            mDataListAnnount.addAll(mAnnountResponse.announcement)
            mAdapter?.notifyDataSetChanged()
            mAdapter?.setLoadingStatus(true)
        }
    }

    override fun errorResponse(error: Any?) {
        hideProgressBar()
        mSwapRefresh?.isRefreshing=false
        // The error object is turned into text by string concatenation, so a null error shows as
        // "null".
        Toast.makeText(this,""+error, Toast.LENGTH_SHORT).show()
    }
    override fun onLoadMoreData() {
        // This placeholder row, with loadingStatus true, is removed again in responeSuccesInfinit
        // before the new page is added.
        mDataListAnnount.add(AnnountResponse().Announcement().apply { this.loadingStatus=true })
        mAdapter?.notifyDataSetChanged()
        mPresenter?.getAnnountFromServer(true,AppLoginReference.getConstant(this@AnnouncementActivity).onGetFamilyId(),pageIndex)
    }
    override fun onDetail(mDataItem: AnnountResponse.Announcement) {
        // The whole announcement is passed to the detail screen under the extra key "data".
        val intent = Intent(this, AnnountDetailScreen::class.java).apply { this.putExtra("data",mDataItem) }
        startActivity(intent)
    }

    /***back to Home**/
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home arrow goes through the same back logic, and super is still called
            // afterwards.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onBackPressed() {
        when {
            // If the dashboard is the base of a running task, normal back navigation applies.
            // Otherwise the dashboard is started and finishAffinity closes this task's activities.
            isActivityRunning(DashbardActivity::class.java) ?: return -> {
                super.onBackPressed()
            }
            else -> {
                val intent = Intent(this, DashbardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finishAffinity()
            }
        }
    }
    private fun isActivityRunning(activityClass: Class<*>): Boolean? {
        val activityManager = baseContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The running tasks are scanned, and true is returned on the first task whose base
        // activity class name matches the canonical name of the given class, ignoring case.
        val tasks = activityManager.getRunningTasks(Integer.MAX_VALUE)
        tasks
                .asSequence()
                .filter {
                    activityClass.canonicalName.equals(it.baseActivity.className, ignoreCase = true)
                }
                .forEach {
                    return true
                }
        return false
    }
    fun showToast(context: Context, message: CharSequence) {
        // This toast is long, unlike the short toast in errorResponse.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
