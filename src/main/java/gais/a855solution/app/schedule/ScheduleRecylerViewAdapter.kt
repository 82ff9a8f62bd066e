/*
 * Binds schedule entries to list rows that show class, subject and time range. The fragment
 * supplies the first list and later replaces it through updateData, which also refreshes the rows.
 * getItemCount and bind always read the current mDataList.
 */
package gais.a855solution.app.schedule

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import gais.a855solution.app.model.respone.SheduleResponse

import school.gz.app.R

class ScheduleRecylerViewAdapter(
    var mContext: Context,
    var mDataList: ArrayList<SheduleResponse.Schedule>

) : RecyclerView.Adapter<ScheduleRecylerViewAdapter.PaymentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        return PaymentViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_row_schedule_layout, parent, false))

    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Swaps the list reference instead of copying the items, so the adapter then shares the
     * caller's list.
     */
    fun updateData(viewModels: ArrayList<SheduleResponse.Schedule>) {
        mDataList = viewModels
        notifyDataSetChanged()

    }

    inner class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            // Each row is read at adapterPosition, not at the position passed to onBindViewHolder.
            // A fromTime of "8:00" and a toTime of "9:00" display as "8:00 - 9:00".
            itemView?.findViewById<TextView>(a855solution.gais.app.R.id.mStudentClass)?.text = "" + mDataList[adapterPosition].className
            itemView?.findViewById<TextView>(a855solution.gais.app.R.id.mStudentSubject)?.text = "" + mDataList[adapterPosition].subject
            itemView?.findViewById<TextView>(a855solution.gais.app.R.id.mStudyTime)?.text = mDataList[adapterPosition].fromTime + " - " + mDataList[adapterPosition].toTime
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }
}
