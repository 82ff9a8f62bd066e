/*
 * Loads a list of balances through a presenter and shows them with a total row in front. onCreate
 * sets up the toolbar and the list, then installs the presenter, which starts the first load with
 * the progress bar shown. Pull-to-refresh runs the same load without the progress bar. Results
 * come back through responeSuccess or errorResponse, and both stop the refresh indicator. Tapping
 * a row opens BalanceTransaction. onResume clears type "5" notifications, and back navigation
 * falls back to DashbardActivity when it is not running.
 */
package gais.a855solution.app.balance

import android.content.Intent
import android.os.Bundle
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
import gais.a855solution.app.database.AppDatabase
import gais.a855solution.app.database.NotificationDatabase
import gais.a855solution.app.model.respone.BalanceResponse
import gais.a855solution.app.utils.AppLoginReference
import gais.a855solution.app.utils.NetworkConnection

import java.io.Serializable

/**
 * Top-level flag that this activity sets to true in onCreate.
 */
var mMyBalanceActivity = false

class MyBalanceActivity : BaseActivity(), MyBalanceInterface.MyBalanceView,SwipeRefreshLayout.OnRefreshListener {


    private var mPresenter: MyBalanceInterface.presenter?=null
    private var mBalanceRecylerViewAdapter:BalanceRecylerViewAdapter?=null
    /**
     * Backs the adapter, and responeSuccess replaces it with the response list, whose index 0
     * holds the total row.
     */
    internal var mDataList= arrayListOf<BalanceResponse.Balance>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMyBalanceActivity=true
        setContentView(school.gz.app.R.layout.balance_activity_layout)
        initDefaultToolBar(resources.getString(school.gz.app.R.string.toolbar_balance))
        // Must run before setPresenter so the adapter exists when the load started there reports
        // back; otherwise the safe call in responeSuccess would skip updateData.
        onUpdateRecylerView()
        setPresenter(MyBalancePresenter(this))
    }

    /**
     * Runs each time the screen comes to the front, so type "5" notifications that arrive while it
     * is in the background are cleared on return.
     */
    override fun onResume() {
        super.onResume()
        // remove stored and shown notifications of type "5"
        val mDataBaseNotification=AppDatabase.getAppDatabase(this).queryNotification().
                getArrayNotification("5") as ArrayList<NotificationDatabase>

        if(!mDataBaseNotification.isEmpty()){
            for(itemContent in mDataBaseNotification){
                AppDatabase.getAppDatabase(this).queryNotification().deleteByUserId(itemContent.type)
                removeNotification(this,itemContent.androidNotificationId)
            }
        }
    }


    private fun initDefaultToolBar(mTitleBar:String){
        setSupportActionBar(findViewById<Toolbar>(a855solution.gais.app.R.id.mGeneralToolBar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(a855solution.gais.app.R.id.mGeneralToolBar)
                ?.findViewById<TextView>(a855solution.gais.app.R.id.general_title_toolbar)?.text = mTitleBar
    }

    private fun onUpdateRecylerView(){

        findViewById<RecyclerView>(a855solution.gais.app.R.id.mRecylerViewList)?.layoutManager=LinearLayoutManager(this)
        // The clicked item is cast to Serializable and sent as the "data" extra, so every row type
        // must be Serializable or the cast throws.
        mBalanceRecylerViewAdapter=BalanceRecylerViewAdapter(this,mDataList){
            startActivity(Intent(this, BalanceTransaction::class.java).putExtra("data", it as Serializable))
        }
        findViewById<RecyclerView>(a855solution.gais.app.R.id.mRecylerViewList)?.adapter=mBalanceRecylerViewAdapter
        findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.setOnRefreshListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routes the toolbar home button through onBackPressed, so it gets the same dashboard
            // fallback as the system back key.
            android.R.id.home -> onBackPressed()// back button
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProgressBar() {
        findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)?.visibility=View.VISIBLE
    }

    override fun hideProgressBar() {
        findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)?.visibility=View.GONE
    }

    override fun responeSuccess(mBalanceResponse: BalanceResponse) {

        findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.isRefreshing=false
        // For example, two balances with total 150 become three rows: the total row, then both
        // balances. An empty list only shows a toast, so the rows already shown stay.
        mDataList=mBalanceResponse.balance as ArrayList<BalanceResponse.Balance>
        if (!mDataList.isEmpty()){

            // total row shown first
            val mTotalRow=BalanceResponse().Balance()
            mTotalRow.currency=mBalanceResponse.totalcurrency.toString()
            mTotalRow.balance=mBalanceResponse.total.toString()
            mDataList.add(0,mTotalRow)
            mBalanceRecylerViewAdapter?.updateData(mDataList)
        }else{
            Toast.makeText(this, "No data available", Toast.LENGTH_SHORT).show()
        }
        hideProgressBar()
    }

    override fun errorResponse(error: Any) {
        hideProgressBar()
        findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.isRefreshing=false
        Toast.makeText(this, "" + error.toString(), Toast.LENGTH_SHORT).show()

    }

    override fun setPresenter(presenter: MyBalanceInterface.presenter) {
        this.mPresenter=presenter
        // Installing the presenter starts the first load right away with state true, which shows
        // the progress bar.
        onGetBalanceList(true)
    }

    /**
     * A state of true shows the progress bar for the first load. False is used by refresh, where
     * the swipe indicator already shows progress. When offline, the presenter is never called and
     * the shown rows stay.
     */
    private fun onGetBalanceList(state:Boolean){

        if(NetworkConnection.getInstance(this).isNetworkAvailable(this)){
            if(state){
                showProgressBar()
            }else{
                hideProgressBar()
            }

            // Depends on setPresenter having run first, or the !! throws; the family id comes from
            // AppLoginReference.
            mPresenter!!.onGetBalanceList(AppLoginReference.getConstant(this).onGetFamilyId())
        }else{
            findViewById<SwipeRefreshLayout>(a855solution.gais.app.R.id.mSwapRefresh)?.isRefreshing=false
            if(!mDataList.isEmpty()){
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onRefresh() {

        onGetBalanceList(false)
    }

    override fun onBackPressed() {
        // When DashbardActivity is not running, it is started as a new, cleared task and this
        // screen finishes, so back never leaves the app empty.
        val mStatus=isActivityRunning(this@MyBalanceActivity,DashbardActivity::class.java)
        println("TAG:MyBalance:"+mStatus)
        if(!mStatus){
            startActivity(Intent(this, DashbardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }else{
            super.onBackPressed()
        }
    }
}
