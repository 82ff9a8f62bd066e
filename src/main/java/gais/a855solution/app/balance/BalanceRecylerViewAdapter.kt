/*
 * Displays balance entries with a header: position 0 inflates the header layout and every later
 * position inflates the row layout. getItemViewType picks the type, onCreateViewHolder inflates by
 * that type, and onBindViewHolder calls bindHeader or bind on the inner view holder. Holders read
 * mDataList directly at their adapterPosition, so the adapter and its holders share one list,
 * which updateData replaces in place. Row clicks pass the tapped entry to the listener given to
 * the constructor.
 */
package gais.a855solution.app.balance

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import gais.a855solution.app.model.respone.BalanceResponse

import school.gz.app.R

class BalanceRecylerViewAdapter(
    var mContext: Context,
    var mDataList: ArrayList<BalanceResponse.Balance>,
    val listener: (BalanceResponse.Balance) -> Unit
) : RecyclerView.Adapter<BalanceRecylerViewAdapter.BalanceViewHolder>() {


    /**
     * View type ids; only these two values come back from getItemViewType.
     */
    protected val holderHeaderTitle: Int = 0
    protected val holderRow: Int = 1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceRecylerViewAdapter.BalanceViewHolder {
        if (viewType == holderHeaderTitle) {
            return BalanceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.items_row_balance_header, parent, false))
        }

        return BalanceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_balance_layout, parent, false))
    }

    override fun onBindViewHolder(holder: BalanceRecylerViewAdapter.BalanceViewHolder, position: Int) {
        if (holder.itemViewType == holderHeaderTitle) {
            holder.bindHeader()
        } else {
            holder.bind(listener)
        }

    }

    override fun getItemCount(): Int {
        // Every entry counts, including the one the header reads: a list of 3 gives 3 items, with
        // the header from element 0 and rows from elements 1 and 2.
        return mDataList?.size as Int
    }

    override fun getItemViewType(position: Int): Int {
        when (position) {
            0 -> return holderHeaderTitle
            1 -> return holderRow
            else -> return holderRow
        }
    }

    // update data method
     fun updateData(viewModels: List<BalanceResponse.Balance>) {
        // Clearing and refilling the same list keeps the holders, which read mDataList, in step; a
        // full refresh follows because no per-item changes are tracked.
        mDataList.clear()
        mDataList.addAll(viewModels)


        // notify data changes to recylerview
        notifyDataSetChanged()
    }

    inner class BalanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(listener: (BalanceResponse.Balance) -> Unit) = with(itemView) {

            itemView?.let {
                it.findViewById<TextView>(a855solution.gais.app.R.id.mAccountType)?.let{
                    it.text = "" + mDataList[adapterPosition].studentNameKh + "(" + mDataList[adapterPosition].studentName + ")"
                }
            }
            itemView?.let {
                it.findViewById<TextView>(a855solution.gais.app.R.id.mAccountNumber)?.let {
                    it.text = mDataList[adapterPosition].cardNumber + ""
                }
            }
            itemView?.let {
                it.findViewById<TextView>(a855solution.gais.app.R.id.mAcountBalance)?.let {
                    // For example, balance 12.5 and currency USD show as "12.5 USD".
                    it.text = "" + mDataList[adapterPosition].balance + " " + mDataList[adapterPosition].currency
                }
            }


            itemView?.let {
                it.findViewById<TextView>(a855solution.gais.app.R.id.mPaymentDate)?.let {
                    it.text = " " + mDataList[adapterPosition].className
                }
            }



            itemView?.let {
                // adapterPosition is read when the click happens, so the entry passed matches the
                // holder's current position.
                itemView.setOnClickListener {
                    listener(mDataList[adapterPosition])
                }
            }
        }

        /**
         * Only bound at position 0, so the first list entry's balance and currency fill the total
         * fields.
         */
        fun bindHeader() {

            itemView?.let {
                it.findViewById<TextView>(a855solution.gais.app.R.id.tvTotalAmount)?.let {
                    it.text =  "" + mDataList[adapterPosition].balance + " "+mDataList[adapterPosition].currency
                }
            }

            itemView?.let {
                it.findViewById<TextView>(a855solution.gais.app.R.id.tvTotalCurrency)?.let {
                    it.text = "Total in "+ mDataList[adapterPosition].currency
                }
            }


        }


    }

}
