/*
 * One date group in a BalanceTransaction reply, holding that date's transaction entries.
 */
package gais.a855solution.app.model.respone

data class BalanceData(
        var date: String = "",
        var data: ArrayList<BalanceTansactionHistory> = arrayListOf()
)
