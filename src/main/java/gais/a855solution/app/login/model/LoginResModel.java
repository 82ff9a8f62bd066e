/*
 * Holds the login reply as parsed by Gson: a status, a profile image, a message under the key smg,
 * and a nested Row with the family id, family code and father's name. @SerializedName ties each
 * field to its JSON key. Serializable lets the whole object, Row included, be written out.
 */
package gais.a855solution.app.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/***
 * model LoginResModel
 */

public class LoginResModel implements Serializable {

    /**
     * A boxed Integer, so it is null when the key is absent; the presenter treats 1 as success.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("row")
    @Expose
    private Row row;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Row getRow() {
        return row;
    }

    public void setRow(Row row) {
        this.row = row;
    }

    public String getSmg() {
        return smg;
    }

    public void setSmg(String smg) {
        this.smg = smg;
    }

    /**
     * Declared after its accessors, which makes no difference to Gson; the presenter hands this
     * text to the view as the toast message.
     */
    @SerializedName("smg")
    @Expose
    private String smg;

    /**
     * An inner, non-static class, so serializing a Row also needs its enclosing LoginResModel,
     * which is Serializable as well.
     */
    public class Row  implements Serializable {

            @SerializedName("familyid")
            @Expose
            private String familyid;
            @SerializedName("family_code")
            @Expose
            private String familyCode;
            @SerializedName("father_name")
            @Expose
            private String fatherName;

            public String getFamilyid() {
                return familyid;
            }

            public void setFamilyid(String familyid) {
                this.familyid = familyid;
            }

            public String getFamilyCode() {
                return familyCode;
            }

            public void setFamilyCode(String familyCode) {
                this.familyCode = familyCode;
            }

            public String getFatherName() {
                return fatherName;
            }

            public void setFatherName(String fatherName) {
                this.fatherName = fatherName;
            }

    }

}
