/*
 * Retrofit service that form-encodes the card number, password, device id and device info as the
 * fields card, password, device_id and device_info. It POSTs them to the login path relative to
 * the client's base URL and returns a call that yields a LoginResModel.
 */
package gais.a855solution.app.service;

import gais.a855solution.app.login.model.LoginResModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Login {
    @FormUrlEncoded
    @POST("login")
    Call<LoginResModel> LoginAccount(@Field("card") String UserCard,
                                     @Field("password") String PassWord,
                                     @Field("device_id") String DeviceId,
                                     @Field("device_info") String DeviceInfo);
}
