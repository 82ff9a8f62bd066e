/*
 * Declares the Retrofit endpoints for changing a password, fetching a schedule, homework pages and
 * announcements, and posting feedback. Each call returns an RxJava Observable that emits the
 * parsed response type. Paths are relative, so they resolve against the base URL of whatever
 * Retrofit instance builds this interface.
 */
package gais.a855solution.app.webservice

import gais.a855solution.app.feedback.FeedbackRequestModel
import gais.a855solution.app.model.request.HomeworkRequest
import gais.a855solution.app.model.respone.AnnountResponse
import gais.a855solution.app.model.respone.ChangePasworldResponse
import gais.a855solution.app.model.respone.SheduleResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface API {
    @FormUrlEncoded
    @POST("changepassword")
    fun onChangePassword(
        @Field("familyid") mFamilyId: String,
        @Field("oldpwd") oldPwd: String,
        @Field("newpwd") newPwd: String
    ): Observable<ChangePasworldResponse>


    @FormUrlEncoded
    @POST("getschedule")
    fun getStudentSchedule(
        @Field("studentid") studentId: String,
        @Field("day") day: String
    ): Observable<SheduleResponse>

    /**
     * A GET has no body, so these values travel as query string entries; page is sent as text.
     */
    @GET("view_homework")
    fun getHomeWorkListView(
        @Query("classid") classid: String,
        @Query("studentid") studentid: String,
        @Query("page") page: String
    ): Observable<HomeworkRequest.HomeworkResponse>

    @FormUrlEncoded
    @POST("feedback")
    fun onPostFeedback(
        @Field("familyid") mFamilyId: String,
        @Field("title") title: String,
        @Field("description") description: String
    ): Observable<FeedbackRequestModel.DataFeedback>


    /**
     * Whatever is passed as studentId reaches the server under the familyid key.
     */
    @FormUrlEncoded
    @POST("announcement")

    fun getAnnount(
        @Field("familyid") studentId: String,
        @Field("page") page: String
    ): Observable<AnnountResponse>
}
