/*
 * Presenter for the children list that serves as its own request callback. onGetChildList hands
 * itself and the family id to a new ChildrendsListModelRequest. Success and error replies go
 * straight to the view stored at construction. A fresh request object is made on each call, so
 * loads share no request state.
 */
package gais.a855solution.app.studentscore;

import gais.a855solution.app.model.request.ChildrendsListModelRequest;
import gais.a855solution.app.model.respone.StudentClassScoreResponse;

public class ChildrendListPresenter implements ChildrendListInterface.Model, ChildrendListInterface.presenter {
    private ChildrendListInterface.childrenView mChildrendViewl;

    public ChildrendListPresenter(ChildrendListInterface.childrenView mChildrendViewl) {
        this.mChildrendViewl = mChildrendViewl;
    }

    @Override
    public void responseError(Object error) {
        mChildrendViewl.errorResponse(error);
    }

    @Override
    public void responeSuccess(StudentClassScoreResponse response) {
        mChildrendViewl.responeSuccess(response);
    }

    @Override
    public void onGetChildList(String familyId) {
        new ChildrendsListModelRequest().onGetStudentScoreList(this, familyId);
    }


}
