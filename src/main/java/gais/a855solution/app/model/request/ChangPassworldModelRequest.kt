/*
 * Sends a password change for a family, with old and new passwords, through the web service and
 * passes the reply or error to a ChangPasswordInterface.Model. The request runs on an io thread
 * and results arrive on the Android main thread. Each handler disposes the subscription after its
 * single result, and the callback stored in onGetChangePassword is the one notified.
 */
package gais.a855solution.app.model.request

import gais.a855solution.app.activity.ChangPasswordInterface
import gais.a855solution.app.model.respone.ChangePasworldResponse
import gais.a855solution.app.webservice.Webservice

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChangPassworldModelRequest {
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mPresentModelCallBack: ChangPasswordInterface.Model? = null
    var mFamily =""
    var oldPwd =""
    var newPwd =""
    /**
     * mFamily has a default but precedes two required parameters, so omitting it needs named
     * arguments.
     */
    constructor(mFamily:String = "",oldPwd: String,newPwd: String) {
        this.mFamily =mFamily
        this.oldPwd =oldPwd
        this.newPwd =newPwd
    }

    /**
     * Values are read from mData, while results flow through this instance's callback and
     * disposable.
     */
    fun onGetChangePassword(mData: ChangPassworldModelRequest, mPresentMode: ChangPasswordInterface.Model) {
        mCompositeDisposable = CompositeDisposable()
        mPresentModelCallBack = mPresentMode
        val mRequestInterface = Webservice.WebServiceRequestLive()
        mCompositeDisposable?.add(
            mRequestInterface.onChangePassword(mData.mFamily, mData.oldPwd + "",mData.newPwd+"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(
                    this::handleResponse,
                    this::handleError
                )
        )
    }

    private fun handleResponse(mChangePasworldResponse: ChangePasworldResponse) {
        // Disposing releases the finished subscription before the callback runs.
        this.mCompositeDisposable?.dispose()
        mPresentModelCallBack?.responseSuccess(mChangePasworldResponse)
    }

    private fun handleError(error: Throwable) {
        this.mCompositeDisposable?.dispose()
        // The raw Throwable from the request reaches the model unchanged.
        mPresentModelCallBack?.responseError(error)
    }

}
