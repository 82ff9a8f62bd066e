/*
 * Shows a student's balance transactions in a list with pull-to-refresh. onCreate reads the
 * selected balance and an optional "id" extra into mStudentId, builds the list and swipe listener,
 * then creates a BalanceTransactionPresenter and hands it to setPresenter, which starts the first
 * fetch. The presenter calls back into responeSuccess or errorResponse, and both stop the refresh
 * spinner and hide the progress bar. Tapping a row opens DailogFragmentBalance with that row under
 * the "data" key, and taps less than one second apart are dropped. onResume clears stored
 * notifications of type "5".
 */
package gais.a855solution.app.balance

import android.support.v4.app.FragmentTransaction
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import gais.a855solution.app.activity.BaseActivity
import gais.a855solution.app.activity.DashbardActivity
import gais.a855solution.app.balance.BalanceTansactionInterface.BalanceTansactionHistoryView
import gais.a855solution.app.balance.BalanceTansactionInterface.presenter
import gais.a855solution.app.database.AppDatabase
import gais.a855solution.app.database.NotificationDatabase
import gais.a855solution.app.model.respone.BalanceData
import gais.a855solution.app.model.respone.BalanceResponse
import gais.a855solution.app.utils.NetworkConnection

import java.util.ArrayList

import school.gz.app.R

