/*
 * Lists score reports in a RecyclerView, showing each report's title and learning program. A row
 * tap goes to an optional onClickItem listener along with the tapped report and its position.
 * updateData swaps in a new list and redraws every row.
 */
package gais.a855solution.app.studentscore

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import gais.a855solution.app.model.respone.ScoreListReportResponse

import java.util.ArrayList

import school.gz.app.R

class ScoreReportListAdapter(
        var mContext: Context,
        var mDataReportList: ArrayList<ScoreListReportResponse.ScoreReportList>,
        val listener: onClickItem?) : RecyclerView.Adapter<ScoreReportListAdapter.PersonViewHolder>() {


    interface onClickItem {
        fun onClickItem(mDataItem: ScoreListReportResponse.ScoreReportList, postion: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        return PersonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_score_list_report, parent, false))
    }

    override fun getItemCount(): Int {
        return mDataReportList.size

    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        holder.bindData(mDataReportList[position], listener)


    }

    /**
     * Keeps a reference to mDataList rather than a copy, so later edits to that list appear on the
     * next refresh.
     */
    fun updateData(mDataList: ArrayList<ScoreListReportResponse.ScoreReportList>) {
        this.mDataReportList = mDataList
        notifyDataSetChanged()
    }

    class PersonViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        fun bindData(mData: ScoreListReportResponse.ScoreReportList, listener: onClickItem?) {
            itemView?.findViewById<TextView>(a855solution.gais.app.R.id.tvTeachName)?.text = "${mData.title}"
            itemView?.findViewById<TextView>(a855solution.gais.app.R.id.ieyc_unit)?.text = "${mData.learningProgram}"
            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, so it gives the row's current
                // place; with a null listener, taps do nothing.
                listener?.onClickItem(mData, adapterPosition)
            }


        }
    }
}
