/*
 * Dialog that shows the details of one balance transaction. onCreate reads the
 * BalanceTansactionHistory passed under "data"; onCreateView inflates the layout and wires the
 * back icon to dismiss; onActivityCreated, if online, asks the server for the detail by
 * transaction_id through Retrofit. On a 200 response with a body the content section becomes
 * visible, the spinner hides, and date, number, type, HTML-rendered detail and amount with
 * currency fill the text views.
 */
package gais.a855solution.app.balance

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.tuonbondol.networkutil.isNetworkConnected

import gais.a855solution.app.model.request.StudentsRequest
import gais.a855solution.app.model.respone.BalanceTansactionHistory
import gais.a855solution.app.model.respone.TransactionResponse
import gais.a855solution.app.service.RestApiClient
import gais.a855solution.app.utils.HtmlUtil

import org.jetbrains.anko.toast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import school.gz.app.R

class DailogFragmentBalance : DialogFragment() {
    /**
     * Rebuilt from RestApiClient on every onRequestDataServer call.
     */
    private var mStudentsRequest: StudentsRequest? = null
    lateinit var mTransaction: BalanceTansactionHistory
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the arguments are null or lack a BalanceTansactionHistory under
        // "data".
        mTransaction = arguments?.getSerializable("data") as BalanceTansactionHistory

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mView: View? = inflater.inflate(R.layout.dailog_fragment_layout, container, false)
        mView?.findViewById<ImageView>(a855solution.gais.app.R.id.tvBackRow)?.setOnClickListener { dismiss() }
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Offline, only a toast is shown and no request goes out.
        if (isNetworkConnected(activity!!)) {
            onRequestDataServer()
        } else {
            activity?.toast(R.string.no_internet_connection)
        }
    }

    fun onRequestDataServer() {
        mStudentsRequest = RestApiClient.getClient().create(StudentsRequest::class.java)
        // The transaction id is sent in its string form.
        mStudentsRequest?.getBalanceTransactionDetail(mTransaction.transaction_id.toString())?.enqueue(object : Callback<TransactionResponse> {
            override fun onResponse(call: Call<TransactionResponse>, response: Response<TransactionResponse>) {
                try {
                    // Any other status code, or a null body, only hides the spinner without making
                    // the content visible.
                    if (response.code() == 200) {
                        val mData = response.body()
                        if (mData != null) {
                            // view!! throws if the view is gone when the callback arrives;
                            // the catch below absorbs that.
                            view!!.findViewById<LinearLayout>(a855solution.gais.app.R.id.lnContent).visibility = View.VISIBLE
                            view!!.findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)?.visibility = View.GONE
                            view!!.findViewById<TextView>(a855solution.gais.app.R.id.tvdate)?.text = "" + mData.date
                            view!!.findViewById<TextView>(a855solution.gais.app.R.id.tvtransaction_no)?.text = "" + mData.transaction_no
                            view!!.findViewById<TextView>(a855solution.gais.app.R.id.tvtransaction_type)?.text = "" + mData.transaction_type
                            view!!.findViewById<TextView>(a855solution.gais.app.R.id.tvdetail)?.text = HtmlUtil.getInstance().textFromHtml(
                                "" + mData.detail
                            )
                            // Amount and currency are joined with a space, e.g. "25 USD".
                            view!!.findViewById<TextView>(a855solution.gais.app.R.id.tvamount)?.text = "" + mData.amount+" "+mData.currency
                            println("" + mData.toString())
                        } else {
                             view!!.findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)?.visibility =View.GONE
                        }
                    } else {
                        view!!.findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<TransactionResponse>, t: Throwable) {
                // On a network failure the call is cancelled, the spinner hidden and the user told.
                call.cancel()
                view?.findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoading)?.visibility = View.GONE
                activity?.toast(R.string.no_internet_connection)
            }

        })

    }

}
