/*
 * Reply of getBalanceTransaction: a list of date groups, each holding its own entries.
 */
package gais.a855solution.app.model.respone

data class BalanceTransaction(
        var transaction: ArrayList<BalanceData> = arrayListOf()
)
