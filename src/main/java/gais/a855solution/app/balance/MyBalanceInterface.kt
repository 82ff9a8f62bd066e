/*
 * Contract for the balance screen. The presenter starts a load for a family id. The model callback
 * passes the response in. The view switches the progress bar and shows results or errors.
 */
package gais.a855solution.app.balance

import gais.a855solution.app.BaseModel
import gais.a855solution.app.BasePresenter
import gais.a855solution.app.BaseView
import gais.a855solution.app.model.respone.BalanceResponse

interface MyBalanceInterface {

    interface Model: BaseModel {
        fun responeSuccess(mBalanceResponse: BalanceResponse)
    }
    interface MyBalanceView: BaseView<presenter> {
        fun showProgressBar()
        fun hideProgressBar()
        fun responeSuccess(mBalanceResponse: BalanceResponse)
        /**
         * Receives any error object and shows its toString text.
         */
        fun errorResponse(error: Any)
    }
    interface presenter: BasePresenter {
        fun onGetBalanceList(mFamilyId: String)
        fun responeSuccess(mBalanceResponse: BalanceResponse)
    }
}
