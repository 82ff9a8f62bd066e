/*
 * Serves three child and score lookups for the presenter layer, each by the same pattern: store
 * the caller's callback in its own field, build the service from the shared REST client, and
 * enqueue the call. On reply, a non-null 200 body goes to responeSuccess and every other outcome
 * sends a fixed message to responseError. The three callback fields are separate, so calls of
 * different kinds do not overwrite each other's callback, while the service field is rebuilt and
 * shared by all three.
 */
package gais.a855solution.app.model.request;

import gais.a855solution.app.childrends.ChildrendInterface;
import gais.a855solution.app.model.respone.ChildrendModelRespone;
import gais.a855solution.app.model.respone.ScoreListReportResponse;
import gais.a855solution.app.model.respone.StudentClassScoreResponse;
import gais.a855solution.app.service.RestApiClient;
import gais.a855solution.app.studentscore.ChildrendListInterface;
import gais.a855solution.app.studentscore.ScoreReportListInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildrendsListModelRequest {
    /**
     * Callback for the child list; the handler reads it through the outer instance because the
     * method parameter has the same name.
     */
    private ChildrendInterface.Model mPresentModelCallBack; //init the MVP model
    private StudentsRequest mStudentsRequest; //init the retrofit request
    /**
     * Callback for the class score list, kept apart from the other two so that lookups of
     * different kinds can be in flight together.
     */
    private ChildrendListInterface.Model mPresentModelCallBackScore;
    private ScoreReportListInterface.Model mPresentModelCallBackScoreReport; //init the MVP model
    /**
     * Fetches the child list for an account; the result goes through the stored field, not
     * directly through the parameter.
     */
    public void onGetStudentList(ChildrendInterface.Model mPresentModelCallBack, String account_id) {
        this.mPresentModelCallBack = mPresentModelCallBack;
        mStudentsRequest = RestApiClient.getClient().create(StudentsRequest.class);
        Call<ChildrendModelRespone> call = mStudentsRequest.getGetChildList(account_id);
        call.enqueue(new Callback<ChildrendModelRespone>() {
            @Override
            public void onResponse(Call<ChildrendModelRespone> call, Response<ChildrendModelRespone> response) {

                try {
                    if (response.code() == 200) {
                        ChildrendModelRespone childrendModelRespone = response.body();
                        if (childrendModelRespone!=null){
                            // The qualified this reads the field rather than the same-named
                            // parameter that the anonymous class could also see.
                            ChildrendsListModelRequest.this.mPresentModelCallBack.responeSuccess(childrendModelRespone);
                        }else {
                            ChildrendsListModelRequest.this.mPresentModelCallBack.responseError("Data Not Available");
                        }
                    } else {
                        ChildrendsListModelRequest.this.mPresentModelCallBack.responseError("Data Not Respone");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ChildrendModelRespone> call, Throwable t) {
                call.cancel();
                // Any failure, network or otherwise, is reported as no connection.
                ChildrendsListModelRequest.this.mPresentModelCallBack.responseError("No internet connection");
            }
        });
    }

    /**
     * Fetches the class scores for an account and reports them through the score callback field.
     */
    public void onGetStudentScoreList(ChildrendListInterface.Model PresentModelCallBack,  String account_id) {
        this.mPresentModelCallBackScore = PresentModelCallBack;
        mStudentsRequest = RestApiClient.getClient().create(StudentsRequest.class);
        Call<StudentClassScoreResponse> call = mStudentsRequest.getGetChildScoreList(account_id);
        call.enqueue(new Callback<StudentClassScoreResponse>() {
            @Override
            public void onResponse(Call<StudentClassScoreResponse> call, Response<StudentClassScoreResponse> response) {

                try {
                    // Only status 200 is accepted; a 403, for instance, yields "Data Not Respone".
                    if (response.code() == 200) {
                        StudentClassScoreResponse studentClassScoreResponse = response.body();
                        if (studentClassScoreResponse!=null){
                            mPresentModelCallBackScore.responeSuccess(studentClassScoreResponse);
                        }else {
                            mPresentModelCallBackScore.responseError("Data Not Available");
                        }
                    } else {
                        mPresentModelCallBackScore.responseError("Data Not Respone");
                    }
                } catch (Exception e) {
                    // Exceptions thrown while handling the reply are printed, and the caller
                    // receives no callback for it.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StudentClassScoreResponse> call, Throwable t) {
                call.cancel();
                mPresentModelCallBackScore.responseError("No internet connection");
            }
        });
    }

    /**
     * Fetches a score report list by upr, class and student id and reports it through the report
     * callback field.
     */
    public void onGetStudentScoreReportList(ScoreReportListInterface.Model PresentModelCallBack, String upr, String classId, String studentId) {
        this.mPresentModelCallBackScoreReport = PresentModelCallBack;
        mStudentsRequest = RestApiClient.getClient().create(StudentsRequest.class);
        // Passes upr, classId and studentId in that order; the request interface expects this
        // argument order.
        Call<ScoreListReportResponse> call = mStudentsRequest.getGetChildScoreReportList(upr,classId,studentId);
        call.enqueue(new Callback<ScoreListReportResponse>() {
            @Override
            public void onResponse(Call<ScoreListReportResponse> call, Response<ScoreListReportResponse> response) {

                try {
                    if (response.code() == 200) {
                        ScoreListReportResponse scoreListReportResponse = response.body();
                        // A 200 with a null body is reported as "Data Not Available".
                        if (scoreListReportResponse!=null){
                            mPresentModelCallBackScoreReport.responeSuccess(scoreListReportResponse);
                        }else {
                            mPresentModelCallBackScoreReport.responseError("Data Not Available");
                        }
                    } else {
                        mPresentModelCallBackScoreReport.responseError("Data Not Respone");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ScoreListReportResponse> call, Throwable t) {
                call.cancel();
                // The failure cause in t is not passed on; the presenter gets the fixed text.
                mPresentModelCallBackScoreReport.responseError("No internet connection");
            }
        });
    }

}
