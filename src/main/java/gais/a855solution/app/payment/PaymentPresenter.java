/*
 * Relays between the fragment and the request class. onGetPaymentList starts a
 * NexPaymentModelRequest with this presenter as the callback. The request's success or error
 * result is passed straight to the view given to the constructor.
 */
package gais.a855solution.app.payment;

import gais.a855solution.app.model.request.NexPaymentModelRequest;
import gais.a855solution.app.model.respone.NextPaymentModelResponse;

public class PaymentPresenter implements PaymentInterface.Model , PaymentInterface.presenter {

    private  PaymentInterface.PaymentView mPaymentView;

    public PaymentPresenter(PaymentInterface.PaymentView view){
        this.mPaymentView = view;
    }

    @Override
    public void responseError(Object response) {
        mPaymentView.errorResponse(response);
    }

    @Override
    public void responeSuccess(NextPaymentModelResponse response) {
            mPaymentView.responeSuccess(response);
    }

    @Override
    public void onGetPaymentList(String familyId) {
        // Passing this means the request later calls back into responeSuccess or responseError
        // here.
        new NexPaymentModelRequest().onGetPaymentList(this,familyId);

    }
}
