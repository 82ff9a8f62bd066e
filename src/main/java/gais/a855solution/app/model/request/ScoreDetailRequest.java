/*
 * Fetches the detail of one score report, keyed by upr and report id, and reports it to the score
 * detail presenter callback. After the call is enqueued, a non-null 200 body reaches
 * responeSuccess. A null body or any other status sends a fixed text to responseError, and a
 * failed call sends the throwable's localized message.
 */
package gais.a855solution.app.model.request;

import gais.a855solution.app.model.respone.ScoreDetailResponse;
import gais.a855solution.app.service.RestApiClient;
import gais.a855solution.app.studentscore.ScoreDetailnterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loading Score Detail
 *
 */
public class ScoreDetailRequest {

    /**
     * Set on each call and read by the reply handlers when the reply arrives.
     */
    private ScoreDetailnterface.Model mPresentModelCallBack; //init the MVP model
    private StudentsRequest mStudentsRequest; //init the retrofit request

    public void onGetScoreDetail(ScoreDetailnterface.Model PresentModelCallBack, String upr, String reportId) {
        this.mPresentModelCallBack = PresentModelCallBack;
        mStudentsRequest = RestApiClient.getClient().create(StudentsRequest.class);
        // Arguments are passed as upr then reportId, the order the request interface
        // expects.
        Call<ScoreDetailResponse> call = mStudentsRequest.getGetChildScoreDetail(upr,reportId);
        call.enqueue(new Callback<ScoreDetailResponse>() {
            @Override
            public void onResponse(Call<ScoreDetailResponse> call, Response<ScoreDetailResponse> response) {
                try {
                    // A status such as 404 fails this check and is reported as "Data Not Respone".
                    if (response.code() == 200) {
                        ScoreDetailResponse scoreDetailResponse = response.body();
                        if (scoreDetailResponse!=null){
                            mPresentModelCallBack.responeSuccess(scoreDetailResponse);
                        }else {
                            mPresentModelCallBack.responseError("Data Not Available");
                        }
                    } else {
                        mPresentModelCallBack.responseError("Data Not Respone");
                    }
                } catch (Exception e) {
                    // Exceptions thrown while handling the reply are only printed; no callback
                    // follows.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ScoreDetailResponse> call, Throwable t) {
                call.cancel();
                // A null localized message becomes the text "null" through the string
                // concatenation.
                mPresentModelCallBack.responseError(""+t.getLocalizedMessage());
            }
        });
    }

}
