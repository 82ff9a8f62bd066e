/*
 * Declares the contract for the homework screen: the presenter fetches homework for a class and
 * student one page at a time, and results reach the view through separate first-load success,
 * infinite success, error and progress-bar callbacks.
 */
package gais.a855solution.app.homework

import gais.a855solution.app.BaseModel
import gais.a855solution.app.BasePresenter
import gais.a855solution.app.BaseView
import gais.a855solution.app.model.request.HomeworkRequest.HomeworkResponse

interface HomeworkInterface {

    interface View : BaseView<presenter> {
        fun responeSuccess(mDataResponse: HomeworkResponse)
        /**
         * Second success path, alongside responeSuccess, matching the model's
         * responseSuccessInfinit.
         */
        fun responseSuccessInfinit(mDataResponse: HomeworkResponse)
        fun errorResponse(`object`: Any)
        fun showProgressBar()
        fun hideProgressBar()
    }

    interface presenter : BasePresenter {
        /**
         * pageIndex picks the page to request; isLoading travels with it to the implementing
         * presenter.
         */
        fun getHomeWork(classID:String,studID:String, isLoading: Boolean, pageIndex: Int)
    }

    interface Model : BaseModel {
        fun responseSuccess(mDataResponse: HomeworkResponse)
        fun responseSuccessInfinit(mDataResponse: HomeworkResponse)
    }
}
