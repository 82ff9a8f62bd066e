/*
 * Presenter for a score detail screen. onGetScoreDetail starts a new ScoreDetailRequest with this
 * presenter as the callback. responeSuccess and responseError then pass the ScoreDetailResponse or
 * the error object to the view given at construction. It holds no other state, so each call stands
 * on its own.
 */
package gais.a855solution.app.studentscore;

import gais.a855solution.app.model.request.ScoreDetailRequest;
import gais.a855solution.app.model.respone.ScoreDetailResponse;

public class ScoreDetailPresenter implements ScoreDetailnterface.Model, ScoreDetailnterface.presenter {
    private ScoreDetailnterface.childrenView mChildrendViewl;

    public ScoreDetailPresenter(ScoreDetailnterface.childrenView mChildrendViewl) {
        this.mChildrendViewl = mChildrendViewl;
    }

    @Override
    public void responseError(Object error) {
        mChildrendViewl.errorResponse(error);
    }

    @Override
    public void responeSuccess(ScoreDetailResponse response) {
        mChildrendViewl.responeSuccess(response);
    }

    @Override
    public void onGetScoreDetail(String upr, String reportId) {
        // upr and the report id are handed on unchanged; the reply arrives through this
        // presenter's callbacks.
        new ScoreDetailRequest().onGetScoreDetail(this, upr, reportId);
    }

}
