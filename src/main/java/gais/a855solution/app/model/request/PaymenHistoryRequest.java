/*
 * Loads the payment history for one account through the REST client and passes it to the history
 * presenter callback. A 200 with a body reaches responeSuccess, and a non-200 status or a null
 * body sends a fixed text to responseError. A failed call sends the throwable's localized message
 * instead.
 */
package gais.a855solution.app.model.request;

import gais.a855solution.app.model.respone.PaymentHistoryResponse;
import gais.a855solution.app.payment.PaymentHistoryInterface;
import gais.a855solution.app.service.RestApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loading the Payment History
 *
 */

public class PaymenHistoryRequest  {

    /**
     * Stored on each call; the handler uses whatever value it holds when the reply arrives.
     */
    private PaymentHistoryInterface.Model mPresentModelCallBack; //init the MVP model
    private StudentsRequest mStudentsRequest; //init the retrofit request
    //On Get Payment History using Retrofit

    public void onGetPaymentHistoryList(PaymentHistoryInterface.Model PresentModelCallBack, String account_id) {
        this.mPresentModelCallBack = PresentModelCallBack;
        mStudentsRequest = RestApiClient.getClient().create(StudentsRequest.class);
        Call<PaymentHistoryResponse> call = mStudentsRequest.getPaymentHistory(account_id);
        call.enqueue(new Callback<PaymentHistoryResponse>() {
            @Override
            public void onResponse(Call<PaymentHistoryResponse> call, Response<PaymentHistoryResponse> response) {
                try {
                    // Only exactly 200 counts as success; a 500 becomes "Data Not Respone".
                    if (response.code() == 200) {
                        PaymentHistoryResponse paymentHistoryResponse = response.body();
                        if (paymentHistoryResponse!=null){
                            mPresentModelCallBack.responeSuccess(paymentHistoryResponse);
                        }else {
                            mPresentModelCallBack.responseError("Data Not Available");
                        }
                    } else {
                        mPresentModelCallBack.responseError("Data Not Respone");
                    }
                } catch (Exception e) {
                    // Thrown exceptions are only printed, so the presenter hears nothing for that
                    // reply.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PaymentHistoryResponse> call, Throwable t) {
                call.cancel();
                // Prefixing "" makes a null localized message arrive as the text "null" instead of
                // null.
                mPresentModelCallBack.responseError(""+t.getLocalizedMessage());
            }
        });

    }
}
