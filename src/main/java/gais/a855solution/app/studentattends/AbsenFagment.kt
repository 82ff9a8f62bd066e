/*
 * Shows one family's attendance records for the date displayed in the host activity's toolbar, and
 * refreshes them on pull-to-refresh or when a new date is picked. Setup runs in a fixed order: the
 * list and adapter are built first, then attaching the presenter starts the first load. Every load
 * goes through onGetAbsence, which checks connectivity, reads the toolbar date text and asks the
 * presenter for data. The presenter answers through responeSuccess or errorResponse, and both
 * clear the progress indicators. The record list is shared with the adapter and replaced on each
 * successful response.
 */
package gais.a855solution.app.studentattends

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import gais.a855solution.app.model.respone.AttendsModelRespone
import gais.a855solution.app.recylerview.AttendentAdapter
import gais.a855solution.app.utils.AppLoginReference
import gais.a855solution.app.utils.NetworkConnection
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import school.gz.app.R

/**
 * Serves as the presenter's view, the swipe-refresh listener, the infinite-scroll callback and the
 * date-picker listener, so all of these route back into this one instance.
 */
class AbsenFagment : Fragment(), StudentAbsenInterface.View, SwipeRefreshLayout.OnRefreshListener,
        InfiniteScrollRecyclerView.RecyclerViewAdapterCallback, CalendarDatePickerDialogFragment.OnDateSetListener {

    private var mRecyclerViewLinearLayout: LinearLayoutManager? = null
    private var mAttendAdapter: AttendentAdapter? = null
    private var mPresenter: StudentAbsenInterface.presenter? = null
    /**
     * Starts empty and is handed to the adapter when it is built; responeSuccess swaps in the
     * server's list and pushes it to the adapter.
     */
    private var mDataStudentAttendentList: ArrayList<AttendsModelRespone.AttendsList>? = ArrayList<AttendsModelRespone.AttendsList>()

    private val FRAG_TAG_DATE_PICKER = "fragment_date_picker_name"


    companion object {
        fun newInstance(): AbsenFagment {
            val fagment = AbsenFagment()
            // The arguments bundle stays empty; the 2 only sizes it and adds no entries.
            fagment.arguments = Bundle(2)
            return fagment
        }
    }

    /**
     * A single picker is kept for the fragment's lifetime, so the date preselected in onDateSet is
     * shown the next time it opens.
     */
    val cdp = CalendarDatePickerDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the calendar item from the activity's menu is delivered to
        // onOptionsItemSelected here.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_absen, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before the presenter is set, because setPresenter loads data at once and that
        // path touches the view, adapter and list.
        onSetUpRecyclerView()
        setPresenter(StudentAbsenPresenter(this))
    }

    private fun onSetUpRecyclerView(){
        mRecyclerViewLinearLayout = LinearLayoutManager(activity!!)
        view!!.findViewById<RecyclerView>(R.id.mRecylerViewList).layoutManager = mRecyclerViewLinearLayout
        view!!.findViewById<RecyclerView>(R.id.mRecylerViewList).setHasFixedSize(true)
        view!!.findViewById<SwipeRefreshLayout>(R.id.mSwapRefresh)?.setOnRefreshListener(this)
        mAttendAdapter = AttendentAdapter(activity!!,view!!.findViewById<RecyclerView>(R.id.mRecylerViewList)!!,mRecyclerViewLinearLayout!!,this,mDataStudentAttendentList)
        view!!.findViewById<RecyclerView>(R.id.mRecylerViewList).adapter = mAttendAdapter
        mAttendAdapter?.setLoadingStatus(true)
    }

    override fun setPresenter(presenter: StudentAbsenInterface.presenter) {
        mPresenter = presenter
        // Attaching the presenter starts the first fetch, with the progress bar shown.
        onGetAbsence(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the calendar item is handled here; all items still go to super.
        if (item.itemId == R.id.action_celandar){
            cdp.setOnDateSetListener(this)
            cdp.setFirstDayOfWeek(Calendar.SUNDAY)
            cdp.setDoneText("OK")
            cdp.setCancelText("NO")
            cdp.show(activity?.supportFragmentManager, FRAG_TAG_DATE_PICKER)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDateSet(dialog: CalendarDatePickerDialogFragment?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear is zero-based, so a picked month index of 2 becomes "3". A day of 5 is
        // parsed from "5" and comes out as "05" when reformatted, so the toolbar text matches the
        // activity's yyyy-MM-dd layout.
        val day = SimpleDateFormat("yyyy-MM-dd")
                .parse(year.toString()+"-"+(monthOfYear+1)+"-"+dayOfMonth)
        val formatters = SimpleDateFormat("yyyy-MM-dd");
        activity?.findViewById<TextView>(R.id.general_tv_celandar)?.setText(formatters.format(day))
        cdp.setPreselectedDate(year, monthOfYear, dayOfMonth)
        // The new toolbar text becomes the query date for this reload.
        onGetAbsence(true)
    }

    private fun onGetAbsence(showprogress:Boolean){
        val mNetwork = NetworkConnection.getInstance(activity!!)
        // When offline, the swipe spinner is stopped. If a list is already held the call ends
        // after the toast; otherwise the request is still sent.
        if (!mNetwork.isNetworkAvailable(activity!!)){
            view!!.findViewById<SwipeRefreshLayout>(R.id.mSwapRefresh)?.isRefreshing = false
            if (mDataStudentAttendentList != null){
                Toast.makeText(activity!!,"No Internet Connection", Toast.LENGTH_SHORT).show()
                return
            }else{
                Toast.makeText(activity!!,"No Internet Connection", Toast.LENGTH_SHORT).show()
            }
        }
        // A pull-to-refresh passes false because the swipe spinner already shows progress.
        if (showprogress){
            showProgressBar()
        }else{
            hideProgressBar()
        }

        // The selected date shown in the activity toolbar is used as the query date
        val date = activity?.findViewById<TextView>(R.id.general_tv_celandar)?.text.toString()
        // Attendance is requested by the logged-in family id taken from stored login data.
        val mUserId = AppLoginReference.getConstant(activity!!).onGetFamilyId()
        mPresenter?.getStudentAbsenFromServer(false,mUserId,date.toString())
    }


    override fun showProgressBar() {
        view!!.findViewById<ProgressBar>(R.id.pBLoading)!!.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        view!!.findViewById<ProgressBar>(R.id.pBLoading)!!.visibility = View.GONE
    }

    override fun responeSuccess(mAttendsList: AttendsModelRespone) {
        // A reply that comes after the view is gone has nothing left to show on.
        if (view == null) return
        hideProgressBar()
        view!!.findViewById<SwipeRefreshLayout>(R.id.mSwapRefresh)?.isRefreshing = false
        // The whole list is replaced rather than appended to, so each load shows only the latest
        // server result.
        mDataStudentAttendentList  = mAttendsList.getAttendsList()
        mAttendAdapter?.onUpdateData(mDataStudentAttendentList)
    }

    override fun onLoadMoreData() {
        // Append a placeholder item that the adapter renders as a loading row
        val loadingItem = AttendsModelRespone().AttendsList()
        loadingItem.setLoadingStatus(true)
        mDataStudentAttendentList?.add(loadingItem)
        mAttendAdapter?.notifyDataSetChanged()
    }

    override fun errorResponse(error: Any) {
        if (view == null) return
        hideProgressBar()
        view!!.findViewById<SwipeRefreshLayout>(R.id.mSwapRefresh).isRefreshing = false
        // The error object's text is shown as is.
        Toast.makeText(activity!!,"${error.toString()}", Toast.LENGTH_SHORT).show()

    }

    override fun onRefresh() {
        // Passes false so the progress bar stays hidden while the swipe spinner is showing.
        onGetAbsence(false)
    }
}
