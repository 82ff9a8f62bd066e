/*
 * Acts as both the presenter and the model callback for the balance screen. It sends a
 * BalanceRequest with itself as receiver, then forwards success and errors to the view.
 */
package gais.a855solution.app.balance

import gais.a855solution.app.model.request.BalanceRequest
import gais.a855solution.app.model.respone.BalanceResponse

class MyBalancePresenter(var mViewBalance: MyBalanceInterface.MyBalanceView) : MyBalanceInterface.Model, MyBalanceInterface.presenter {

    override fun onGetBalanceList(mFamilyId: String) {
        BalanceRequest().onGetBalanceList(this,mFamilyId)
    }

    override fun responseError(error: Any?) {
        // The cast throws if the error is null or not a String.
        mViewBalance.errorResponse(error as String)
    }

    override fun responeSuccess(mBalanceResponse: BalanceResponse) {
        mViewBalance.responeSuccess(mBalanceResponse)
    }

}
