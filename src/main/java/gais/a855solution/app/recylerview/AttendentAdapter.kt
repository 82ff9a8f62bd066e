/*
 * Shows a list of attendance records in a RecyclerView and appends progress rows for infinite
 * scrolling. Each item's loadingStatus flag picks its view type, and that type picks the inflated
 * layout. Only attendance rows are bound; bind reads the current item by adapterPosition. The
 * InfiniteScrollRecyclerView helper is built once from the constructor arguments, and loading
 * state reaches it through setLoadingStatus.
 */
package gais.a855solution.app.recylerview

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

import gais.a855solution.app.model.respone.AttendsModelRespone

import java.util.ArrayList

import school.gz.app.R

/**
 * The recycler view, layout manager and callback only go to the scroll helper; mDataList is
 * nullable, but every reader dereferences it with !!.
 */
class AttendentAdapter(
    val mContext: Context,
    mRecyclerView: RecyclerView,
    mLayoutManager: LinearLayoutManager,
    mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
    var mDataList: ArrayList<AttendsModelRespone.AttendsList>?
) : RecyclerView.Adapter<AttendentAdapter.ViewHolder>() {

    /**
     * The view type for attendance rows; it must differ from holderLoading because
     * onCreateViewHolder picks the layout from it.
     */
    private val holderRow = 1
    // View type of the progress row shown while more items load
    private val holderLoading = 0
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView? = null

    init {

        // The helper is created once here, so setLoadingStatus can use it from the first call.
        this.mInfiniteScrollRecyclerView = InfiniteScrollRecyclerView(
            mContext,
            mRecyclerView,
            mLayoutManager,
            mRecyclerViewAdapterCallback
        )

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each text field gets a label prefix, or the unknowString resource when the value is
         * exactly the empty string.
         */
        fun bind() {
            itemView.findViewById<TextView>(a855solution.gais.app.R.id.mStudentTitle)?.let {
                it.text = if (mDataList!![adapterPosition]?.studentName != "") {
                    "Name: ${mDataList!![adapterPosition]?.studentName}"
                } else {
                    mContext.resources.getString(R.string.unknowString)
                }
            }
            itemView.findViewById<TextView>(a855solution.gais.app.R.id.mStudentId)!!.text =
                if (mDataList!![adapterPosition]?.studentCardID != "") {
                    "ID: ${mDataList!![adapterPosition]?.studentCardID}"
                } else {
                    mContext.resources.getString(R.string.unknowString)
                }
            itemView.findViewById<TextView>(a855solution.gais.app.R.id.mAttenceDate)!!.text =
                if (mDataList!![adapterPosition]?.attendsDate != "") {
                    "Date: ${mDataList!![adapterPosition]?.attendsDate}"
                } else {
                    mContext.resources.getString(R.string.unknowString)
                }
            // Unlike the other fields, the status is shown without a label.
            itemView.findViewById<TextView>(a855solution.gais.app.R.id.mCheckTime)!!.text =
                if (mDataList!![adapterPosition]?.studentStatus != "") {
                    "${mDataList!![adapterPosition]?.studentStatus}"
                } else {
                    mContext.resources.getString(R.string.unknowString)
                }

            Glide.with(mContext)
                .load(mDataList!![adapterPosition]?.let { it.studentProfilUrl })
                .into(
                    itemView.findViewById<ImageView>(a855solution.gais.app.R.id.profile_image)
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than holderRow, including holderLoading, gets the progress layout.
        if (viewType == holderRow) {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_attendent, parent, false))
        } else {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false))
        }
    }

    override fun getItemCount(): Int {
        // The list must be set before the RecyclerView asks for a count, or the !! throws.
        return mDataList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // With 20 records followed by one item whose loadingStatus is true, position 20 returns
        // holderLoading and the other positions return holderRow.
        return if (mDataList!![position].loadingStatus) {
            holderLoading
        } else {
            holderRow
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Loading rows are never bound, so their items need no student fields.
        if (holder.itemViewType == holderRow) {
            holder.bind()
        }
    }

    fun onUpdateData(listData: ArrayList<AttendsModelRespone.AttendsList>?) {
        // The old list is cleared before the reference is replaced, unless the caller passes that
        // same list back.
        if (mDataList !== listData) mDataList?.clear()
        // If listData is null, the next getItemCount call throws.
        mDataList = listData
        this.notifyDataSetChanged()
    }

    fun setLoadingStatus(status: Boolean){
        // Forwards the flag to the helper that init assigned.
        mInfiniteScrollRecyclerView!!.setLoadingStatus(status)
    }


}
