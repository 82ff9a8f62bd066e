/*
 * Fetches a student's schedule and passes the reply to a ScheduleInterface.Model callback.
 * onGetStudentList stores the callback and starts the request. The reply then goes to
 * handleResponse or handleError, and each disposes that call's subscription before notifying the
 * callback.
 */
package gais.a855solution.app.model.request

import gais.a855solution.app.model.respone.SheduleResponse
import gais.a855solution.app.schedule.ScheduleInterface
import gais.a855solution.app.webservice.Webservice
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ScheduleRequest {
    /**
     * Single shared slot: each onGetStudentList call overwrites it, so if two requests overlap,
     * both replies reach the callback passed last.
     */
    private var mPresentModelCallBack: ScheduleInterface.Model? = null

    fun onGetStudentList(mStudentId: String, days: String, mPresentMode: ScheduleInterface.Model) {
        // A new CompositeDisposable is made on every call, and each reply disposes only its own, so
        // a second call before the first answers still gets its reply.
        val mRequestDisposable = CompositeDisposable()
        this.mPresentModelCallBack = mPresentMode
        val api = Webservice.WebServiceRequestLive()
        // subscribeOn runs the request on an io thread, and observeOn delivers both handlers on
        // the Android main thread.
        mRequestDisposable.add(api.getStudentSchedule(mStudentId, days + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { mSheduleResponse -> handleResponse(mSheduleResponse, mRequestDisposable) },
                        { error -> handleError(error, mRequestDisposable) }
                )
        )
    }

    private fun handleResponse(mSheduleResponse: SheduleResponse, mRequestDisposable: CompositeDisposable) {
        println("my data $mSheduleResponse , ${mSheduleResponse.schedule}")
        mRequestDisposable.dispose()
        mPresentModelCallBack?.responeSuccess(mSheduleResponse)
    }

    private fun handleError(error: Throwable, mRequestDisposable: CompositeDisposable) {
        mRequestDisposable.dispose()
        mPresentModelCallBack?.responseError(error)
    }
}
