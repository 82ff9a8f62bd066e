/*
 * Shows balance history grouped by date: each outer row displays a BalanceData date and hosts a
 * nested vertical list that a BalanceHistoryItemRecylerViewAdapter fills with that date's
 * transactions. The click callback given here is passed unchanged to every nested adapter, so a
 * tap on any transaction reaches the caller. Replacing the list through onSetDataList redraws all
 * rows. getItemViewType returns the list type for every position, so only date rows are built.
 */
package gais.a855solution.app.balance

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import gais.a855solution.app.model.respone.BalanceData
import gais.a855solution.app.model.respone.BalanceTansactionHistory
import gais.a855solution.app.utils.DividerItemDecoration

import kotlinx.android.synthetic.main.item_balance_date_history.view.*

import school.gz.app.R

class BalanceDateRecylerViewAdapter(
    var mDataList: ArrayList<BalanceData>,
    val listener: (BalanceTansactionHistory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row type codes compared in onCreateViewHolder: 1 inflates default_loading, any other value
     * inflates a date row.
     */
    private val VIEW_ITEM_LIST: Int by lazy { 0 }
    private val VIEW_ITEM_LOADING: Int by lazy { 1 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_ITEM_LOADING) {
            return ViewHolderLoading(
                LayoutInflater.from(parent.context).inflate(R.layout.default_loading, parent, false))
        } else {
            return DateViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.item_balance_date_history,
                parent,
                false
            ))
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DateViewHolder) {
            holder.bindData(mDataList.get(position), listener)
        }
    }

    /**
     * Keeps the passed list reference itself, not a copy, and redraws every row, so later changes
     * the caller makes to that list are what the adapter reads.
     */
    fun onSetDataList(mDataLists: ArrayList<BalanceData>) {
        this.mDataList = mDataLists
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_ITEM_LIST
    }

    class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(
            mBalanceData: BalanceData,
            listener: (BalanceTansactionHistory) -> Unit
        ) {
            itemView.tvBalanceDate?.text = mBalanceData.date
            setUpRecylerView(
                itemView.rcItemDetail,
                mBalanceData.data,
                itemView.context, listener
            )
        }

        /**
         * Each bind sets a new layout manager and a new nested adapter, so a recycled holder shows
         * the current date's transactions and not those it held before.
         */
        fun setUpRecylerView(
            rvView: RecyclerView,
            mDataListBalance: ArrayList<BalanceTansactionHistory>,
            mContext: Context,
            listener: (BalanceTansactionHistory) -> Unit
        ) {
            rvView.layoutManager = LinearLayoutManager(mContext)
            // The divider is added on the first bind only, so a recycled holder keeps just one.
            if (rvView.itemDecorationCount == 0) rvView.addItemDecoration(DividerItemDecoration(mContext))
            rvView.adapter = BalanceHistoryItemRecylerViewAdapter(mDataListBalance, listener)
            // With nested scrolling off, the inner list does not scroll on its own inside the
            // outer list.
            rvView.isNestedScrollingEnabled = false
        }
    }

    class ViewHolderLoading(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
