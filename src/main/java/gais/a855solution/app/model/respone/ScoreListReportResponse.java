/*
 * Gson model for a list of score reports. It carries a status code, a message, two progress-report
 * settings and the "score_report_list" array of ScoreReportList entries, each entry being a report
 * id, a title and a learning program.
 */
package gais.a855solution.app.model.respone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScoreListReportResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("use_progress_report")
    @Expose
    private String useProgressReport;

    @SerializedName("user_progress_report")
    @Expose
    private String userProgressReport;

    @SerializedName("score_report_list")
    @Expose
    private List<ScoreReportList> scoreReportList = null;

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

    public String getUserProgressReport() {
        return userProgressReport;
    }

    public void setUserProgressReport(String userProgressReport) {
        this.userProgressReport = userProgressReport;
    }

    public List<ScoreReportList> getScoreReportList() {
        return scoreReportList;
    }

    public void setScoreReportList(List<ScoreReportList> scoreReportList) {
        this.scoreReportList = scoreReportList;
    }

    /**
     * Inner class, so creating an entry directly needs an outer ScoreListReportResponse instance.
     */
    public class ScoreReportList implements Serializable {

        @SerializedName("report_id")
        @Expose
        private Integer reportId;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("learning_program")
        @Expose
        private String learningProgram;


        public Integer getReportId() {
            return reportId;
        }

        public void setReportId(Integer reportId) {
            this.reportId = reportId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLearningProgram() {
            return learningProgram;
        }

        public void setLearningProgram(String learningProgram) {
            this.learningProgram = learningProgram;
        }
    }
}
