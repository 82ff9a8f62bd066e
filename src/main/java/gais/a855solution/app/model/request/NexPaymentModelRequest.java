/*
 * Requests the next payment for one account and returns it to the payment presenter's callback
 * asynchronously. A non-null 200 body goes to responeSuccess and the other outcomes go to
 * responseError. Unlike the fixed texts used for server replies, a failed call forwards the
 * throwable's own message.
 */
package gais.a855solution.app.model.request;

import gais.a855solution.app.model.respone.NextPaymentModelResponse;
import gais.a855solution.app.payment.PaymentInterface;
import gais.a855solution.app.service.RestApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loading the Next payment status
 *
 */

public class NexPaymentModelRequest  {

    /**
     * Overwritten on each call and read only inside the reply handlers.
     */
    private PaymentInterface.Model mPresentModelCallBack; //init the MVP model
    private StudentsRequest mStudentsRequest; //init the retrofit request
    //On Get Next Payment using Retrofit

    public void onGetPaymentList(PaymentInterface.Model PresentModelCallBack, String account_id) {
        this.mPresentModelCallBack = PresentModelCallBack;
        mStudentsRequest = RestApiClient.getClient().create(StudentsRequest.class);
        Call<NextPaymentModelResponse> call = mStudentsRequest.getNextPayment(account_id);
        call.enqueue(new Callback<NextPaymentModelResponse>() {
            @Override
            public void onResponse(Call<NextPaymentModelResponse> call, Response<NextPaymentModelResponse> response) {
                try {
                    if (response.code() == 200) {
                        NextPaymentModelResponse paymentResponse = response.body();
                        // A null body on a 200 is reported as "Data Not Available" rather than
                        // passed on.
                        if (paymentResponse!=null){
                            mPresentModelCallBack.responeSuccess(paymentResponse);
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
            public void onFailure(Call<NextPaymentModelResponse> call, Throwable t) {
                call.cancel();
                // Concatenating with "" turns a null message into the text "null", so the callback
                // never receives a null string.
                mPresentModelCallBack.responseError(""+t.getMessage());
            }
        });

    }
}
