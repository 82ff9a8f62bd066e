/*
 * Where the app's API lives, and the Rx-based API service. The base URL is the string resource
 * base_url, read through the running Application.
 */
package gais.a855solution.app.webservice

import gais.a855solution.app.appication.ApplicationId

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import school.gz.app.R

object Webservice {
    val baseLiveUrl: String
        get() = ApplicationId.instance!!.getString(R.string.base_url)

    /**
     * Built on first use: Gson bodies, each endpoint an RxJava2 Observable.
     */
    private val api: API by lazy {
        Retrofit.Builder()
            .baseUrl(baseLiveUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(API::class.java)
    }

    @JvmStatic
    fun WebServiceRequestLive(): API = api
}
