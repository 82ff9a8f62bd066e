/*
 * Fetches the attendance list for one account and date and hands the result to the presenter
 * callback asynchronously. Once the call is enqueued, the reply handler forwards a non-null 200
 * body to responseSuccess; any other status, a null body or a transport failure becomes
 * responseError with a fixed text.
 */
package gais.a855solution.app.model.request;

import gais.a855solution.app.model.respone.AttendsModelRespone;
import gais.a855solution.app.service.RestApiClient;
import gais.a855solution.app.studentattends.StudentAttendInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loading the attendant list asynchronously
 *
 */

public class AttendentModelRequest {

    /**
     * Reassigned on each call and read by the handler when the reply arrives, not when the call
     * starts.
     */
    private StudentAttendInterface.Model mPresentModelCallBack; //init the MVP model
    private StudentsRequest mStudentsRequest; //init the retrofit request
    //On Get Student List using Retrofit


    public void onGetStudentList(StudentAttendInterface.Model PresentModelCallBack, Boolean getHear, String account_id, String date) {
        this.mPresentModelCallBack = PresentModelCallBack;
        mStudentsRequest = RestApiClient.getClient().create(StudentsRequest.class);
        Call<AttendsModelRespone> call = mStudentsRequest.getStudentAttendsList(account_id, date);
        call.enqueue(new Callback<AttendsModelRespone>() {
            @Override
            public void onResponse(Call<AttendsModelRespone> call, Response<AttendsModelRespone> response) {
                try {
                    if (response.code() == 200) {
                        AttendsModelRespone attendsModelRespone = response.body();
                        // A 200 with no body is reported as "Data Not Available" instead of
                        // passing null on.
                        if (attendsModelRespone!=null){
                            mPresentModelCallBack.responseSuccess(attendsModelRespone);
                        }else {
                            mPresentModelCallBack.responseError("Data Not Available");
                        }
                    } else {
                        mPresentModelCallBack.responseError("Data Not Respone");
                    }
                } catch (Exception e) {
                    // A thrown exception is only printed; no callback runs for that reply.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AttendsModelRespone> call, Throwable t) {
                call.cancel();
                // The same message is sent for every failure, whatever t holds.
                mPresentModelCallBack.responseError("No internet connection");
            }
        });
    }
}
