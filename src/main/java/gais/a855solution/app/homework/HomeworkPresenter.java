/*
 * Loads pages of homework for a class and student through HomeworkRequest and relays each reply to
 * the view. A fresh load shows the progress bar and is answered through responseSuccess, which
 * hides it again. responseSuccessInfinit hands its reply to the view without touching the bar.
 */
package gais.a855solution.app.homework;

import gais.a855solution.app.model.request.HomeworkRequest;

import org.jetbrains.annotations.NotNull;

public class HomeworkPresenter implements HomeworkInterface.Model,HomeworkInterface.presenter {

    private  HomeworkInterface.View mPageView;

    public HomeworkPresenter(HomeworkInterface.View mPageView){
        this.mPageView = mPageView;
    }

    @Override
    public void responseSuccess(@NotNull HomeworkRequest.HomeworkResponse homeworkResponse) {
        mPageView.hideProgressBar();
        mPageView.responeSuccess(homeworkResponse);
    }

    @Override
    public void responseError(Object error) {
        mPageView.errorResponse(error);
        mPageView.hideProgressBar();
    }

    @Override
    public void responseSuccessInfinit(@NotNull HomeworkRequest.HomeworkResponse homeworkResponse) {
        mPageView.responseSuccessInfinit(homeworkResponse);
    }

    @Override
    public void getHomeWork(@NotNull String classId, @NotNull String studentId, boolean isLoadMore, int pageIndex) {
        // Only a fresh load shows the bar; with isLoadMore true the bar stays as it is, and the
        // same flag goes into HomeworkRequest with the page index.
        if(isLoadMore == false){
            mPageView.showProgressBar();
        }
        HomeworkRequest homeworkRequest = new HomeworkRequest(isLoadMore,classId,studentId,pageIndex);
        homeworkRequest.getHomeworkList(this);
    }
}
