/*
 * Turns a list of NextPaymentModelResponse.NextPayment.Data records into rows of the
 * item_row_payment_detail layout. Each row shows the two name fields, the next-payment text and
 * the class name, and rows whose status is 0 are tinted. The adapter reads the list it was given
 * on each call rather than copying it, so getItemCount and getItem follow whatever that list holds
 * now. Views in each row are bound by the PaymentViewHolder constructor.
 */
package gais.a855solution.app.payment;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gais.a855solution.app.model.respone.NextPaymentModelResponse;

import java.util.List;

import school.gz.app.R;

public class PaymentContentRecylerViewAdapter extends RecyclerView.Adapter<PaymentContentRecylerViewAdapter.PaymentViewHolder> {
    public Context mContext;
    public List<NextPaymentModelResponse.NextPayment.Data> mDataList;

    public PaymentContentRecylerViewAdapter(Context mContext, List<NextPaymentModelResponse.NextPayment.Data> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_payment_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(PaymentContentRecylerViewAdapter.PaymentViewHolder holder, int position) {
        // If anything here throws, the exception is printed and the row keeps whatever was set
        // before the failure.
        try {
            final NextPaymentModelResponse.NextPayment.Data item = getItem(position);
            // Puts getStudentNameKh first and getStudentName in parentheses after it, for example
            // "A" and "B" give "A(B)".
            holder.mRecieptIdTextView.setText(item.getStudentNameKh()+"("+item.getStudentName()+")");
            holder.mPaymentDate.setText(item.getNextPayment() != "" ? item.getNextPayment():"");
            // An empty class name is replaced by the unknowString resource, which is why the
            // adapter keeps mContext.
            holder.mClassLevel.setText(!"".equals(item.getClassName())? item.getClassName() : mContext.getResources().getString(R.string.unknowString));
            // The null check comes first so a missing status is never unboxed; only a status of
            // exactly 0 sets the background, and any other clears what a recycled row showed.
            if(item.getStatus() != null && item.getStatus() == 0){
                holder.itemView.setBackgroundColor(Color.parseColor("#FFCCBC"));
            }else {
                holder.itemView.setBackground(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NextPaymentModelResponse.NextPayment.Data getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the three text views of one row, bound once when the holder is created and reused each
     * time the row is bound again.
     */
    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRecieptId)
        public TextView mRecieptIdTextView;
        @BindView(R.id.mPaymentDate)
        public TextView mPaymentDate;

        @BindView(R.id.mClassLevel)
        public TextView mClassLevel;


        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
