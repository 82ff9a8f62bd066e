/*
 * Shows one weekday's lessons in a pull-to-refresh list. Once the activity exists, the fragment
 * builds the list and its adapter, then attaches a SchedulePresenter, and attaching the presenter
 * starts the first load at once. A load checks connectivity, then sends the student id from the
 * activity's "data" extra and a day number derived from this page's index. The result arrives in
 * responeSuccess, which stops both loading indicators and hands the new rows to the adapter.
 */
package gais.a855solution.app.schedule

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import gais.a855solution.app.model.respone.ChildrendModelRespone
import gais.a855solution.app.model.respone.SheduleResponse
import gais.a855solution.app.utils.NetworkConnection

import school.gz.app.R

/**
 * @desc : This Class Use to Display all Schedule All Days
 */
class SchedulePageFragment : Fragment(), ScheduleInterface.view, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The page index travels in the arguments bundle rather than a constructor parameter, so it is
     * still available when the system recreates the fragment.
     */
    companion object {
        private const val ARG_PAGE_NUMBER = "page_number"
        fun newInstance(page: Int): SchedulePageFragment {
            val fragment = SchedulePageFragment()
            val args = Bundle()
            args.putInt(ARG_PAGE_NUMBER, page)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the rows given to the adapter. responeSuccess replaces this reference with the
     * response's list rather than filling the existing one.
     */
    private var mDataScheduleList = ArrayList<SheduleResponse.Schedule>()
    private var layoutManager: LinearLayoutManager? = null
    private var mAdapterSchedule: ScheduleRecylerViewAdapter? = null
    private var mPresenter: ScheduleInterface.presenter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_page_payment_layout, container, false)
    }

    /**
     * The list is set up before the presenter, because setPresenter starts a request whose result
     * is handed to mAdapterSchedule.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onSetUpRecyclerView()
        setPresenter(SchedulePresenter(this))
    }

    private fun onSetUpRecyclerView() {
        layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(a855solution.gais.app.R.id.mRecylerViewList).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(a855solution.gais.app.R.id.mRecylerViewList).setHasFixedSize(true)
        view!!.findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.setOnRefreshListener(this)
        mAdapterSchedule = ScheduleRecylerViewAdapter(activity!!, mDataScheduleList)
        view!!.findViewById<RecyclerView>(a855solution.gais.app.R.id.mRecylerViewList).adapter = mAdapterSchedule
    }

    /**
     * showProgress is true for the first load, which shows the progress bar. It is false for a
     * swipe refresh, where the bar is hidden because the swipe indicator already shows activity.
     * Without a connection no request is sent, and the swipe indicator is stopped so it does not
     * keep spinning.
     */
    private fun onGetScheduleList(showProgress: Boolean) {
        if (!NetworkConnection.getInstance(activity).isNetworkAvailable(activity)) {
            view!!.findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh).isRefreshing = false
            if (mDataScheduleList.isEmpty()) {
                Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
            }
        } else {
            if (showProgress) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
            val mPage = arguments?.getInt(ARG_PAGE_NUMBER, -1)
            // The cast throws if the activity was started without a "data" extra of type
            // ChildrendModelRespone.Lists.
            val list = activity?.intent?.getSerializableExtra("data") as ChildrendModelRespone.Lists
            System.out.println(mPage?.plus(1))
            // Pages are zero-based, the requested day is one-based
            mPresenter?.getStudendSchedule("" + list.studentid, (mPage?.plus(1)).toString())
        }
    }

    /**
     * Called once from onActivityCreated. Storing the presenter also triggers the first load, so
     * the presenter is already set when the request goes out.
     */
    override fun setPresenter(mPresenter: ScheduleInterface.presenter?) {
        this.mPresenter = mPresenter
        onGetScheduleList(true)
    }

    override fun onRefresh() {
        onGetScheduleList(false)
    }

    override fun showProgressBar() {
        view!!.findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)!!.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        view!!.findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)!!.visibility = View.GONE
    }

    /**
     * Both the progress bar and the swipe indicator are cleared whichever way the load started. An
     * empty schedule empties the adapter too. A reply that comes after the view is gone is dropped.
     */
    override fun responeSuccess(mSheduleResponse: SheduleResponse) {
        if (view == null) return
        hideProgressBar()
        view!!.findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.isRefreshing = false
        mDataScheduleList = mSheduleResponse.schedule
        mAdapterSchedule?.updateData(mDataScheduleList)
        if (!mDataScheduleList.isEmpty()) {
            mAdapterSchedule?.notifyDataSetChanged()
        }
    }

    override fun errorResponse(error: Any) {
        if (view == null) return
        hideProgressBar()
        view!!.findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.isRefreshing = false
        Toast.makeText(activity!!, "" + error, Toast.LENGTH_SHORT).show()
    }

}