class BalanceTransaction : BaseActivity(), BalanceTansactionHistoryView,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set only through setPresenter; onGetBalanceTransactionList dereferences it with !!, so a
     * fetch before setPresenter would throw.
     */
    private var mPresenter: presenter? = null
    /**
     * Built in setUpRecylerView and used by responeSuccess, so the list must be set up before the
     * presenter starts a fetch, which is the order onCreate follows.
     */
    private lateinit var mAdapter: BalanceDateRecylerViewAdapter
    private lateinit var ft: FragmentTransaction
    /**
     * Elapsed-realtime timestamp of the last accepted row tap, used by the one-second tap filter.
     */
    private var mLastClickTime: Long = 0
    lateinit var mStudentData: BalanceResponse.Balance
    /**
     * Initial backing list for the adapter; responeSuccess replaces the reference with the
     * server's list.
     */
    internal var mDataList = ArrayList<BalanceData>()
    /**
     * Student id sent to the server; it stays empty if reading both extras fails.
     */
    var mStudentId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_balance_history)
        initDefaultToolBar(resources.getString(R.string.toolbar_balance_history))
        // Opened from a balance row the student comes in "data"; opened from a push only "id" is
        // given. A failure while reading the extras is caught and printed.
        try {
            if (intent != null && intent.hasExtra("data")) {
                mStudentData = intent.getSerializableExtra("data") as BalanceResponse.Balance
                mStudentId = mStudentData.studentid
            }
            // An explicit "id" extra overrides the student id taken from the balance object.
            if (intent != null && intent.getStringExtra("id") != null) {
                mStudentId = intent.getStringExtra("id")
            }

        }catch (ex:Exception){
            println("" + ex.toString())
        }
        val mRecylerViewList: RecyclerView = findViewById(a855solution.gais.app.R.id.mRecylerViewList)
        setUpRecylerView(mRecylerViewList)
        // Created last because setPresenter starts the request at once, and that request's result
        // needs the adapter built above.
        setPresenter(BalanceTransactionPresenter(this))
    }

    private fun setUpRecylerView(rvView: RecyclerView?) {
        rvView?.layoutManager = LinearLayoutManager(this)
        // The click lambda receives the tapped item as it, which is put in the dialog's arguments.
        mAdapter = BalanceDateRecylerViewAdapter(mDataList, {
            // Ignore taps that come within a second of the previous one
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@BalanceDateRecylerViewAdapter
            }
            // Only accepted taps move the timestamp, so taps at 0.0 s, 0.5 s and 1.2 s show
            // dialogs for the first and third: 0.5 is under a second after 0.0, and 1.2 is not.
            mLastClickTime = SystemClock.elapsedRealtime()

            ft = supportFragmentManager.beginTransaction()
            // Any dialog still attached under the "dialog" tag is removed before a new one is
            // added.
            val prev = supportFragmentManager.findFragmentByTag("dialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val bundle = Bundle()
            bundle.putSerializable("data", it)
            val mDailogFragmentBalance = DailogFragmentBalance()
            mDailogFragmentBalance.arguments = bundle
            // Shown under the same "dialog" tag that the lookup above searches for, committing the
            // transaction that removes the old one.
            mDailogFragmentBalance.show(ft, "dialog")
        })
        rvView?.adapter = mAdapter
        rvView?.isNestedScrollingEnabled = false

        // A swipe gesture is routed to onRefresh.
        findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.setOnRefreshListener(this)
    }

    /**
     * Turns off the action bar's own title and writes the text into the custom TextView inside the
     * toolbar.
     */
    private fun initDefaultToolBar(mTitleBar: String?) {
        setSupportActionBar(findViewById(a855solution.gais.app.R.id.mGeneralToolBar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(a855solution.gais.app.R.id.mGeneralToolBar)
            ?.findViewById<TextView>(a855solution.gais.app.R.id.general_title_toolbar)?.text = mTitleBar
    }

    override fun onResume() {
        super.onResume()
        // Each stored notification of type "5" has its type passed to deleteByUserId and its
        // system notification removed by its Android id, so opening this screen clears them.
        val arrNotification = AppDatabase.getAppDatabase(this).queryNotification().getArrayNotification("5") as ArrayList<NotificationDatabase>
        if (arrNotification.isNotEmpty()) {
            for (mItem in arrNotification) {
                AppDatabase.getAppDatabase(this).queryNotification().deleteByUserId(mItem.type)
                removeNotification(this, mItem.androidNotificationId)
            }
        }
    }

    override fun showProgressBar() {
        findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)?.visibility = View.GONE
    }

    /**
     * Replaces mDataList with the response's transaction list; an empty result shows a toast and
     * leaves the adapter's previous rows in place.
     */
    override fun responeSuccess(mBalanceResponse: gais.a855solution.app.model.respone.BalanceTransaction) {
        findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.isRefreshing = false
        mDataList = mBalanceResponse.transaction
        if (mDataList.isNotEmpty()) {
            mAdapter.onSetDataList(mDataList)
        } else {
            Toast.makeText(this, "No data available", Toast.LENGTH_SHORT).show()
        }
        hideProgressBar()
    }

    /**
     * The error object's text is shown as a toast after loading indicators are cleared.
     */
    override fun errorResponse(error: Any) {
        hideProgressBar()
        findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.isRefreshing = false
        Toast.makeText(this, "" + error.toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * A non-null presenter is stored and the first fetch starts with isSwapRefresh false; null is
     * ignored and nothing is fetched.
     */
    override fun setPresenter(mPresenter: presenter?) {
        if (mPresenter != null) {
            this.mPresenter = mPresenter
            onGetBalanceTransactionList(false)
        }
    }

    /**
     * Offline, it stops the spinner, shows the same toast either way and returns without calling
     * the presenter. Online, true shows the progress bar and false hides it; both callers pass
     * false.
     */
    private fun onGetBalanceTransactionList(isSwapRefresh: Boolean) {
        val mContext: Context = this
        if (!NetworkConnection.getInstance(mContext).isNetworkAvailable(mContext)) {
            findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.isRefreshing = false
            if (mDataList.isNotEmpty()) {
                Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show()
            }
            return
        }

        if (isSwapRefresh) {
            showProgressBar()
        } else {
            hideProgressBar()
        }
        System.out.println("stud: "+mStudentId)
        mPresenter!!.onGetBalanceTransactionList(mStudentId)
    }


    /**
     * The toolbar's up arrow is handled as a back press.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * If DashbardActivity is not running, it is started and this task's activities are finished,
     * so back leads to the dashboard instead of leaving the app; otherwise normal back handling.
     */
    override fun onBackPressed() {
        val mContext: Context = this
        if (!isActivityRunning(mContext, DashbardActivity::class.java)) {
            startActivity(Intent(mContext, DashbardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRefresh() {
        // False here because the swipe spinner already shows that a load is in progress.
        onGetBalanceTransactionList(false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
