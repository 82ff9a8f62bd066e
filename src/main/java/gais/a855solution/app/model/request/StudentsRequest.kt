/*
 * Declares the backend's student endpoints as a Retrofit interface, and each method returns a Call
 * that only runs once the caller executes or enqueues it. GET methods send their arguments as URL
 * query parameters. POST methods are form-encoded and send theirs as fields in the request body.
 */
package gais.a855solution.app.model.request

import gais.a855solution.app.model.respone.AttendsModelRespone
import gais.a855solution.app.model.respone.BalanceResponse
import gais.a855solution.app.model.respone.BalanceTransaction
import gais.a855solution.app.model.respone.BannerResponse
import gais.a855solution.app.model.respone.ChildrendModelRespone
import gais.a855solution.app.model.respone.NextPaymentModelResponse
import gais.a855solution.app.model.respone.PaymentHistoryResponse
import gais.a855solution.app.model.respone.ScoreDetailResponse
import gais.a855solution.app.model.respone.ScoreListReportResponse
import gais.a855solution.app.model.respone.StudentClassScoreResponse
import gais.a855solution.app.model.respone.TransactionResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StudentsRequest {

    /**
     * Paths are relative, so Retrofit resolves them against the base URL of the Retrofit instance
     * that creates this interface.
     */
    @GET("getchilden")
    fun getGetChildList(@Query("familyid") familyid: String): Call<ChildrendModelRespone>

    @GET("getabsence")
    fun getStudentAbsenceList(@Query("familyid") familyid: String, @Query("date") date: String): Call<AttendsModelRespone>

    @GET("attendence")
    fun getStudentAttendsList(@Query("familyid") familyid: String, @Query("date") date: String): Call<AttendsModelRespone>

    @GET("getbanner")
    fun getBannerAdvertise(): Call<BannerResponse>

    @GET("student_class")
    fun getGetChildScoreList(@Query("familyid") familyid: String): Call<StudentClassScoreResponse>

    @GET("get_homework_by_id")
    fun getHomeworkDetail(@Query("id") id: String): Call<HomeworkRequest.HomeworkDetailResponse>

    /**
     * classStr is sent under the key classid, because the server sees the annotation's key and not
     * the Kotlin parameter name.
     */
    @GET("view_score_report_list")
    fun getGetChildScoreReportList(@Query("upr") upr: String,
                                   @Query("classid") classStr: String,
                                   @Query("studentid") studentid: String): Call<ScoreListReportResponse>

    @GET("view_score_report_detail")
    fun getGetChildScoreDetail(@Query("upr") upr: String,
                                   @Query("reportid") reportid: String): Call<ScoreDetailResponse>

    @FormUrlEncoded
    @POST("getbalance")
    fun getBalance(
            @Field("familyid") studentId: String
    ): Call<BalanceResponse>


    /**
     * This call sends its argument as studentid, unlike getBalance, and the reply nests its
     * entries in date groups, as shown in BalanceTransaction.
     */
    @FormUrlEncoded
    @POST("getbalancetransaction")
    fun getBalanceTransaction(
            @Field("studentid") studentId: String
    ): Call<BalanceTransaction>


    @FormUrlEncoded
    @POST("getbalancetransaction_detail")
    fun getBalanceTransactionDetail(
            @Field("transactionid") transactionid: String
    ): Call<TransactionResponse>

    /**
     * next_payment and payment_history both use familyid as their field key, the same key
     * getBalance uses.
     */
    @FormUrlEncoded
    @POST("next_payment")
    fun getNextPayment(
            @Field("familyid") studentId: String
    ): Call<NextPaymentModelResponse>


    @FormUrlEncoded
    @POST("payment_history")
    fun getPaymentHistory(
            @Field("familyid") studentId: String
    ): Call<PaymentHistoryResponse>


}
