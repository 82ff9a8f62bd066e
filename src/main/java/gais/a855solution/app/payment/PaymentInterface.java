/*
 * Groups the contracts of the next-payment screen. The view shows progress and results, the
 * presenter asks for a family's payment list, and the model side passes a NextPaymentModelResponse
 * back through responeSuccess.
 */
package gais.a855solution.app.payment;

import gais.a855solution.app.BaseModel;
import gais.a855solution.app.BasePresenter;
import gais.a855solution.app.BaseView;
import gais.a855solution.app.model.respone.NextPaymentModelResponse;

public interface PaymentInterface {

    interface  Model extends BaseModel{
        void responeSuccess(NextPaymentModelResponse response);

    }

    interface  PaymentView extends BaseView<presenter> {
        void showProgressBar();
        void hideProgressBar();
        void responeSuccess(NextPaymentModelResponse response);
        void errorResponse(Object response);
    }

    interface presenter extends BasePresenter{
        void responeSuccess(NextPaymentModelResponse response);
        void onGetPaymentList(String familyId);
    }
}
