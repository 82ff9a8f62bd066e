/*
 * Connects the schedule view to the request side. The student id and day go to a new
 * ScheduleRequest along with this presenter, and responeSuccess forwards each response unchanged
 * to the view.
 */
package gais.a855solution.app.schedule

import gais.a855solution.app.model.request.ScheduleRequest
import gais.a855solution.app.model.respone.SheduleResponse

class SchedulePresenter(val mView: ScheduleInterface.view) : ScheduleInterface.Model, ScheduleInterface.presenter {

    override fun getStudendSchedule(mStudentId: String, mDays: String) {
        ScheduleRequest().onGetStudentList(mStudentId, mDays, this)
    }

    override fun responeSuccess(mSheduleResponse: SheduleResponse) {
        mView.responeSuccess(mSheduleResponse)
    }

    override fun responseError(error: Any?) {
        mView.errorResponse(error.toString())
    }
}
