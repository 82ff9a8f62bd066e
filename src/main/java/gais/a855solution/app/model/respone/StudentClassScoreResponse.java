/*
 * Gson model for the "student_class" array. Each StudentClas ties one student (id, name, image) to
 * a class (id, name), a school, a school level and a grade level, and carries that record's
 * progress-report setting. Every identifier is kept as a String exactly as received. When the JSON
 * sends a number for one of these keys, Gson stores its textual form, for example 12 becomes "12".
 */
package gais.a855solution.app.model.respone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StudentClassScoreResponse implements Serializable {

    @SerializedName("student_class")
    @Expose
    private ArrayList<StudentClas> studentClass = null;

    public ArrayList<StudentClas> getStudentClass() {
        return studentClass;
    }

    public void setStudentClass(ArrayList<StudentClas> studentClass) {
        this.studentClass = studentClass;
    }

    /**
     * Non-static inner class, so building one outside Gson needs an outer instance: new
     * StudentClassScoreResponse().new StudentClas().
     */
    public class StudentClas implements Serializable {

        @SerializedName("studentid")
        @Expose
        private String studentid;

        @SerializedName("classid")
        @Expose
        private String classid;

        @SerializedName("schoolid")
        @Expose
        private String schoolid;

        @SerializedName("class_name")
        @Expose
        private String className;

        @SerializedName("use_progress_report")
        @Expose
        private String useProgressReport;


        @SerializedName("student_name")
        @Expose
        private String studentName;

        @SerializedName("student_image")
        @Expose
        private String studentImage;

        @SerializedName("schlevelid")
        @Expose
        private String schlevelid;


        @SerializedName("grade_levelid")
        @Expose
        private String gradeLevelid;


        public String getStudentImage() {
            return studentImage;
        }

        public void setStudentImage(String studentImage) {
            this.studentImage = studentImage;
        }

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

        public String getSchoolid() {
            return schoolid;
        }

        public void setSchoolid(String schoolid) {
            this.schoolid = schoolid;
        }

        public String getSchlevelid() {
            return schlevelid;
        }

        public void setSchlevelid(String schlevelid) {
            this.schlevelid = schlevelid;
        }

        public String getGradeLevelid() {
            return gradeLevelid;
        }

        public void setGradeLevelid(String gradeLevelid) {
            this.gradeLevelid = gradeLevelid;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getUseProgressReport() {
            return useProgressReport;
        }

        public void setUseProgressReport(String useProgressReport) {
            this.useProgressReport = useProgressReport;
        }
    }
}
