/*
 * Turns a list of PaymentHistoryResponse.PaymentHistory.Datum records into rows of the same
 * item_row_payment_detail layout used for upcoming payments. Each row shows the two name fields,
 * the payment date, the class name and an amount. The list is kept by reference, so the counts and
 * items always come from the caller's current list. Row views are bound by the PaymentViewHolder
 * constructor.
 */
package gais.a855solution.app.payment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gais.a855solution.app.model.respone.PaymentHistoryResponse;

import java.util.List;

import school.gz.app.R;

public class PaymentHistoryContentRecylerViewAdapter extends RecyclerView.Adapter<PaymentHistoryContentRecylerViewAdapter.PaymentViewHolder> {
    public Context mContext;
    public List<PaymentHistoryResponse.PaymentHistory.Datum> mDataList;

    public PaymentHistoryContentRecylerViewAdapter(Context mContext, List<PaymentHistoryResponse.PaymentHistory.Datum> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_payment_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(PaymentHistoryContentRecylerViewAdapter.PaymentViewHolder holder, int position) {
        // An exception in any step is printed and stops the rest of this row's setup, leaving it
        // partly filled.
        try {
            final PaymentHistoryResponse.PaymentHistory.Datum item = getItem(position);
            // Shows getStudentNameKh, then getStudentName in parentheses, for example "A(B)".
            holder.mRecieptIdTextView.setText(item.getStudentNameKh()+"("+item.getStudentName()+")");
            holder.mPaymentDate.setText(item.getPaymentDate() != "" ? item.getPaymentDate():"");
            // An empty class name shows the unknowString resource instead.
            holder.mClassLevel.setText(!"".equals(item.getClassName())? item.getClassName() : mContext.getResources().getString(R.string.unknowString));
            // This adapter is the only one that writes tvAmount, so it makes the view visible on
            // every bind before filling it.
            holder.mAmount.setVisibility(View.VISIBLE);
            // A non-empty amount gets a currency suffix, for example "25" becomes "25 USD"; an
            // empty one shows unknowString.
            holder.mAmount.setText(!"".equals(item.getAmount())? item.getAmount()+" USD" : mContext.getResources().getString(R.string.unknowString));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PaymentHistoryResponse.PaymentHistory.Datum getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Like the other row holder, but it also binds tvAmount, which only this adapter fills.
     */
    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRecieptId)
        public TextView mRecieptIdTextView;
        @BindView(R.id.mPaymentDate)
        public TextView mPaymentDate;

        @BindView(R.id.mClassLevel)
        public TextView mClassLevel;

        @BindView(R.id.tvAmount)
        public TextView mAmount;


        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
