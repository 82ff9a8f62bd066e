/*
 * Requests the balance for one account and delivers it to the presenter callback when the
 * asynchronous call completes. Success is reported through responeSuccess and errors through
 * responseError. A non-null 200 body goes to the first, and every other outcome goes to the
 * second.
 */
package gais.a855solution.app.model.request;

import gais.a855solution.app.balance.MyBalanceInterface;
import gais.a855solution.app.model.respone.BalanceResponse;
import gais.a855solution.app.service.RestApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loading the balance
 *
 */

public class BalanceRequest {

    /**
     * Holds the callback of the most recent call; the reply handler reads it at reply time.
     */
    private MyBalanceInterface.Model mPresentModelCallBack; //init the MVP model
    private StudentsRequest mStudentsRequest; //init the retrofit request
    //On Get Balance using Retrofit

    public void onGetBalanceList(MyBalanceInterface.Model PresentModelCallBack, String account_id) {
        this.mPresentModelCallBack = PresentModelCallBack;
        mStudentsRequest = RestApiClient.getClient().create(StudentsRequest.class);
        Call<BalanceResponse> call = mStudentsRequest.getBalance(account_id);
        call.enqueue(new Callback<BalanceResponse>() {
            @Override
            public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                try {
                    // Any status other than 200, such as 500, is reported as "Data Not Respone".
                    if (response.code() == 200) {
                        BalanceResponse balanceResponse = response.body();
                        if (balanceResponse!=null){
                            mPresentModelCallBack.responeSuccess(balanceResponse);
                        }else {
                            mPresentModelCallBack.responseError("Data Not Available");
                        }
                    } else {
                        mPresentModelCallBack.responseError("Data Not Respone");
                    }
                } catch (Exception e) {
                    // Exceptions raised while handling the reply, including ones from the
                    // callback, are printed and not reported.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BalanceResponse> call, Throwable t) {
                call.cancel();
                mPresentModelCallBack.responseError("No internet connection");
            }
        });
    }

}
