/*
 * Collects a feedback title and message from two text fields, checks that neither is empty, and
 * passes them to the presenter. The presenter then reports the outcome through the view methods in
 * this class. The presenter is set in onCreate before the submit listener is attached, so every
 * tap finds it assigned. A reply with status 1 shows a confirmation and leaves the screen. Any
 * other status, or an error, shows a generic message and keeps the typed input for another try.
 */
package com.galdelix.westland.more.feedback

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast

import gais.a855solution.app.activity.BaseActivity
import gais.a855solution.app.feedback.FeedbackInterface
import gais.a855solution.app.feedback.FeedbackPresenter
import gais.a855solution.app.feedback.FeedbackRequestModel

import org.jetbrains.anko.sdk25.coroutines.onClick

import school.gz.app.R

/**
 * This activity for sending feedback from customer to server
 */
class FeedbackActivity : BaseActivity(), FeedbackInterface.View {

    // presenter for send request to server
    private var mPresenter: FeedbackInterface.presenter? = null

    /**
     * on create implement [BaseActivity]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set layout file for this screen
        setContentView(R.layout.feedback_activity)

        // this function for set header text
        initToolBar(getString(R.string.toolbar_feedback))

        // set presenter for this screen
        setPresenter(FeedbackPresenter(this))

        // on click button submit
        findViewById<Button>(a855solution.gais.app.R.id.btn_submit)?.onClick {

            // get value from edit text title
            val title = findViewById<EditText>(a855solution.gais.app.R.id.edTitle)?.text.toString()

            // get value from edit text message
            val message = findViewById<EditText>(a855solution.gais.app.R.id.edMessage)?.text.toString()

            // check value is not empty
            if (title.isEmpty()) {
                // The title is checked before the message, so when both fields are empty only the
                // title warning appears.
                Toast.makeText(this@FeedbackActivity, "Feedback title is empty", Toast.LENGTH_SHORT)
                        .show()
            } else if (message.isEmpty()) {
                Toast.makeText(this@FeedbackActivity, "Feedback message is empty", Toast.LENGTH_SHORT)
                        .show()
            } else if (title.isNotEmpty() && message.isNotEmpty()) {

                //  execute
                mPresenter?.posFeedback(this@FeedbackActivity, title, message)

            }

        }
    }

    /**
     * show progressbar
     */
    override fun showProgressBar() {
        findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoadingRequst)?.visibility = View.VISIBLE
    }

    /**
     * hide progress bar
     */
    override fun hideProgressBar() {
        findViewById<ProgressBar>(a855solution.gais.app.R.id.pBLoadingRequst)?.visibility = View.GONE
    }

    /**
     * receive response success from server
     */
    override fun responeSuccess(mDataResponse: FeedbackRequestModel.DataFeedback) {

        // if status == 1 success
        // else error
        if (mDataResponse.status == 1) {
            Toast.makeText(this, "Your feedback has send success", Toast.LENGTH_SHORT).show()
            // Leaving the screen only on status 1 means a failed send keeps the typed text in
            // place.
            onBackPressed()
        } else {
            Toast.makeText(this, "Something wrong...", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * receive error from server
     */
    override fun errorResponse(`object`: Any) {
        // The error object is not read, so every failure shows the same text as a reply whose
        // status is not 1.
        Toast.makeText(this, "Something wrong...", Toast.LENGTH_SHORT).show()
    }

    /**
     * set presenter
     */
    override fun setPresenter(mPresenter: FeedbackInterface.presenter?) {
        // The field is nullable and calls on it use ?., so if null is passed here, submit does
        // nothing and no message is shown.
        this.mPresenter = mPresenter
    }

    /**
     *  menu custom back by pass in toolbar
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null) {
            if (item.itemId == android.R.id.home) {
                onBackPressed()
            }
        }
        // After the home case runs onBackPressed, the item is still passed to super rather than
        // consumed with true.
        return super.onOptionsItemSelected(item)
    }
}
