/*
 * Requests one page of announcements for a family through the web service and hands the result to
 * an AnnountInterface.Model callback. onGetStudentList subscribes on an io thread and delivers on
 * the Android main thread. Either handler disposes the subscription after its single result, and
 * infiniteStatus decides which success callback gets the response.
 */
package gais.a855solution.app.model.request

import gais.a855solution.app.announcement.AnnountInterface
import gais.a855solution.app.model.respone.AnnountResponse
import gais.a855solution.app.webservice.Webservice

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AnnountModelRequest {
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mPresentModelCallBack: AnnountInterface.Model? = null
    var infiniteStatus = false
    var mFamily = ""
    var pageIndex = 0
    /**
     * mFamily has a default but comes before pageIndex, which has none, so leaving mFamily out
     * needs named arguments.
     */
    constructor(infiniteStatus: Boolean,mFamily:String = "",pageIndex:Int) {
        this.infiniteStatus = infiniteStatus
        this.mFamily = mFamily
        this.pageIndex = pageIndex
    }

    /**
     * Query values come from mData, while the handlers read this instance's infiniteStatus and
     * callback.
     */
    fun onGetStudentList(mData: AnnountModelRequest, mPresentMode: AnnountInterface.Model) {
        // Each call creates a fresh CompositeDisposable, replacing the earlier one without
        // disposing it.
        mCompositeDisposable = CompositeDisposable()
        mPresentModelCallBack = mPresentMode
        val mRequestInterface = Webservice.WebServiceRequestLive()
        mCompositeDisposable?.add(
            mRequestInterface.getAnnount(mData.mFamily, mData.pageIndex.toString() + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(
                    this::handleResponse,
                    this::handleError
                )
        )
    }

    private fun handleResponse(mAnnountResponse: AnnountResponse) {
        this.mCompositeDisposable?.dispose()
        // With infiniteStatus false the response goes to responseSuccess; with true it goes to
        // responseSuccessInfinit.
        if (!infiniteStatus) mPresentModelCallBack?.responseSuccess(mAnnountResponse)
        else mPresentModelCallBack?.responseSuccessInfinit(mAnnountResponse)
    }

    private fun handleError(error: Throwable) {
        this.mCompositeDisposable?.dispose()
        // The raw Throwable from the request reaches the model unchanged.
        mPresentModelCallBack?.responseError(error)
    }

}
