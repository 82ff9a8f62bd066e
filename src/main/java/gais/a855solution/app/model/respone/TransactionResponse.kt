/*
 * Six mutable string fields default to empty; amount is text, so arithmetic needs parsing first.
 */
package gais.a855solution.app.model.respone

data class TransactionResponse(
    var date: String = "",
    var transaction_no: String = "",
    var transaction_type: String = "",
    var currency: String = "",
    var amount: String = "",
    var detail: String = ""
)
