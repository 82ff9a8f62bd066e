/*
 * Fetches the absence list for one account and date from the REST service and reports it to the
 * presenter callback. The reply handler sends a non-null 200 body to responseSuccess and every
 * other outcome to responseError with a fixed message.
 */
package gais.a855solution.app.model.request;

import gais.a855solution.app.model.respone.AttendsModelRespone;
import gais.a855solution.app.service.RestApiClient;
import gais.a855solution.app.studentattends.StudentAbsenInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loading the absence list asynchronously
 *
 */

public class AbsenModelRequest {

    /**
     * Replaced on every call; the handler reads it only when the reply arrives, so a late reply
     * reaches whichever callback was stored last.
     */
    private StudentAbsenInterface.Model mPresentModelCallBack; //init the MVP model
    private StudentsRequest mStudentsRequest; //init the retrofit request
    //On Get Student Absence List using Retrofit


    public void onGetStudentAbsenList(StudentAbsenInterface.Model PresentModelCallBack, Boolean getHear, String account_id, String date) {
        this.mPresentModelCallBack = PresentModelCallBack;
        mStudentsRequest = RestApiClient.getClient().create(StudentsRequest.class);
        Call<AttendsModelRespone> call = mStudentsRequest.getStudentAbsenceList(account_id, date);
        call.enqueue(new Callback<AttendsModelRespone>() {
            @Override
            public void onResponse(Call<AttendsModelRespone> call, Response<AttendsModelRespone> response) {
                try {
                    // Only exactly 200 succeeds; a 404 or a 204 both take the "Data Not Respone"
                    // branch.
                    if (response.code() == 200) {
                        AttendsModelRespone attendsModelRespone = response.body();
                        if (attendsModelRespone!=null){
                            mPresentModelCallBack.responseSuccess(attendsModelRespone);
                        }else {
                            mPresentModelCallBack.responseError("Data Not Available");
                        }
                    } else {
                        mPresentModelCallBack.responseError("Data Not Respone");
                    }
                } catch (Exception e) {
                    // Exceptions here, including ones thrown by the callback itself, are only
                    // printed, and the presenter hears nothing for this reply.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AttendsModelRespone> call, Throwable t) {
                call.cancel();
                // Every failure, whatever its cause, is reported as no connection.
                mPresentModelCallBack.responseError("No internet connection");
            }
        });
    }
}
