/*
 * Connects the payment-history view to the network request. onGetPaymentHistoryList creates a
 * PaymenHistoryRequest with this object as its callback. The request's success and error results
 * come back through the Model methods and are passed straight to the view without any change.
 */
package gais.a855solution.app.payment;

import gais.a855solution.app.model.request.PaymenHistoryRequest;
import gais.a855solution.app.model.respone.PaymentHistoryResponse;

public class PaymentHistoryPresenter implements PaymentHistoryInterface.Model , PaymentHistoryInterface.presenter {
    private PaymentHistoryInterface.PaymenHistorytView mPaymentView;

    public PaymentHistoryPresenter(PaymentHistoryInterface.PaymenHistorytView view) {
        this.mPaymentView = view;
    }

    @Override
    public void responseError(Object error) {
        mPaymentView.errorResponse(error);
    }

    @Override
    public void responeSuccess(PaymentHistoryResponse response) {
        mPaymentView.responeSuccess(response);
    }

    @Override
    public void onGetPaymentHistoryList(String mFamilyID) {
        // Passing this lets the request report back through responeSuccess or responseError below.
        new PaymenHistoryRequest().onGetPaymentHistoryList(this,mFamilyID);
    }

}
