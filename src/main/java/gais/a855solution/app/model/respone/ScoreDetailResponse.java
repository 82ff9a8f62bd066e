/*
 * Gson model for a score report detail response, holding the report detail text, a numeric status,
 * a message and a progress-report setting, each read from its snake_case JSON key.
 */
package gais.a855solution.app.model.respone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreDetailResponse implements Serializable {

    @SerializedName("score_report_detail")
    @Expose
    private String scoreReportDetail;

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("use_progress_report")
    @Expose
    private String useProgressReport;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUseProgressReport() {
        return useProgressReport;
    }

    public void setUseProgressReport(String useProgressReport) {
        this.useProgressReport = useProgressReport;
    }


    public String getScoreReportDetail() {
        return scoreReportDetail;
    }

    public void setScoreReportDetail(String scoreReportDetail) {
        this.scoreReportDetail = scoreReportDetail;
    }
}
