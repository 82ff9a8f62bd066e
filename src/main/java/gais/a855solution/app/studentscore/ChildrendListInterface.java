/*
 * Contract for the children list screen. The view toggles a progress bar and shows either a
 * StudentClassScoreResponse or an error object. The presenter, which also declares responeSuccess,
 * fetches the list for a family id, and the model side receives the reply.
 */
package gais.a855solution.app.studentscore;

import gais.a855solution.app.BaseModel;
import gais.a855solution.app.BasePresenter;
import gais.a855solution.app.BaseView;
import gais.a855solution.app.model.respone.StudentClassScoreResponse;

public interface ChildrendListInterface {
    interface childrenView extends BaseView<ChildrendListInterface.presenter> {
        void showProgressBar();

        void hideProgressBar();

        void responeSuccess(StudentClassScoreResponse response);

        void errorResponse(Object error);
    }

    interface Model extends BaseModel {
        void responeSuccess(StudentClassScoreResponse response);


    }

    interface presenter extends BasePresenter {
        void onGetChildList(String familyId);

        void responeSuccess(StudentClassScoreResponse response);


    }
}
