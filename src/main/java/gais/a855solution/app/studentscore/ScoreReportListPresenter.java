/*
 * Presenter for a child's score report list. It uses ChildrendsListModelRequest, calling its
 * report-list method with this presenter as the callback and with the upr, class id and student id
 * in that order. Success delivers a ScoreListReportResponse and failure an error object, and each
 * is forwarded to the view without change.
 */
package gais.a855solution.app.studentscore;

import gais.a855solution.app.model.request.ChildrendsListModelRequest;
import gais.a855solution.app.model.respone.ScoreListReportResponse;

public class ScoreReportListPresenter implements ScoreReportListInterface.Model, ScoreReportListInterface.presenter {
    private ScoreReportListInterface.childrenView mChildrendViewl;

    public ScoreReportListPresenter(ScoreReportListInterface.childrenView mChildrendViewl) {
        this.mChildrendViewl = mChildrendViewl;
    }

    @Override
    public void responseError(Object error) {
        mChildrendViewl.errorResponse(error);
    }

    @Override
    public void responeSuccess(ScoreListReportResponse response) {
        mChildrendViewl.responeSuccess(response);
    }

    @Override
    public void onGetChildScoreReportList(String upr, String classId, String studentId) {
        new ChildrendsListModelRequest().onGetStudentScoreReportList(this, upr, classId, studentId);
    }

}
