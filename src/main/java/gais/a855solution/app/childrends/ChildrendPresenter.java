/*
 * Connects the children view to the list request. Each load creates a new request and passes it
 * this presenter as callback along with the family id. Results and errors are forwarded unchanged
 * to the view.
 */
package gais.a855solution.app.childrends;

import gais.a855solution.app.model.request.ChildrendsListModelRequest;
import gais.a855solution.app.model.respone.ChildrendModelRespone;

public class ChildrendPresenter implements ChildrendInterface.Model, ChildrendInterface.presenter {

    private ChildrendInterface.childrenView mChildrendViewl;



    public ChildrendPresenter(ChildrendInterface.childrenView mChildrendViewl){

        this.mChildrendViewl = mChildrendViewl;
    }


    @Override
    public void responseError(Object error) {
        mChildrendViewl.errorResponse(error);
    }

    @Override
    public void responeSuccess(ChildrendModelRespone iResopne) {
        mChildrendViewl.responeSuccess(iResopne);
    }


    @Override
    public void onGetChildList(String familyId) {

       new ChildrendsListModelRequest().onGetStudentList(this,familyId);
    }
}
