/*
 * Connects an announcement view to the request layer. A fetch builds a request object and hands it
 * this presenter as its callback. Each result callback is then passed unchanged to the view's
 * matching method.
 */
package gais.a855solution.app.announcement;

import gais.a855solution.app.model.request.AnnountModelRequest;
import gais.a855solution.app.model.respone.AnnountResponse;

public class AnnountPresenter implements AnnountInterface.Model, AnnountInterface.presenter {

    private AnnountInterface.View mViewAnnouncement;


    public AnnountPresenter(AnnountInterface.View mViewAnnouncement){
        this.mViewAnnouncement = mViewAnnouncement;
    }

    @Override
    public void responseSuccess(AnnountResponse iResopne) {
        mViewAnnouncement.responeSuccess(iResopne);
    }

    @Override
    public void responseSuccessInfinit(AnnountResponse iResopne) {
        mViewAnnouncement.responeSuccesInfinit(iResopne);
    }

    @Override
    public void responseError(Object error) {
        mViewAnnouncement.errorResponse(error);
    }

    @Override
    public void getAnnountFromServer(boolean showProgress,String userId,int page) {

        AnnountModelRequest request = new AnnountModelRequest(showProgress,userId,page);
        request.onGetStudentList(request,this);
    }

}
