/*
 * Contract for a child's score report list. The view toggles a progress bar and shows either a
 * ScoreListReportResponse or an error object. The presenter loads the list from an upr value, a
 * class id and a student id, and also declares responeSuccess. The model side is the callback the
 * request delivers its reply to.
 */
package gais.a855solution.app.studentscore;

import gais.a855solution.app.BaseModel;
import gais.a855solution.app.BasePresenter;
import gais.a855solution.app.BaseView;
import gais.a855solution.app.model.respone.ScoreListReportResponse;

public interface ScoreReportListInterface {
    interface childrenView extends BaseView<ScoreReportListInterface.presenter> {
        void showProgressBar();

        void hideProgressBar();

        void responeSuccess(ScoreListReportResponse response);

        void errorResponse(Object error);
    }

    interface Model extends BaseModel {

        void responeSuccess(ScoreListReportResponse response);


    }

    interface presenter extends BasePresenter {
        /**
         * studentId is passed through as the third value of the report request.
         */
        void onGetChildScoreReportList(String upr, String classId, String studentId);

        void responeSuccess(ScoreListReportResponse response);


    }
}
