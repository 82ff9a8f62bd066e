/*
 * Declares the contracts for loading announcements page by page. The view shows progress and
 * receives either a first response or an infinite-scroll response. The model side relays results,
 * and the presenter starts a fetch.
 */
package gais.a855solution.app.announcement;

import gais.a855solution.app.BaseModel;
import gais.a855solution.app.BasePresenter;
import gais.a855solution.app.BaseView;
import gais.a855solution.app.model.respone.AnnountResponse;

public interface AnnountInterface {

    interface View extends BaseView<presenter> {

        void showProgressBar();

        void hideProgressBar();

        void responeSuccess(AnnountResponse iResopne);

        void responeSuccesInfinit(AnnountResponse iResopne);

        void errorResponse(Object error);
    }


    interface Model extends BaseModel {
        void responseSuccess(AnnountResponse iResopne);

        void responseSuccessInfinit(AnnountResponse iResopne);
    }


    interface presenter extends BasePresenter {

        /**
         * page picks which page of announcements to fetch for the given user.
         */
        void getAnnountFromServer(boolean showProgress,String userId,int page);
    }
}
