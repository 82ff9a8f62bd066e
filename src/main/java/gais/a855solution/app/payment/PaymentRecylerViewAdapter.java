/*
 * Lists upcoming payments, one row per entry, each with a payment-type heading and a nested list
 * of that entry's data items. Rows are inflated from the same layout the history list uses.
 * onBindViewHolder fills the heading and gives the nested list a new layout manager and a
 * PaymentContentRecylerViewAdapter over the entry's items. The fragment passes its list at
 * construction and later replaces it through updateData, which redraws every row.
 */
package gais.a855solution.app.payment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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

public class PaymentRecylerViewAdapter extends RecyclerView.Adapter<PaymentRecylerViewAdapter.PaymentViewHolder> {

    /**
     * Kept by reference, so it is the same list object the fragment holds.
     */
    public List<NextPaymentModelResponse.NextPayment> mDataList;

    public Context mContext ;
    private PaymentContentRecylerViewAdapter mPaymenContentAdapter ;
    private LinearLayoutManager layoutManager ;

    public PaymentRecylerViewAdapter(Context mContext,List<NextPaymentModelResponse.NextPayment> mDataList){
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {


       return new PaymentViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_row_payment_layout,parent, false));
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
            try {
                NextPaymentModelResponse.NextPayment model = getItem(position);
                // The empty-string prefix converts the type to text; a null type shows as "null".
                holder.mRecieptIdTextView.setText(""+model.getmPaymentType());

                // Entries with no items hide the row's views. The else branch turns them visible
                // again, because holders are reused across positions.
                if (mDataList.get(position).getData().isEmpty()){
                    holder.mRecylerViewContent.setVisibility(View.GONE);
                    holder.mRecieptIdTextView.setVisibility(View.GONE);
                }else {

                    // A layout manager can serve only one RecyclerView, so one is made per bind.
                    // Each nested list also gets its own adapter over the current entry's items,
                    // and the fields keep only the latest.
                    layoutManager = new LinearLayoutManager(mContext);
                    holder.mRecylerViewContent.setLayoutManager(layoutManager);
                    mPaymenContentAdapter = new PaymentContentRecylerViewAdapter(mContext, mDataList.get(position).getData());
                    holder.mRecylerViewContent.setAdapter(mPaymenContentAdapter);
                    holder.mRecylerViewContent.setVisibility(View.VISIBLE);
                    holder.mRecieptIdTextView.setVisibility(View.VISIBLE);

                }

            }catch (Exception e){
                // Errors during binding, such as a null item list, are only printed, and the row
                // may be left part-filled.
                e.printStackTrace();
            }
    }

    public NextPaymentModelResponse.NextPayment getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Swaps in the caller's list as is and calls notifyDataSetChanged, so every visible row is
     * bound again.
     */
    public void updateData(List<NextPaymentModelResponse.NextPayment> dataModelList){
        this.mDataList = dataModelList;
        notifyDataSetChanged();
    }


    public  class PaymentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mRecieptId)
        public TextView mRecieptIdTextView;

        @BindView(R.id.mPaymentContenRecylerView)
        public RecyclerView mRecylerViewContent;

        public PaymentViewHolder(View itemView){
            super(itemView);

            // Fills the two annotated fields by id; it must run before onBindViewHolder touches
            // them.
            ButterKnife.bind(this,itemView);

        }

    }



}
