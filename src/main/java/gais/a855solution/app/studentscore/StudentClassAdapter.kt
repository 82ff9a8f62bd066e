/*
 * Lists students with their name, their class and a photo that Glide loads into a circular image.
 * A tap opens HomeworkActivity when mDestination is "TO_STUDENT_HOMEWORK" and StudentScoreActivity
 * otherwise, passing the tapped student as the Serializable "data" extra. The inner ViewHolder
 * reads mDataList directly through adapterPosition, so the adapter's list is the only source of
 * row data.
 */
package gais.a855solution.app.studentscore

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import gais.a855solution.app.homework.HomeworkActivity
import gais.a855solution.app.model.respone.StudentClassScoreResponse

import java.io.Serializable
import java.util.ArrayList

import school.gz.app.R

class StudentClassAdapter(var context: Context,
                          var mDataList: ArrayList<StudentClassScoreResponse.StudentClas>,
                          var mDestination: String) : RecyclerView.Adapter<StudentClassAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentClassAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_student_class, parent, false))
    }

    override fun getItemCount(): Int = mDataList.size

    /**
     * Inner, so that bind and the click handler can reach the adapter's mDataList, context and
     * mDestination.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {
            itemView.findViewById<TextView>(a855solution.gais.app.R.id.tvStudentName)?.text = mDataList[adapterPosition].studentName
            itemView.findViewById<TextView>(a855solution.gais.app.R.id.tvStudentClass)?.text = mDataList[adapterPosition].className
            Glide.with(context).load(mDataList[adapterPosition].studentImage).into(itemView.findViewById<CircleImageView>(a855solution.gais.app.R.id.profile_image))

            itemView.setOnClickListener {

                // An exact string match; any other value, the empty string included, leads to the
                // score screen.
                if (mDestination == "TO_STUDENT_HOMEWORK") {
                    itemView?.context?.startActivity(Intent(itemView?.context, HomeworkActivity::class.java).putExtra("data", mDataList[adapterPosition] as Serializable))

                } else {
                    itemView?.context?.startActivity(Intent(itemView?.context, StudentScoreActivity::class.java).putExtra("data", mDataList[adapterPosition] as Serializable))

                }

            }
        }
    }

    /**
     * Refills the list passed to the constructor in place, so the caller's list changes as well.
     */
    fun updateData(viewModels: List<StudentClassScoreResponse.StudentClas>) {
        mDataList.clear()
        mDataList.addAll(viewModels)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * position must lie in 0 until getItemCount(), or the list throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): StudentClassScoreResponse.StudentClas {
        return mDataList[position]
    }
}
