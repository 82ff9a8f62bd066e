/*
 * Binds a list of announcements to a RecyclerView. Each entry is drawn as an announcement row, or
 * as a progress placeholder when its loadingStatus flag is set. An InfiniteScrollRecyclerView
 * built in init wraps the recycler view, layout manager and callback, and setLoadingStatus
 * forwards to it. Rows read their data from mDataList by adapterPosition and report taps through
 * onClickItem.
 */
package gais.a855solution.app.announcement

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

import gais.a855solution.app.model.respone.AnnountResponse
import gais.a855solution.app.utils.FontManager

import school.gz.app.R

class RecylerViewAdapterAnnounce(
    val mContext: Context,
    mRecyclerView: RecyclerView,
    mLayoutManager: LinearLayoutManager,
    mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
    var mDataList: ArrayList<AnnountResponse.Announcement>?,
    val monClickItem: onClickItem?
) : RecyclerView.Adapter<RecylerViewAdapterAnnounce.ViewHolder>() {
    /**
     * View types are 1 for announcement rows and 0 for loading placeholders. onCreateViewHolder
     * picks the layout by these values.
     */
    private val holderRow: Int = 1
    private var holderLoading: Int = 0
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView?

    init {
        this.mInfiniteScrollRecyclerView = InfiniteScrollRecyclerView(
            mContext,
            mRecyclerView,
            mLayoutManager,
            mRecyclerViewAdapterCallback
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == holderRow) {
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_row_announcement_layout, parent, false))
        } else {
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false))
        }
    }

    /**
     * Placeholder holders are left unbound, so only holderRow rows get their content filled.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder.itemViewType == holderRow) {
            holder?.bind()
        }
    }

    /**
     * mDataList must be set before the adapter is queried. The count includes placeholder entries.
     */
    override fun getItemCount(): Int {
        return mDataList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (!mDataList!!.get(position)!!.loadingStatus)
            holderRow
        else holderLoading
    }

    /**
     * Only swaps the list reference. The view shows the new items once the caller notifies the
     * adapter of the change.
     */
    fun onUpdateData(listData: ArrayList<AnnountResponse.Announcement>) {
        this.mDataList = listData
    }

    fun setLoadingStatus(status: Boolean) {
        this.mInfiniteScrollRecyclerView!!.setLoadingStatus(status)

    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)

        /**
         * Every lookup uses the holder's current adapterPosition, so the row shows whichever item
         * sits at that index in mDataList when bind runs.
         */
        fun bind() {
            Glide.with(mContext)
                .load(mDataList!!.get(adapterPosition)?.image)
                .let {
                    it.into(itemView.findViewById<ImageView>(a855solution.gais.app.R.id.mImageViewAnnouncement))
                }

            itemView.apply {
                this.findViewById<TextView>(a855solution.gais.app.R.id.mAnnouncementTitle)?.let {
                    it.text = mDataList!!.get(adapterPosition)?.title.toString() + ""
                }
            }
            itemView.apply {
                this.findViewById<TextView>(a855solution.gais.app.R.id.mAnnouncementDesc)?.let {
                    it.text = mDataList!!.get(adapterPosition)?.desc
                }
            }
            FontManager.getConstant()
                .setCustomFont(
                    this@RecylerViewAdapterAnnounce.mContext,
                    itemView?.findViewById<TextView>(a855solution.gais.app.R.id.mPaymentDateIcon),
                    FontManager.FontType.FONT_AWESOME
                )
            (itemView.apply {
                this.findViewById<TextView>(a855solution.gais.app.R.id.mDatePost)?.let {
                    it.text = mDataList!!.get(adapterPosition)?.date
                }
            })

            // The position is read again when the tap happens, so the item passed to onDetail is
            // the one at that index at click time.
            itemView.setOnClickListener { _ ->
                monClickItem?.onDetail(mDataItem = mDataList!!.get(adapterPosition))

            }
        }

    }

    interface onClickItem {
        fun onDetail(mDataItem: AnnountResponse.Announcement)
    }
}
