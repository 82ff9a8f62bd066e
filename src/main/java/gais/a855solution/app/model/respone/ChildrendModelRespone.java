/*
 * Gson model for the children list that MyAccountActivity requests by family id. Each Lists entry
 * carries a student's id, name, card ID, enrol date, profile URL and class. The extra statusHeader
 * flag marks the placeholder row that the screen puts at the top of the list.
 */
package gais.a855solution.app.model.respone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChildrendModelRespone implements Serializable {

    @SerializedName("lists")
    @Expose
    private List<Lists> lists = null;

    public List<Lists> getLists() {
        return lists;
    }

    public void setLists(List<Lists> lists) {
        this.lists = lists;
    }

    /**
     * Inner class: MyAccountActivity builds its header row as new ChildrendModelRespone().new
     * Lists(), with every data field left null.
     */
    public class Lists implements Serializable {

        @SerializedName("studentid")
        @Expose
        private String studentid;
        @SerializedName("studentName")
        @Expose
        private String studentName;
        @SerializedName("studentCardID")
        @Expose
        private String studentCardID;
        @SerializedName("enrollDate")
        @Expose
        private String enrollDate;
        @SerializedName("studentProfilUrl")
        @Expose
        private String studentProfilUrl;
        @SerializedName("studentClass")
        @Expose
        private String studentClass;

        /**
         * Has no Gson annotations, so it stays false for parsed children unless the JSON happens
         * to carry a "statusHeader" key. MyAccountActivity sets it to true only on the single
         * header item it prepends, which tells that row apart from real children.
         */
        private boolean statusHeader = false;

        public String getStudentid() {
            return studentid;
        }

        public void setStudentid(String studentid) {
            this.studentid = studentid;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentCardID() {
            return studentCardID;
        }

        public void setStudentCardID(String studentCardID) {
            this.studentCardID = studentCardID;
        }

        public String getEnrollDate() {
            return enrollDate;
        }

        public void setEnrollDate(String enrollDate) {
            this.enrollDate = enrollDate;
        }

        public String getStudentProfilUrl() {
            return studentProfilUrl;
        }

        public void setStudentProfilUrl(String studentProfilUrl) {
            this.studentProfilUrl = studentProfilUrl;
        }

        public String getStudentClass() {
            return studentClass;
        }

        public void setStudentClass(String studentClass) {
            this.studentClass = studentClass;
        }

        public boolean getStatusHeader() {
            return statusHeader;
        }

        public void setStatusHeader(boolean statusHeader) {
            this.statusHeader = statusHeader;
        }
    }
}
