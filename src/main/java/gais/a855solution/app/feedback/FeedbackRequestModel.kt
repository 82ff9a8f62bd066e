/*
 * Sends one feedback post to the web service and hands the parsed reply to whoever started the
 * request. onRequestFeedBack saves the caller, reads the family id from saved login data, and
 * subscribes the request into a fresh CompositeDisposable. Exactly one of handleResponse or
 * handleError then runs: it disposes that container and forwards the result to the saved caller.
 */
package gais.a855solution.app.feedback

import android.content.Context
import android.databinding.BaseObservable

import gais.a855solution.app.utils.AppLoginReference
import gais.a855solution.app.webservice.Webservice

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FeedbackRequestModel : BaseObservable() {
    private var mPresentModelCallBack: FeedbackInterface.Model? = null
    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Each call replaces the saved callback and the disposable container, so the reply to an
     * earlier call still pending goes to the newest caller.
     */
    fun onRequestFeedBack(context: Context, requestCallback: FeedbackInterface.Model, title: String, message: String) {
        this.mPresentModelCallBack = requestCallback
        val familyId = AppLoginReference.getConstant(context).onGetFamilyId()
        this.mCompositeDisposable = CompositeDisposable()
        val api = Webservice.WebServiceRequestLive()
        var mCompositeDisposable = this.mCompositeDisposable
        if (mCompositeDisposable != null) {
            // subscribeOn runs the network call on the IO scheduler, and observeOn delivers the
            // result on the Android main thread, so the callbacks can touch views.
            var apirRquest = api.onPostFeedback("" + familyId, "" + title, "" + message).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            mCompositeDisposable.add(apirRquest.subscribe(
                    { response -> handleResponse(response) }, { error -> handleError(error) }
            ))
        }

    }

    private fun handleResponse(mRespone: DataFeedback) {
        // The request emits only one result, so the container is disposed before the callback
        // runs.
        this.mCompositeDisposable?.dispose()
        this.mPresentModelCallBack?.responseSuccess(mRespone)
    }


    private fun handleError(error: Throwable) {
        this.mCompositeDisposable?.dispose()
        this.mPresentModelCallBack?.responseError(error)

    }

    /**
     * status is 0 unless the reply sets it.
     */
    data class DataFeedback(var status: Int = 0)
}
