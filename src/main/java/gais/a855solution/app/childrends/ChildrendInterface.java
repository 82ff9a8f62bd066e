/*
 * Declares the children-list contracts. The view shows progress and receives a list or an error,
 * the model side reports a response, and the presenter starts a load by family id.
 */
package gais.a855solution.app.childrends;

import gais.a855solution.app.BaseModel;
import gais.a855solution.app.BasePresenter;
import gais.a855solution.app.BaseView;
import gais.a855solution.app.model.respone.ChildrendModelRespone;

public interface ChildrendInterface {

    interface childrenView extends BaseView<presenter> {

        void showProgressBar();

        void hideProgressBar();

        void responeSuccess(ChildrendModelRespone iResopne);

        void errorResponse(Object error);
    }


    interface Model extends BaseModel {

        void responeSuccess(ChildrendModelRespone iResopne);
    }


    interface presenter extends BasePresenter {


        /**
         * Same signature as Model's, so one implementing method serves both interfaces.
         */
        void responeSuccess(ChildrendModelRespone iResopne);

        void onGetChildList(String familyId);
    }
}
