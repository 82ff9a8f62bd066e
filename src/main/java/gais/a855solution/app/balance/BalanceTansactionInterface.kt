/*
 * Groups the presenter, model and view contracts for a student's balance transaction history, each
 * of which receives a BalanceTransaction through responeSuccess.
 */
package gais.a855solution.app.balance

import gais.a855solution.app.BaseModel
import gais.a855solution.app.BasePresenter
import gais.a855solution.app.BaseView

import gais.a855solution.app.model.respone.BalanceTransaction

interface BalanceTansactionInterface {


    interface presenter: BasePresenter {
        fun onGetBalanceTransactionList(mStudentId : String)
        fun responeSuccess(mBalanceTansactionTransaction: BalanceTransaction)
    }


    interface Model :BaseModel{

        fun responeSuccess(mBalanceTansactionTransaction: BalanceTransaction)
    }



    /**
     * Besides the result, the view takes an error of any type and shows or hides a progress bar.
     */
    interface BalanceTansactionHistoryView : BaseView<presenter> {

        fun responeSuccess(mBalanceResponse : BalanceTransaction)
        fun errorResponse(error: Any)
        fun showProgressBar()
        fun hideProgressBar()
    }
}
