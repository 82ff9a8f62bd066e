/*
 * Shows one student's list of score reports and opens a chosen report. onCreate reads the
 * StudentClas passed under "data", builds the toolbar and list, and then attaching the presenter
 * at once asks for the list using the progress-report flag, class id and student id. The presenter
 * answers through responeSuccess or errorResponse, and swipe-to-refresh repeats the same request.
 * Tapping a row opens ReportScoreViewActivity with that row.
 */
package gais.a855solution.app.studentscore

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem

import gais.a855solution.app.activity.BaseActivity
import gais.a855solution.app.model.respone.ScoreListReportResponse
import gais.a855solution.app.model.respone.StudentClassScoreResponse

import java.io.Serializable
import java.util.ArrayList

import kotlinx.android.synthetic.main.stundent_score_activity.*

import school.gz.app.R

class StudentScoreActivity : BaseActivity(), ScoreReportListInterface.childrenView, SwipeRefreshLayout.OnRefreshListener,
        ScoreReportListAdapter.onClickItem {

    private var mPresenter: ScoreReportListInterface.presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stundent_score_activity)
        mStudentClass = intent.getSerializableExtra("data") as StudentClassScoreResponse.StudentClas
        onSetToolBar("Primary/Early Year")
        onSetRecylerView()
        // This comes last because setPresenter starts the first request, and the reply needs
        // mStudentClass and the adapter to exist already.
        setPresenter(ScoreReportListPresenter(this))
    }

    //=================== set toolbar
    private fun onSetToolBar(mTitleBar: String) {
        setSupportActionBar(mGeneralToolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The title is shown in the custom view general_title_toolbar instead of the action bar's
        // own title.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        general_title_toolbar.text = mTitleBar
    }

    //=================== event click toolbar
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //============== set Recylerview
    private fun onSetRecylerView() {
        val mLinearLayoutManager = LinearLayoutManager(this)
        mSwapRefresh.setOnRefreshListener(this)
        mRecylerViewList.layoutManager = mLinearLayoutManager
        mRecylerViewList.isNestedScrollingEnabled = false
        // The adapter starts with the still-empty list, and later rows reach it through updateData
        // rather than by replacing the adapter.
        mScoreReportAdapter = ScoreReportListAdapter(this, mDataList, this)
        mRecylerViewList.adapter = mScoreReportAdapter
    }

    override fun showProgressBar() {
        if (pBLoading != null) {
            pBLoading.visibility = android.view.View.VISIBLE
        }
    }

    override fun hideProgressBar() {
        if (pBLoading != null) {
            pBLoading.visibility = android.view.View.GONE
        }
    }

    /**
     * Each success replaces this field, but the adapter keeps the list it was built with, so new
     * rows must go through updateData.
     */
    private var mDataList = ArrayList<ScoreListReportResponse.ScoreReportList>()
    override fun responeSuccess(response: ScoreListReportResponse?) {
        // The refresh spinner stops before the empty check so a pull-to-refresh always ends.
        mSwapRefresh.isRefreshing = false
        mDataList = response?.scoreReportList as? java.util.ArrayList<ScoreListReportResponse.ScoreReportList> ?: return
        // When the list is missing or empty, the old title and the rows already shown stay as they were.
        if (mDataList.isEmpty()) return
        // The title becomes the response's userProgressReport, and the string template turns a
        // null into "null".
        onSetToolBar("${response?.userProgressReport}")
        mScoreReportAdapter?.updateData(mDataList)
    }

    /**
     * On error, both loading indicators are hidden and the list stays unchanged.
     */
    override fun errorResponse(error: Any?) {
        mSwapRefresh.isRefreshing = false
        if (pBLoading != null) {
            pBLoading.visibility = android.view.View.GONE
        }
    }

    override fun setPresenter(mPresenter: ScoreReportListInterface.presenter?) {
        this.mPresenter = mPresenter
        // The request uses the three values from the launch extra, so the first load starts as
        // soon as the presenter is attached.
        this.mPresenter?.onGetChildScoreReportList(mStudentClass?.useProgressReport, mStudentClass?.classid, mStudentClass?.studentid)
    }

    private var mStudentClass: StudentClassScoreResponse.StudentClas? = null
    private var mScoreReportAdapter: ScoreReportListAdapter? = null

    override fun onClickItem(mDataItem: ScoreListReportResponse.ScoreReportList, postion: Int) {
        // The row goes under "data" as a Serializable, and the progress-report flag goes under
        // "upr".
        startActivity(Intent(this, ReportScoreViewActivity::class.java).putExtra("data", mDataItem as Serializable).putExtra("upr", mStudentClass?.useProgressReport))
    }

    /**
     * This sends the same request as setPresenter, with the same three values.
     */
    override fun onRefresh() {
        mPresenter?.onGetChildScoreReportList(mStudentClass?.useProgressReport, mStudentClass?.classid, mStudentClass?.studentid)
    }
}
