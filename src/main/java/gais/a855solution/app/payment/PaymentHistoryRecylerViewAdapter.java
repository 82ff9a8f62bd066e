/*
 * Shows payment history entries, one row per entry, each with a heading text and a nested list of
 * that entry's data items. onCreateViewHolder inflates a row and the holder binds its views
 * through ButterKnife. onBindViewHolder then fills the heading and gives the nested list a fresh
 * layout manager and content adapter over the entry's items. updateData swaps in a new list and
 * redraws every row.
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

import gais.a855solution.app.model.respone.PaymentHistoryResponse;

import java.util.List;

import school.gz.app.R;

public class PaymentHistoryRecylerViewAdapter extends RecyclerView.Adapter<PaymentHistoryRecylerViewAdapter.PaymentViewHolder> {

    /**
     * The adapter keeps the caller's list reference, so the caller and adapter share one list
     * object.
     */
    public List<PaymentHistoryResponse.PaymentHistory> mDataList;
    public Context mContext ;
    private PaymentHistoryContentRecylerViewAdapter mPaymenContentAdapter ;
    private LinearLayoutManager layoutManager ;

    public PaymentHistoryRecylerViewAdapter(Context mContext,List<PaymentHistoryResponse.PaymentHistory> mDataList){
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
            PaymentHistoryResponse.PaymentHistory model = getItem(position);
            // Prefixing the empty string turns the payment type into text, so a null type shows as
            // "null" instead of throwing.
            holder.mRecieptIdTextView.setText(""+model.getPaymentType());
            // An entry with no data items hides both views. The else branch must make them visible
            // again, because a recycled holder may come from a hidden row.
            if (mDataList.get(position).getData().isEmpty()){
                holder.mRecylerViewContent.setVisibility(View.GONE);
                holder.mRecieptIdTextView.setVisibility(View.GONE);
            }else {
                // A layout manager can serve only one RecyclerView, so a new one is made on every
                // bind. These two fields keep only the last manager and adapter made; each nested
                // list holds its own.
                layoutManager = new LinearLayoutManager(mContext);
                holder.mRecylerViewContent.setLayoutManager(layoutManager);
                mPaymenContentAdapter = new PaymentHistoryContentRecylerViewAdapter(mContext, mDataList.get(position).getData());
                holder.mRecylerViewContent.setAdapter(mPaymenContentAdapter);
                holder.mRecylerViewContent.setVisibility(View.VISIBLE);
                holder.mRecieptIdTextView.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            // An exception during binding, such as a null item list from getData, is only printed,
            // and the row may be left part-filled.
            e.printStackTrace();
        }
    }

    public PaymentHistoryResponse.PaymentHistory getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Takes the new list reference as is and calls notifyDataSetChanged, so every visible row is
     * bound again.
     */
    public void updateData(List<PaymentHistoryResponse.PaymentHistory> dataModelList){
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

            // Fills the two annotated fields from the row view by their ids, so it must run before
            // the holder is bound.
            ButterKnife.bind(this,itemView);

        }

    }



}
