/*
 * One balance transaction entry, which is Serializable so it can be placed in an Intent or Bundle,
 * and its amount is kept as a String.
 */
package gais.a855solution.app.model.respone

import java.io.Serializable

data class BalanceTansactionHistory(
        var transaction_id: String = "",
        var transaction_no: String = "",
        var transaction_type: String = "",
        var transaction_type_id: Int = 0,
        var currency: String = "",
        var date: String = "",
        var amount: String = ""
) : Serializable
