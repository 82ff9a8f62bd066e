package gais.a855solution.app.model.request

import gais.a855solution.app.homework.HomeworkInterface
import gais.a855solution.app.webservice.Webservice

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.ArrayList

/**
 * The constructor values are read when getHomeworkList runs. stdId and pageIndex are sent to the
 * service as strings, and infiniteStatus chooses which success callback gets the result.
 */
class HomeworkRequest(var infiniteStatus:Boolean, var classid: String="", var stdId: String="", var pageIndex: Int) {

    private var mPresentModelCallBack: HomeworkInterface.Model? = null
    private var mCompositeDisposable: CompositeDisposable? = null

    /**
     * Each call makes a new CompositeDisposable and stores the given callback, so later results go
     * to the callback from the most recent call.
     */
    fun getHomeworkList(mPresentMode: HomeworkInterface.Model) {
        mCompositeDisposable = CompositeDisposable()
        mPresentModelCallBack = mPresentMode
        val api = Webservice.WebServiceRequestLive()
        mCompositeDisposable?.run {
            // The request runs on the io scheduler, and its result or error is delivered on the
            // Android main thread.
            add(
                api.getHomeWorkListView(
                    classid,
                    "" + stdId, ""+pageIndex
                ).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response -> handleResponse(response) }, { error -> handleError(error) })
            )
        }
    }

    private fun handleResponse( response: HomeworkResponse) {
        // The subscription is disposed as soon as the one response arrives, and the callback is
        // called after that.
        mCompositeDisposable?.dispose()
        // When infiniteStatus is false the result goes to responseSuccess, and when it is true it
        // goes to responseSuccessInfinit.
        if(!infiniteStatus)
            mPresentModelCallBack?.responseSuccess(response)
        else mPresentModelCallBack?.responseSuccessInfinit(response)
    }

    private fun handleError(error: Throwable) {
        // Errors always go to responseError, whatever infiniteStatus is.
        mCompositeDisposable?.dispose()
        mPresentModelCallBack?.responseError(error)
    }

    data class HomeworkResponse(
        var view_homework: ArrayList<StudentHomworkProperty>)
        : Serializable

    data class HomeworkDetailResponse(
        var homework: StudentHomworkProperty)
        : Serializable

    /**
     * Every field has a default, so an entry can be built with none of them set; inifinit starts
     * as false.
     */
    data class StudentHomworkProperty(
        var inifinit:Boolean=false,
        var homework_date: String = "",
        var homework_due_date: String = "",
        var homework_title: String="",
        var homework_comment: String="",
        var homework_id: String="",
        var student_image: String="",
        var homework_file_type: String="",
        var homework_file_url: String="",
      ): Serializable
}
