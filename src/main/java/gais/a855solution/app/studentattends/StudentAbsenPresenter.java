/*
 * Presenter for the absent-student list that also acts as its own request callback.
 * getStudentAbsenFromServer hands itself, the dialog flag, the family id and the date to a new
 * AbsenModelRequest. The request's success or error is then forwarded unchanged to the view given
 * at construction. It keeps no other state.
 */
package gais.a855solution.app.studentattends;

import gais.a855solution.app.model.request.AbsenModelRequest;
import gais.a855solution.app.model.respone.AttendsModelRespone;

public class StudentAbsenPresenter implements StudentAbsenInterface.Model, StudentAbsenInterface.presenter {
    private StudentAbsenInterface.View mViewStudentAttends;

    public StudentAbsenPresenter(StudentAbsenInterface.View mViewStudentAttends) {
        this.mViewStudentAttends = mViewStudentAttends;
    }

    @Override
    public void responseSuccess(AttendsModelRespone respone) {
        mViewStudentAttends.responeSuccess(respone);
    }

    @Override
    public void responseError(Object error) {
        mViewStudentAttends.errorResponse(error);
    }

    @Override
    public void getStudentAbsenFromServer(boolean mShowDialog, String familyId, String date) {
        new AbsenModelRequest().onGetStudentAbsenList(this, mShowDialog, familyId, date);
    }
}
