/*
 * Groups the three contracts of the schedule screen. The view shows results and a progress
 * indicator. The presenter starts a request for a student id and a day, and receives the result.
 * The model receives the response from the request side.
 */
package gais.a855solution.app.schedule

import gais.a855solution.app.BaseModel
import gais.a855solution.app.BasePresenter
import gais.a855solution.app.BaseView
import gais.a855solution.app.model.respone.SheduleResponse

/**
 * @desc : This Interface Is For Schedule Menu
 */
interface ScheduleInterface {
    interface Model : BaseModel {
        fun responeSuccess(mSheduleResponse: SheduleResponse)
    }

    interface view : BaseView<presenter> {
        fun responeSuccess(mSheduleResponse: SheduleResponse)
        fun errorResponse(error: Any)
        fun showProgressBar()
        fun hideProgressBar()
    }

    interface presenter : BasePresenter {
        fun responeSuccess(mSheduleResponse: SheduleResponse)
        fun getStudendSchedule(mStudentId: String, mDays: String)
    }

}
