/*
 * Drives the feedback screen: posFeedback shows the progress bar and hands the title and message
 * to a new FeedbackRequestModel, which reports back through responseSuccess or responseError. Each
 * of those hides the progress bar and passes the result on to the view.
 */
package gais.a855solution.app.feedback;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter feedback
 */

public class FeedbackPresenter implements FeedbackInterface.Model, FeedbackInterface.presenter {

    private FeedbackInterface.View mPageView;

    public FeedbackPresenter(FeedbackInterface.View mPageView) {
        this.mPageView = mPageView;
    }

    @Override
    public void responseSuccess(@NotNull FeedbackRequestModel.DataFeedback dataFeedback) {
        mPageView.hideProgressBar();
        mPageView.responeSuccess(dataFeedback);
    }

    @Override
    public void responseError(Object error) {
        // The error is shown before the progress bar is hidden, the reverse of the order used on
        // the success path.
        mPageView.errorResponse(error);
        mPageView.hideProgressBar();
    }

    @Override
    public void posFeedback(@NotNull Context context,
                            @NotNull String title,
                            @NotNull String message) {

        mPageView.showProgressBar();
        FeedbackRequestModel feedbackRequestModel = new FeedbackRequestModel();
        feedbackRequestModel.onRequestFeedBack(context, this, title, message);
    }
}
