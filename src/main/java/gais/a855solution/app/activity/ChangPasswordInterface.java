package gais.a855solution.app.activity;

import android.support.v7.widget.RecyclerView;

import gais.a855solution.app.BaseModel;
import gais.a855solution.app.BasePresenter;
import gais.a855solution.app.BaseView;
import gais.a855solution.app.model.respone.BannerResponse;
import gais.a855solution.app.model.respone.ChangePasworldResponse;

/**
 * Contract grouping the view, presenter and model for the change-password screen.
 */
public interface ChangPasswordInterface {
    interface  View extends BaseView<ChangPasswordInterface.presenter>
    {
        void showProgressBar();
        void errorResponse(Object msg);
        void hideProgressBar();
        void initRecylerView(RecyclerView mMainRecylerView);
        /**
         * Called on the view when the server accepts the password change.
         */
        void responeSuccess(ChangePasworldResponse changePasworldResponse);
        void showResponseProgressBar();
        void hideResponseProgressBar();
        void onRequestBanner(BannerResponse mBannerResponse);
    }
    interface  presenter extends BasePresenter
    {
        /**
         * The family id, the old password and the new one are passed to the presenter; the new
         * password is compared with its confirmation before this call.
         */
        void getChangePasswordFromServer(String mFamilyId, String mOldPassword, String mNewPassword);
        void onRequestBanner();
        void initRecylerView(RecyclerView mMainRecylerView);
    }
    interface Model extends BaseModel
    {
        /**
         * The model reports success through this method and failure through responseError from
         * BaseModel.
         */
        void responseSuccess(ChangePasworldResponse changePasworldResponse);
    }

}
