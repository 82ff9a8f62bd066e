/*
 * Shows a list of attendance records for one date, loaded through a presenter, with
 * swipe-to-refresh, an infinite-scroll loading row and a calendar menu item for picking the date.
 * After the activity is created, the recycler view and adapter are built and then a presenter is
 * attached; attaching it starts the first request straight away. Each request reads the date from
 * a TextView in the host activity. The date dialog writes that TextView before it asks for a new
 * load. The presenter answers through responeSuccess or errorResponse, which stop the spinners and
 * either replace the list or show the error.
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

class PresentFagment : Fragment(), StudentAttendInterface.View,
        SwipeRefreshLayout.OnRefreshListener,
        InfiniteScrollRecyclerView.RecyclerViewAdapterCallback, CalendarDatePickerDialogFragment.OnDateSetListener{

    private var mRecyclerViewLinearLayout: LinearLayoutManager? = null
    private var mAttendAdapter : AttendentAdapter? = null

    /**
     * Starts as an empty, non-null list and is handed to the adapter. responeSuccess later swaps
     * this reference for the server's list, which may be null.
     */
    private var mDataStudentAttendentList : ArrayList<AttendsModelRespone.AttendsList>? = ArrayList()
    private var mPresenter: StudentAttendInterface.presenter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_present, container, false)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onSetUpRecyclerView()
        // The recycler view and adapter must exist before this line, because setPresenter fetches
        // data at once.
        setPresenter(StudentAttendsPresenter(this@PresentFagment))
    }
    private fun onSetUpRecyclerView() {
        mRecyclerViewLinearLayout = LinearLayoutManager(activity!!)
        view!!.findViewById<RecyclerView>(a855solution.gais.app.R.id.mRecylerViewList)
                .setLayoutManager(mRecyclerViewLinearLayout)

        view!!.findViewById<RecyclerView>(a855solution.gais.app.R.id.mRecylerViewList)
                .setHasFixedSize(true)

        view!!.findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.setOnRefreshListener(this@PresentFagment)

        mAttendAdapter = AttendentAdapter(activity!!,
                view!!.findViewById<RecyclerView>(a855solution.gais.app.R.id.mRecylerViewList),
                mRecyclerViewLinearLayout!!,
                this@PresentFagment,
                mDataStudentAttendentList)

        view!!.findViewById<RecyclerView>(a855solution.gais.app.R.id.mRecylerViewList).setAdapter(mAttendAdapter)
        mAttendAdapter?.setLoadingStatus(true)
    }
    override fun setPresenter(presenter: StudentAttendInterface.presenter) {
        // Must be assigned before the fetch below, since onGetAttendent sends its request through
        // mPresenter.
        this.mPresenter = presenter
        onGetAttendent(true)
    }
    override fun onRefresh() {
        onGetAttendent(false)
    }
    override fun onLoadMoreData() {
        // Append a placeholder item that shows the loading row
        var attendsList = AttendsModelRespone().AttendsList()
        attendsList.setLoadingStatus(true)
        // Appends to whichever list this field holds at the time, which after a successful
        // response is the server's list.
        mDataStudentAttendentList?.add(attendsList)
        mAttendAdapter?.notifyDataSetChanged()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.action_celandar) {
            // cdp is a single dialog instance kept for the fragment's life, so it keeps the
            // preselected date between openings; its options are simply set again on each tap.
            cdp.setOnDateSetListener(this@PresentFagment);
            cdp.setFirstDayOfWeek(Calendar.SUNDAY);
            cdp.setDoneText("OK");
            cdp.setCancelText("NO");
            cdp.show(activity?.supportFragmentManager, FRAG_TAG_DATE_PICKER);
        }
        return super.onOptionsItemSelected(item)
    }
    private val FRAG_TAG_DATE_PICKER = "fragment_date_picker_name"
    val cdp = CalendarDatePickerDialogFragment()
    override fun onDateSet(dialog: CalendarDatePickerDialogFragment?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picker's month index counts from zero, so it is raised by one. For example, month
        // index 0 and day 5 build "-1-5", and reformatting with the same pattern pads this to
        // "-01-05".
        val date = SimpleDateFormat("yyyy-MM-dd").parse(year.toString() + "-" + (monthOfYear+1) + "-" + dayOfMonth)
        val sdfr = SimpleDateFormat("yyyy-MM-dd")
        activity?.findViewById<TextView>(a855solution.gais.app.R.id.general_tv_celandar)?.setText(sdfr.format(date))
        // Reopening the dialog then starts on the date just chosen.
        cdp.setPreselectedDate(year,monthOfYear,dayOfMonth);
        onGetAttendent(true)
    }

    /**
     * When offline, the refresh spinner is stopped and a toast is shown. The method returns only
     * if the list is non-null; with a null list it still goes on to send the request.
     */
    private fun onGetAttendent(showProgress : Boolean){
        if (!NetworkConnection.getInstance(activity!!).isNetworkAvailable(activity!!)){
            view!!.findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.setRefreshing(false)
            if (mDataStudentAttendentList != null){
                Toast.makeText(activity!!,"No Internet Connection", Toast.LENGTH_SHORT).show()
                return
            }else{
                Toast.makeText(activity!!,"No Internet Connection", Toast.LENGTH_SHORT).show()
            }
        }

        // Callers pass true for the first load and for a date change. Swipe refresh passes false,
        // because the SwipeRefreshLayout shows its own spinner.
        if (showProgress){
            showProgressBar()
        }else{
            hideProgressBar()
        }
        // If the activity or TextView is missing, calling toString on the null text gives the
        // string "null", and that string is what gets sent.
        var chosenDate = activity?.findViewById<TextView>(a855solution.gais.app.R.id.general_tv_celandar)?.text.toString()

        var familId = AppLoginReference.getConstant(activity!!).onGetFamilyId()
        println(familId)
        mPresenter?.getStudentAttendFromServer(false, familId,""+chosenDate)
    }
    override fun showProgressBar() {
        view!!.findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)!!.visibility = View.VISIBLE
    }
    override fun hideProgressBar() {
        view!!.findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)!!.visibility = View.GONE
    }
    override fun responeSuccess(mAttendsList: AttendsModelRespone) {
        // A reply that comes after the view is gone has nothing left to show on.
        if (view == null) return
        hideProgressBar()
        view!!.findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.setRefreshing(false)
        // The server's list replaces the local one, so later appended loading rows go into this
        // new list.
        mDataStudentAttendentList = mAttendsList.attendsList
        mAttendAdapter?.onUpdateData(mDataStudentAttendentList)
    }
    override fun errorResponse(error: Any) {
        // Same guard as responeSuccess: a late error after the view is destroyed is dropped.
        if (view == null) return
        hideProgressBar()
        view!!.findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)!!.setRefreshing(false)
        Toast.makeText(activity!!,""+error.toString(), Toast.LENGTH_SHORT).show()
    }
    companion object {
        fun newInstance(): PresentFagment {
            var fagment = PresentFagment();
            // The Bundle is only sized for two entries; no arguments are put in it.
            fagment.setArguments(Bundle(2))
            return fagment;
        }
    }

}
