/*
 * Connects a change-password screen to the network. Banner ads are fetched asynchronously through
 * Retrofit, and the view's spinner is hidden on every outcome. The password change is handed to a
 * request object, with this presenter passed as its callback target. Success and error results are
 * forwarded to the nullable view, so any of them is dropped once the view is null.
 */
package gais.a855solution.app.activity

import android.support.v7.widget.RecyclerView

import gais.a855solution.app.model.request.ChangPassworldModelRequest
import gais.a855solution.app.model.request.StudentsRequest
import gais.a855solution.app.model.respone.BannerResponse
import gais.a855solution.app.model.respone.ChangePasworldResponse
import gais.a855solution.app.service.RestApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordPresenter(var mView: ChangPasswordInterface.View? = null) : ChangPasswordInterface.Model, ChangPasswordInterface.presenter {

    /**
     * Reassigned on each onRequestBanner call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mApiRestApiClient: StudentsRequest

    override fun onRequestBanner() {


        mView?.showResponseProgressBar()
        mApiRestApiClient = RestApiClient.getClient().create(StudentsRequest::class.java)
        mApiRestApiClient.getBannerAdvertise()
            .enqueue(object : Callback<BannerResponse> {
                override fun onFailure(call: Call<BannerResponse>?, t: Throwable?) {
                    // A failure is only printed and the spinner hidden; the view gets no error
                    // callback.
                    println("" + t)
                    mView?.hideResponseProgressBar()
                }

                override fun onResponse(call: Call<BannerResponse>, response: Response<BannerResponse>) {
                    try {
                        // Any other status code, non-200 2xx included, only hides the spinner.
                        if (response.code() == 200) {

                            mView?.hideResponseProgressBar()
                            (response.body() as BannerResponse).let {
                                // An empty banner list leaves the view without a callback.
                                if (!it.banner.isEmpty()){

                                    mView?.onRequestBanner(it)
                                }

                            }
                        } else {
                            mView?.hideResponseProgressBar()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })

    }


    override fun initRecylerView(recyclerView: RecyclerView?) {
        mView?.initRecylerView(recyclerView)
    }


    override fun responseError(`object`: Any) {
        mView?.errorResponse(`object`)
    }

    override fun getChangePasswordFromServer(mFamily: String, oldPwd: String, newPwd: String) {
        mView?.showProgressBar()
        val request =  ChangPassworldModelRequest(mFamily, oldPwd, newPwd)
        // The presenter itself is passed in, so the request can reach responseSuccess and
        // responseError.
        request.onGetChangePassword(request, this)
    }

    override fun responseSuccess(mChangePasworldResponse: ChangePasworldResponse) {
        mView?.responeSuccess(mChangePasworldResponse)
    }


}
