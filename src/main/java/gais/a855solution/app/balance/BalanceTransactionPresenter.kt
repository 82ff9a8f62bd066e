/*
 * Passes the view's balance-transaction request to BalanceTransactionRequest and relays the result
 * back. The presenter gives itself as the callback Model, so responeSuccess and responseError
 * forward to the view.
 */
package gais.a855solution.app.balance

import gais.a855solution.app.balance.BalanceTansactionInterface.BalanceTansactionHistoryView
import gais.a855solution.app.balance.BalanceTansactionInterface.Model
import gais.a855solution.app.balance.BalanceTansactionInterface.presenter
import gais.a855solution.app.model.request.BalanceTransactionRequest

class BalanceTransactionPresenter(var mViewBalance: BalanceTansactionHistoryView) :
    Model,
    presenter {
    override fun responeSuccess(mBalanceTansactionTransaction: gais.a855solution.app.model.respone.BalanceTransaction) {
        mViewBalance.responeSuccess(mBalanceTansactionTransaction)
    }

    override fun responseError(error: Any?) {
        // The error payload is cast to String, so the request side must report errors as strings.
        mViewBalance.errorResponse(error as String)
    }

    override fun onGetBalanceTransactionList(mStudentId: String) {
        BalanceTransactionRequest().onGetBalanceTranSactionList(this,mStudentId)
    }
}
