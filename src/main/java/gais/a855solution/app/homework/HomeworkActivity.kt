/*
 * Shows a paged list of homework for one student's class, and opens a detail screen when an item
 * is tapped. The screen calls the presenter with the class id, the student id, a flag and a page
 * index. Results come back through responeSuccess, which replaces the list, or through
 * responseSuccessInfinit, which appends to it. Loading more works by adding a placeholder row,
 * which the append path removes again. Pull to refresh and the first load both go through
 * swapRefresh, which resets the page to 1.
 */
package gais.a855solution.app.homework

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import com.tuonbondol.networkutil.isNetworkConnected
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

import gais.a855solution.app.activity.BaseActivity
import gais.a855solution.app.model.request.HomeworkRequest
import gais.a855solution.app.model.respone.StudentClassScoreResponse

import school.gz.app.R

class HomeworkActivity : BaseActivity(), HomeworkInterface.View, SwipeRefreshLayout.OnRefreshListener, InfiniteScrollRecyclerView.RecyclerViewAdapterCallback {

    private var mPresenter: HomeworkInterface.presenter? = null
    private var mAdapter: HomeworkAdapter? = null
    private var mDateStudentClass: StudentClassScoreResponse.StudentClas? = null
    /**
     * This is the same list object the adapter is built with. responeSuccess later points this
     * field at the response's own list.
     */
    private var mDataList: ArrayList<HomeworkRequest.StudentHomworkProperty>? = java.util.ArrayList<HomeworkRequest.StudentHomworkProperty>()
    /**
     * The last page asked for. It is set to 1 on refresh and goes up by one after each load-more
     * reply; load-more asks for the page after it.
     */
    private var pageIndex: Int = 1
    override fun setPresenter(mPresenter: HomeworkInterface.presenter?) {
        this.mPresenter = mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_homework)
        initToolBar(getString(R.string.toolbar_homework))
        // The launching intent must carry a StudentClas under "data". If it is missing, this cast
        // to a non-null type throws.
        this.mDateStudentClass = intent.getSerializableExtra("data") as StudentClassScoreResponse.StudentClas
        this.setPresenter(HomeworkPresenter(this))
        this.setupRecyclerView(findViewById<View>(a855solution.gais.app.R.id.mRecylerViewList) as RecyclerView)
        // Runs the first load with the flag false, the same flag that pull to refresh uses.
        this.swapRefresh(false)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {

        var linearLayoutManager = LinearLayoutManager(this)
        this.mAdapter = HomeworkAdapter(this, recyclerView, linearLayoutManager, this, mDataList!!) {
            startActivity(Intent(this, HomeworkDetail::class.java).putExtra("data", it))
        }
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = linearLayoutManager
    }


    /**
     * Registers this screen as the refresh listener and stops any spinner. With no network it only
     * shows a toast and makes no request. Otherwise it restarts at page 1 and passes status
     * through to the presenter.
     */
    private fun swapRefresh(status: Boolean) {
        findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.setOnRefreshListener(this)
        findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.isRefreshing = false

        // check  connect internet
        if (!isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            return
        }
        pageIndex = 1

        // The ids are concatenated onto an empty string, which turns them into text for the
        // request.
        var classId = "" + this.mDateStudentClass?.classid
        mPresenter?.getHomeWork(classId, "" + this.mDateStudentClass?.studentid, status, pageIndex)


    }


    override fun onRefresh() {
        this.swapRefresh(false)
    }

    override fun showProgressBar() {
        findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)?.visibility = View.GONE
    }

    /**
     * Appends a row with inifinit set to true so the adapter can show a loading item.
     * responseSuccessInfinit and errorResponse remove it while it is still the last row.
     */
    override fun onLoadMoreData() {

        val data = HomeworkRequest.StudentHomworkProperty()
        data.inifinit = true
        mDataList?.add(data)
        this.mAdapter?.notifyDataSetChanged()

        var classId = "" + this.mDateStudentClass?.classid
        mPresenter?.getHomeWork(classId, "" + this.mDateStudentClass?.studentid, true, pageIndex + 1)
    }


    override fun responeSuccess(mResponse: HomeworkRequest.HomeworkResponse) {
        // An empty result only shows a toast. The current list stays on screen and is not
        // replaced.
        if (mResponse.view_homework?.size == 0) {
            Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            return
        }
        mDataList?.clear()
        mDataList = mResponse.view_homework
        this.mAdapter?.updateData(mDataList!!)
        // Turns load-more back on after a fresh list.
        this.mAdapter?.setLoadingStatus(true)


    }

    override fun responseSuccessInfinit(mResponse: HomeworkRequest.HomeworkResponse) {
        // The page goes up on every load-more reply, including an empty one.
        pageIndex++
        findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.isRefreshing = false

        //   remove the load more, if a refresh in between has not replaced the list
        if (mDataList?.lastOrNull()?.inifinit == true) mDataList?.removeAt(mDataList!!.size - 1)
        this.mAdapter?.notifyDataSetChanged()

        //  add data to list and dealway with boolean load more
        if (mResponse.view_homework?.isNotEmpty() == true) {
            mDataList?.addAll(mResponse.view_homework)
            this.mAdapter?.notifyDataSetChanged()
            this.mAdapter?.setLoadingStatus(true)
        } else {
            // An empty page turns load-more off, so scrolling asks for no further pages.
            this.mAdapter?.setLoadingStatus(false)
            this.mAdapter?.notifyDataSetChanged()
        }

    }

    override fun errorResponse(`object`: Any) {
        // Shows whatever came back as an error, using its string form. A failed load-more also
        // takes its loading row away and turns load-more back on, so scrolling tries again.
        Toast.makeText(this, "" + `object`, Toast.LENGTH_SHORT).show()
        if (mDataList?.lastOrNull()?.inifinit == true) {
            mDataList?.removeAt(mDataList!!.size - 1)
            this.mAdapter?.notifyDataSetChanged()
            this.mAdapter?.setLoadingStatus(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null) {
            when (item.itemId) {
                android.R.id.home -> {
                    // The toolbar's up arrow acts like the back button, and the event is still
                    // passed on to the superclass.
                    onBackPressed()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


}
