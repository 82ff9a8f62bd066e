/*
 * Gson fills these classes from the response body by reflection, each field taking the JSON key
 * named in its @SerializedName. With no setters or initial values, a key the server leaves out
 * stays null, the data lists included, so a caller checks before iterating.
 */
package gais.a855solution.app.model.respone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The family's paid payments, grouped by payment type, one Datum row per payment.
 */
public class PaymentHistoryResponse {

    @SerializedName("payment_history")
    private List<PaymentHistory> paymentHistory;

    public List<PaymentHistory> getPaymentHistory() {
        return paymentHistory;
    }

    public static class PaymentHistory {

        @SerializedName("payment_type")
        private String paymentType;
        @SerializedName("data")
        private List<Datum> data;

        public String getPaymentType() {
            return paymentType;
        }

        public List<Datum> getData() {
            return data;
        }

        /**
         * Static, so Gson can create each Datum without an enclosing PaymentHistory.
         */
        public static class Datum {

            @SerializedName("studentNameKh")
            private String studentNameKh;
            @SerializedName("studentName")
            private String studentName;
            @SerializedName("payment_date")
            private String paymentDate;
            @SerializedName("className")
            private String className;
            /**
             * Amount and paymentDate stay the strings the server sent, so any sum or date
             * comparison must parse them first.
             */
            @SerializedName("amount")
            private String amount;

            public String getStudentNameKh() {
                return studentNameKh;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getPaymentDate() {
                return paymentDate;
            }

            public String getClassName() {
                return className;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
