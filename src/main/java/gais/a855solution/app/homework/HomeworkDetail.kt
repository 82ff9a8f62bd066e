/*
 * Shows one homework: title, comment, date, due date and attached file. It first shows the
 * homework HomeworkActivity hands over under "data", then asks the server for it again by its id
 * (get_homework_by_id) and shows the fresh copy. Offline, or when the request fails, the handed-over
 * copy stays and a toast says why.
 */
package gais.a855solution.app.homework

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.tuonbondol.networkutil.isNetworkConnected

import gais.a855solution.app.activity.BaseActivity
import gais.a855solution.app.model.request.HomeworkRequest
import gais.a855solution.app.model.request.StudentsRequest
import gais.a855solution.app.service.RestApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import school.gz.app.R

class HomeworkDetail : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.homework_detail)
        initToolBar(getString(R.string.toolbar_homework))
        val homework = intent.getSerializableExtra("data") as HomeworkRequest.StudentHomworkProperty
        showHomework(homework)
        if (isNetworkConnected(this)) {
            onRequestDetail(homework.homework_id)
        } else {
            showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun showHomework(homework: HomeworkRequest.StudentHomworkProperty) {
        findViewById<TextView>(R.id.tvHomeworkTitle).text = homework.homework_title
        findViewById<TextView>(R.id.tvHomeworkComment).text = homework.homework_comment
        findViewById<TextView>(R.id.tvHomeworkDate).text = "Date: ${homework.homework_date}"
        findViewById<TextView>(R.id.tvHomeworkDueDate).text = "Due date: ${homework.homework_due_date}"
        // The file row is shown only when the homework has a file; autoLink makes its URL tappable.
        val tvFile = findViewById<TextView>(R.id.tvHomeworkFile)
        tvFile.visibility = if (homework.homework_file_url.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvFile.text = "File (${homework.homework_file_type}): ${homework.homework_file_url}"
    }

    private fun onRequestDetail(id: String) {
        val request = RestApiClient.getClient().create(StudentsRequest::class.java).getHomeworkDetail(id)
        request.enqueue(object : Callback<HomeworkRequest.HomeworkDetailResponse> {
            override fun onResponse(call: Call<HomeworkRequest.HomeworkDetailResponse>, response: Response<HomeworkRequest.HomeworkDetailResponse>) {
                val homework: HomeworkRequest.StudentHomworkProperty? = response.body()?.homework
                when {
                    response.code() != 200 -> showToast("Data Not Respone")
                    homework == null -> showToast("Data Not Available")
                    else -> showHomework(homework)
                }
            }

            override fun onFailure(call: Call<HomeworkRequest.HomeworkDetailResponse>, t: Throwable) {
                call.cancel()
                showToast("No internet connection")
            }
        })
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
