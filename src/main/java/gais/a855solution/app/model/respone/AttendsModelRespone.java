/*
 * Gson model for an attendance response. The top-level object maps the JSON key "AttendenceList"
 * to a list of inner AttendsList records. Each record holds one student's name, card ID, status,
 * profile URL, attendance date and a loading flag. Both classes implement Serializable, so a
 * parsed instance can be passed as a Serializable extra.
 */
package gais.a855solution.app.model.respone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AttendsModelRespone implements Serializable {

    @SerializedName("AttendenceList")
    @Expose
    private ArrayList<AttendsList> attendsList = null;

    public ArrayList<AttendsList> getAttendsList() {
        return attendsList;
    }

    public void setAttendsList(ArrayList<AttendsList> attendsList) {
        this.attendsList = attendsList;
    }

    /**
     * A non-static inner class, so creating one in code needs an outer instance, as in new
     * AttendsModelRespone().new AttendsList().
     */
    public class AttendsList implements Serializable{



        @SerializedName("studentName")
        @Expose
        private String studentName = "";
        @SerializedName("studentCardID")
        @Expose
        private String studentCardID = "";
        @SerializedName("studentStatus")
        @Expose
        private String studentStatus;

        @SerializedName("studentProfilUrl")
        @Expose
        private String studentProfilUrl;
        @SerializedName("attendsDate")
        @Expose
        private String attendsDate;

        @SerializedName("loadingStatus")
        @Expose
        public boolean loadingStatus = false;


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

        public String getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(String studentStatus) {
            this.studentStatus = studentStatus;
        }

        public String getStudentProfilUrl() {
            return studentProfilUrl;
        }

        public void setStudentProfilUrl(String studentProfilUrl) {
            this.studentProfilUrl = studentProfilUrl;
        }

        public String getAttendsDate() {
            return attendsDate;
        }

        public void setAttendsDate(String attendsDate) {
            this.attendsDate = attendsDate;
        }

        public boolean getloadingStatus() {
            return loadingStatus;
        }

        public void setLoadingStatus(boolean loadingStatus) {
            this.loadingStatus = loadingStatus;
        }
    }
}
