/*
 * Presenter for the attendance list that also acts as its own request callback.
 * getStudentAttendFromServer hands itself, the dialog flag, the family id and the date to a new
 * AttendentModelRequest. The request's success or error is then forwarded unchanged to the view
 * given at construction. It keeps no other state.
 */
package gais.a855solution.app.studentattends;

import gais.a855solution.app.model.request.AttendentModelRequest;
import gais.a855solution.app.model.respone.AttendsModelRespone;

public class StudentAttendsPresenter implements StudentAttendInterface.Model, StudentAttendInterface.presenter {
    private StudentAttendInterface.View mViewStudentAttends;

    public StudentAttendsPresenter(StudentAttendInterface.View mViewStudentAttends) {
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
    public void getStudentAttendFromServer(boolean mShowDialog, String familyId, String date) {
        new AttendentModelRequest().onGetStudentList(this, mShowDialog, familyId, date);
    }
}
