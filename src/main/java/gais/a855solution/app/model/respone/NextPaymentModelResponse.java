/*
 * Gson fills these classes from the response body by reflection, matching each JSON key named in
 * @SerializedName to its field, so field names can differ from the keys. Only getters exist, and a
 * key absent from the JSON leaves its field null, lists included, so callers check before
 * iterating.
 */
package gais.a855solution.app.model.respone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The family's next payments, grouped by payment type, one Data row per student.
 */
public class NextPaymentModelResponse {

    @SerializedName("next_payment")
    private List<NextPayment> nextPayment;

    public List<NextPayment> getNextPayment() {
        return nextPayment;
    }

    public static class NextPayment {

        @SerializedName("payment_type")
        private String mPaymentType;
        @SerializedName("data")
        private List<Data> data;

        public String getmPaymentType() {
            return mPaymentType;
        }

        public List<Data> getData() {
            return data;
        }

        /**
         * Static, so Gson can create each Data without an enclosing NextPayment.
         */
        public static class Data {

            @SerializedName("studentNameKh")
            private String studentNameKh;
            @SerializedName("studentName")
            private String studentName;
            @SerializedName("next_payment")
            private String nextPayment;
            @SerializedName("className")
            private String className;
            /**
             * Boxed, so a missing or null status stays null, and unboxing it to int unchecked
             * throws NullPointerException.
             */
            @SerializedName("status")
            private Integer status;

            public String getStudentNameKh() {
                return studentNameKh;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getNextPayment() {
                return nextPayment;
            }

            public String getClassName() {
                return className;
            }

            public Integer getStatus() {
                return status;
            }
        }
    }
}
