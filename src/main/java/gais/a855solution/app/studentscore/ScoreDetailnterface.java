/*
 * Contract for the score detail screen. The view toggles a progress bar and shows either a
 * ScoreDetailResponse or an error object. The presenter, which also declares responeSuccess, loads
 * the detail from an upr value and a report id, and the model side receives the reply.
 */
package gais.a855solution.app.studentscore;

import gais.a855solution.app.BaseModel;
import gais.a855solution.app.BasePresenter;
import gais.a855solution.app.BaseView;
import gais.a855solution.app.model.respone.ScoreDetailResponse;

public interface ScoreDetailnterface {
    interface childrenView extends BaseView<ScoreDetailnterface.presenter> {
        void showProgressBar();

        void hideProgressBar();

        void responeSuccess(ScoreDetailResponse response);

        void errorResponse(Object error);
    }

    interface Model extends BaseModel {

        void responeSuccess(ScoreDetailResponse response);


    }

    interface presenter extends BasePresenter {
        void onGetScoreDetail(String upr, String reportId);

        void responeSuccess(ScoreDetailResponse response);


    }
}
