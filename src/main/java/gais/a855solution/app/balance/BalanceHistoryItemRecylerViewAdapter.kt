/*
 * Lists one date's transactions as rows showing a type label, the amount with its currency and an
 * icon, and hands the tapped row's transaction to the click callback. All rows come from one
 * layout and are filled by DateItemViewHolder. The list is read at bind time, and the adapter has
 * no method to replace it.
 */
package gais.a855solution.app.balance

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import gais.a855solution.app.model.respone.BalanceTansactionHistory

import kotlinx.android.synthetic.main.item_history_balance_layout.view.*

import school.gz.app.R

class BalanceHistoryItemRecylerViewAdapter(
    var mDataList: ArrayList<BalanceTansactionHistory>,
    val listener: (BalanceTansactionHistory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DateItemViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.item_history_balance_layout,
            parent,
            false
        ))
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DateItemViewHolder) {
            holder.bindData(mDataList.get(position), listener)
        }
    }

    class DateItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(
            mBalanceTransaction: BalanceTansactionHistory,
            listener: (BalanceTansactionHistory) -> Unit
        ) {
            itemView.tvCashType?.text = mBalanceTransaction.transaction_type
            // With a null or blank amount, the color, amount text and icon are left as they were;
            // only the type label and click handler are set.
            if (!mBalanceTransaction.amount.isNullOrBlank()) {
                // Negative amounts are shown in red
                if (mBalanceTransaction.amount!!.contains("-")) {
                    itemView.tvAmountCash?.setTextColor(itemView.context.resources.getColor(R.color.color_read))
                } else {
                    // Other amounts take the plain text color of the type label, which is never
                    // recolored, so a recycled row does not keep red for a positive amount.
                    itemView.tvAmountCash?.setTextColor(itemView.tvCashType?.textColors)
                }
                // For example amount "-5.00" with currency "USD" shows as "-5.00 USD", and it is
                // red because it contains a minus sign.
                itemView.tvAmountCash?.text =
                    mBalanceTransaction.amount.plus(" ").plus(mBalanceTransaction.currency)

                // Type ids 0, 1 and 2 pick the cash-in, cash-out and paid icons; any other id
                // leaves the icon unchanged.
                when (mBalanceTransaction.transaction_type_id) {
                    0 -> itemView.tvFontIcon?.setImageResource(R.drawable.ic_cash_in)
                    1 -> itemView.tvFontIcon?.setImageResource(R.drawable.ic_cash_out)
                    2 -> itemView.tvFontIcon?.setImageResource(R.drawable.ic_paid_amount)
                }
            }
            // Each bind replaces the click handler, so the listener always gets the transaction
            // currently shown in this row.
            itemView.setOnClickListener {
                listener(mBalanceTransaction)
            }
        }

    }
}
