package gais.a855solution.app.model.respone

import java.io.Serializable

/**
 * The family's card balances, one per child, with the family's total and its currency.
 */
class BalanceResponse : Serializable {
    var balance: List<Balance> = arrayListOf()
    var total: String = ""
    var totalcurrency: String = ""

    inner class Balance : Serializable {
        var studentid: String = ""
        var studentNameKh: String = ""
        var studentName: String = ""
        var cardNumber: String = ""
        var className: String = ""
        var balance: String = ""
        var currency: String = ""
    }
}
