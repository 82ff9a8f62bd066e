/*
 * Loads the balance transaction list for one account over the shared REST client and returns it
 * through the presenter callback. After the call is enqueued, a 200 with a body reaches
 * responeSuccess. A null body, a non-200 status or a failed call each reach responseError with its
 * own fixed message.
 */
package gais.a855solution.app.model.request;

import gais.a855solution.app.balance.BalanceTansactionInterface;
import gais.a855solution.app.model.respone.BalanceTransaction;
import gais.a855solution.app.service.RestApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loading the balance Transaction
 *
 */

public class BalanceTransactionRequest {

    /**
     * Set at the start of each call and read later inside the reply handler, so it has to be
     * assigned before enqueue, which the order of statements below ensures.
     */
    private BalanceTansactionInterface.Model mPresentModelCallBack; //init the MVP model
    private StudentsRequest mStudentsRequest; //init the retrofit request
    //On Get Balance Transaction List using Retrofit

    public void onGetBalanceTranSactionList(BalanceTansactionInterface.Model PresentModelCallBack, String account_id) {
        this.mPresentModelCallBack = PresentModelCallBack;
        mStudentsRequest = RestApiClient.getClient().create(StudentsRequest.class);
        Call<BalanceTransaction> call = mStudentsRequest.getBalanceTransaction(account_id);
        call.enqueue(new Callback<BalanceTransaction>() {
            @Override
            public void onResponse(Call<BalanceTransaction> call, Response<BalanceTransaction> response) {
                try {
                    // A 201 or 204 is treated as an error here, since only 200 is accepted.
                    if (response.code() == 200) {
                        BalanceTransaction balanceTransaction = response.body();
                        if (balanceTransaction!=null){
                            mPresentModelCallBack.responeSuccess(balanceTransaction);
                        }else {
                            mPresentModelCallBack.responseError("Data Not Available");
                        }
                    } else {
                        mPresentModelCallBack.responseError("Data Not Respone");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BalanceTransaction> call, Throwable t) {
                call.cancel();
                // The failure text ignores t, so the presenter does not see the cause.
                mPresentModelCallBack.responseError("No internet connection");
            }
        });
    }

}
