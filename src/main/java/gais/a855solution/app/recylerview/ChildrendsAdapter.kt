/*
 * Shows a family's children as rows, with optional header rows for the logged-in family. An item
 * whose statusHeader is true gets the header_myaccount layout and bindHeader; all other items get
 * the child row layout and bind. The header reads the family name and photo from AppLoginReference
 * rather than from the list. The nextRow flag is fixed at construction and decides for every row
 * whether the arrow is shown and whether taps reach the listener. The list passed in is modified
 * in place by updateData.
 */
package gais.a855solution.app.recylerview

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import gais.a855solution.app.model.respone.ChildrendModelRespone
import gais.a855solution.app.utils.AppLoginReference

import school.gz.app.R

/**
 * mDataList is the caller's own mutable list; updateData changes it directly, so the caller sees
 * the new contents too.
 */
class ChildrendsAdapter(
    private val mContext: Context,
    private val mDataList: MutableList<ChildrendModelRespone.Lists>,
    private val nextRow: Boolean,
    itemClickListener: onItemClickListener
) :
    RecyclerView.Adapter<ChildrendsAdapter.ViewHolder>() {

    /**
     * Child rows use type 1 and header rows use type 0; getItemViewType and onCreateViewHolder
     * must agree on these values.
     */
    private val itemType = 1
    private val itemHeaderType = 0

    private var monItemClickListener: onItemClickListener? = null

    init {
        this.monItemClickListener = itemClickListener
    }


    interface onItemClickListener {
        fun onItemClick(viewModel: ChildrendModelRespone.Lists)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each child field gets a label prefix, or the unknowString resource when the value is
         * exactly the empty string.
         */
        fun bind() {
            itemView.findViewById<TextView>(a855solution.gais.app.R.id.mStudentTitle)?.let {
                it.text = if (mDataList[adapterPosition]?.studentName != "") {
                    "Name: ${mDataList[adapterPosition]?.studentName}"
                } else {
                    mContext.resources.getString(R.string.unknowString)
                }
            }
            itemView.findViewById<TextView>(a855solution.gais.app.R.id.mStudentId)?.let {
                it.text = if (mDataList[adapterPosition]?.studentCardID != "") {
                    "ID: ${mDataList[adapterPosition]?.studentCardID}"
                } else {
                    mContext.resources.getString(R.string.unknowString)
                }
            }
            itemView.findViewById<TextView>(a855solution.gais.app.R.id.mStudentClass)?.let {
                it.text = if (mDataList[adapterPosition]?.studentClass != "") {
                    "Class: ${mDataList[adapterPosition]?.studentClass}"
                } else {
                    mContext.resources.getString(R.string.unknowString)
                }
            }

            Glide.with(mContext)
                .load(mDataList[adapterPosition]?.studentProfilUrl)
                .into(
                    itemView.findViewById<ImageView>(a855solution.gais.app.R.id.profile_image)
                )

            if (nextRow) {
                itemView.findViewById<ImageView>(a855solution.gais.app.R.id.next_row)?.visibility = View.VISIBLE

                // The listener reads adapterPosition when the tap happens, so it reports the item
                // shown at that moment, not the one at bind time.
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        when {
                            monItemClickListener != null -> monItemClickListener!!.onItemClick(
                                mDataList[adapterPosition]
                            )
                        }
                    }
                })
            } else {
                // Rows get no click listener in this branch.
                itemView.findViewById<ImageView>(a855solution.gais.app.R.id.next_row)?.visibility = View.GONE
            }

        }

        fun bindHeader() {
            itemView.findViewById<TextView>(a855solution.gais.app.R.id.title)?.let {
                it.text =
                    if (AppLoginReference.getConstant(mContext).familyName != "") {
                        AppLoginReference.getConstant(mContext).familyName
                    } else {
                        "Unknow"
                    }
            }
            Glide.with(mContext)
                .load(
                    AppLoginReference.getConstant(mContext).familyProfile
                )
                .into(
                    itemView.findViewById<CircleImageView>(a855solution.gais.app.R.id.profile_image_account)
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any type other than itemType gets the header layout.
        if (viewType == itemType) {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_childrend, parent, false))
        } else {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.header_myaccount, parent, false))
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // This reads the same statusHeader flag as getItemViewType, so header items always reach
        // bindHeader on a header holder.
        if (!getItem(position).statusHeader) {
            holder.bind()
        } else {
            holder.bindHeader()
        }
    }


    fun getItem(position: Int): ChildrendModelRespone.Lists {
        return mDataList[position]
    }

    override fun getItemViewType(position: Int): Int {
        return if (mDataList[position].statusHeader) {
            itemHeaderType
        } else itemType
    }


    override fun getItemCount(): Int = mDataList.size

    /**
     * If viewModels is the same object as mDataList, clear() empties it first and the list ends up
     * empty.
     */
    fun updateData(viewModels: List<ChildrendModelRespone.Lists>) {
        mDataList.clear()
        mDataList.addAll(viewModels)
        // Redraws every row, including the headers.
        notifyDataSetChanged()
    }

}
