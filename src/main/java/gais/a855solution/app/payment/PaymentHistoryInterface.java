/*
 * Defines the view, presenter and model roles for loading payment history. The view receives
 * progress, success and error callbacks. The presenter and model both declare responeSuccess, so a
 * single object can implement both roles and pass results on, as PaymentHistoryPresenter does.
 */
package gais.a855solution.app.payment;

import gais.a855solution.app.BaseModel;
import gais.a855solution.app.BasePresenter;
import gais.a855solution.app.BaseView;
import gais.a855solution.app.model.respone.PaymentHistoryResponse;

public interface PaymentHistoryInterface {
    public interface PaymenHistorytView extends BaseView<PaymentHistoryInterface.presenter> {
        void showProgressBar();
        void hideProgressBar();
        void responeSuccess(PaymentHistoryResponse response);
        void errorResponse(Object error);
    }

    public interface presenter extends BasePresenter {
        void onGetPaymentHistoryList(String familyId);
        void responeSuccess(PaymentHistoryResponse response);
    }

    public interface Model extends BaseModel {
        void responeSuccess(PaymentHistoryResponse response);
    }

}
