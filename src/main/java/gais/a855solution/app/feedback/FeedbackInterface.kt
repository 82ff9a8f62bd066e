/*
 * Declares the contract for sending feedback: a presenter posts a title and description, the view
 * toggles a progress bar and receives either the parsed reply or an error, and the model receives
 * the reply.
 */
package gais.a855solution.app.feedback

import android.content.Context

import gais.a855solution.app.BaseModel
import gais.a855solution.app.BasePresenter
import gais.a855solution.app.BaseView

interface FeedbackInterface {


    interface View : BaseView<presenter> {

        fun showProgressBar()
        fun hideProgressBar()
        fun responeSuccess(mDataResponse: FeedbackRequestModel.DataFeedback)
        fun errorResponse(`object`: Any)
    }

    interface presenter : BasePresenter {
        fun posFeedback(context: Context, title: String, description: String)
    }

    interface Model : BaseModel {


        fun responseSuccess(mDataResponse: FeedbackRequestModel.DataFeedback)
    }

}
