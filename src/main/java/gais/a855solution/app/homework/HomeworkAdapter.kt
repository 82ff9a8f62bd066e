/*
 * Shows a list of student homework entries in a RecyclerView, drawing some entries as a loading
 * footer instead of a homework row. The constructor passes the same recycler view, layout manager
 * and callback to an InfiniteScrollRecyclerView, and setLoadingStatus forwards its flag to that
 * object. For each position, getItemViewType picks a type from the entry, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only homework rows.
 */
package gais.a855solution.app.homework

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import gais.a855solution.app.model.request.HomeworkRequest
import gais.a855solution.app.utils.FontManager

import java.util.ArrayList

import school.gz.app.R

class HomeworkAdapter(val mContext: Context,
                      mRecyclerView: RecyclerView,
                      mLayoutManager: LinearLayoutManager,
                      mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
                      var mDataList: ArrayList<HomeworkRequest.StudentHomworkProperty>,
                      val listener: (HomeworkRequest.StudentHomworkProperty) -> Unit)
    : RecyclerView.Adapter<HomeworkAdapter.ViewHolder>() {
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView? = null

    /**
     * Runs during construction, so the scroll helper exists before setLoadingStatus can be called.
     */
    init {
        mInfiniteScrollRecyclerView = InfiniteScrollRecyclerView(mContext, mRecyclerView, mLayoutManager, mRecyclerViewAdapterCallback);
    }

    /**
     * View type codes: 1 for a homework row and 0 for a loading footer.
     */
    private val holderRow = 1
    private var holderLoading: Int = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeworkAdapter.ViewHolder {
        // Any type other than holderRow gets the progress_item layout.
        if (viewType == holderRow) {
            return HomeworkAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework, parent, false));
        } else {
            return HomeworkAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false));
        }
    }

    override fun onBindViewHolder(holder: HomeworkAdapter.ViewHolder, position: Int) {
        // Footer holders get no data, so their layout shows as inflated.
        if (holder.getItemViewType() == holderRow) {
            holder.bindData(mDataList.get(position), listener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Rows whose inifinit flag is true are drawn as the loading footer; any other row uses
        // item_homework.
        val inifinit = mDataList.get(position).inifinit
        if (!inifinit) {
            return holderRow
        } else {
            return holderLoading
        }
    }

    fun updateData(mDataLists: ArrayList<HomeworkRequest.StudentHomworkProperty>) {
        // Keeps the new list by reference, and notifyDataSetChanged redraws every row because no
        // finer change is reported.
        this.mDataList = mDataLists
        notifyDataSetChanged();
    }

    fun setLoadingStatus(status: Boolean) {
        mInfiniteScrollRecyclerView!!.setLoadingStatus(status);
    }

    /**
     * Footer entries are part of mDataList, so they count toward the total: 5 entries with one
     * flagged still give 5 positions.
     */
    override fun getItemCount(): Int {
        return mDataList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * with(itemView) makes each findViewById search inside this row.
         */
        fun bindData(mData: HomeworkRequest.StudentHomworkProperty, listener: (HomeworkRequest.StudentHomworkProperty) -> Unit) = with(itemView) {
            val tvLogoArth = findViewById(a855solution.gais.app.R.id.tvLogoArth) as TextView?
            FontManager.getConstant().setCustomFont(itemView.context, tvLogoArth, FontManager.FontType.FONT_AWESOME);

            val ivProfilePost = findViewById(a855solution.gais.app.R.id.ivProfilePost) as CircleImageView?
            Glide.with(itemView.context).load(mData.student_image).into(ivProfilePost!!);

            (findViewById(a855solution.gais.app.R.id.tvHomeworkTitle) as TextView?)?.text = mData.homework_title
            (findViewById(a855solution.gais.app.R.id.tvHomeworkDesciption) as TextView?)?.text = mData.homework_comment
            (findViewById(a855solution.gais.app.R.id.tvTeacherName) as TextView?)?.text = mData.homework_due_date

            // The lambda captures this binding's entry, so a recycled holder reports the entry it
            // was last bound to.
            setOnClickListener {
                listener(mData)
            }

        }
    }
}
