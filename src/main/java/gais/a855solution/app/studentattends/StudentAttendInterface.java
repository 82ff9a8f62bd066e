/*
 * Contract for the attendance list screen. The view toggles a progress bar and receives either an
 * AttendsModelRespone or an error object. The presenter starts the request from a flag, a family
 * id and a date. The model side is the callback that the request reports its success to.
 */
package gais.a855solution.app.studentattends;

import gais.a855solution.app.BaseModel;
import gais.a855solution.app.BasePresenter;
import gais.a855solution.app.BaseView;
import gais.a855solution.app.model.respone.AttendsModelRespone;

public interface StudentAttendInterface {
    interface View extends BaseView<StudentAttendInterface.presenter> {

        void errorResponse(Object error);

        void showProgressBar();

        void hideProgressBar();

        void responeSuccess(AttendsModelRespone response);
    }

    interface Model extends BaseModel {
        void responseSuccess(AttendsModelRespone respone);
    }

    interface presenter extends BasePresenter {

        /**
         * mShowDialog is passed on to the request; familyId and date pick the list.
         */
        void getStudentAttendFromServer(boolean mShowDialog, String familyId, String date);
    }

}
