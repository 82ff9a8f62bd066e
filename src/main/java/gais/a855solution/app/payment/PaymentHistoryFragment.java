/*
 * Shows the logged-in family's payment history in a list with pull-to-refresh. When the activity
 * is ready, onActivityCreated sets up the list and adapter and then installs a
 * PaymentHistoryPresenter; installing it starts the first load. Each load checks the network,
 * reads the family id from AppLoginReference and asks the presenter for the history. The presenter
 * calls back responeSuccess or errorResponse, and both of them stop the refresh indicator and hide
 * the progress bar. Data reaches the screen only through the adapter's updateData.
 */
package gais.a855solution.app.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import gais.a855solution.app.model.respone.PaymentHistoryResponse;
import gais.a855solution.app.utils.AppLoginReference;
import gais.a855solution.app.utils.NetworkConnection;

import java.util.ArrayList;
import java.util.List;

import school.gz.app.R;

public class PaymentHistoryFragment extends Fragment implements PaymentHistoryInterface.PaymenHistorytView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecylerViewList)
    RecyclerView mRecylerViewPaymentList;
    @BindView(R.id.mSwapRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.pBLoading)
    ProgressBar mPbLoading;

    private PaymentHistoryRecylerViewAdapter mPaymentAdapter;
    private PaymentHistoryInterface.presenter mPresenter;
    private LinearLayoutManager layoutManager;
    /**
     * Starts as an empty list so the adapter has something to show before the first response; a
     * successful response later replaces this reference.
     */
    private List<PaymentHistoryResponse.PaymentHistory> mDataList = new ArrayList<>();

    public static PaymentHistoryFragment newInstance() {
        return new PaymentHistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_payment_layout, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecylerViewPaymentList.setLayoutManager(layoutManager);
        mPaymentAdapter = new PaymentHistoryRecylerViewAdapter(getActivity(),mDataList);
        mRecylerViewPaymentList.setAdapter(mPaymentAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // This has to come last, because setPresenter starts a request whose callbacks use the
        // adapter, list and refresh layout set up above.
        setPresenter(new PaymentHistoryPresenter(this));

    }

    @Override
    public void setPresenter(PaymentHistoryInterface.presenter presenter) {
        this.mPresenter = presenter;
        // The first load shows the progress bar; swipe refreshes go through onRefresh with false
        // instead.
        onGetPaymentHistoryList(true);
    }

    private void onGetPaymentHistoryList(boolean isShowingProgressBar) {
        if(NetworkConnection.getInstance(getActivity()).isNetworkAvailable(getActivity())){
            // During a swipe the SwipeRefreshLayout shows its own spinner, so the separate
            // progress bar is hidden.
            if(isShowingProgressBar){
                showProgressBar();
            } else {
                hideProgressBar();
            }
            // The family id from the stored login is the only argument the presenter gets.
            mPresenter.onGetPaymentHistoryList(AppLoginReference.getConstant(getActivity()).onGetFamilyId());
        } else {
            // Offline, no request is sent; the swipe indicator is stopped and the user gets a
            // toast.
            mSwipeRefreshLayout.setRefreshing(false);
            if(!mDataList.isEmpty()){
                Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }


    }

    @Override
    public void showProgressBar() {
        mPbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mPbLoading.setVisibility(View.GONE);
    }

    @Override
    public void responeSuccess(PaymentHistoryResponse response) {
        // A reply that comes after the screen is left has nothing to show on.
        if (getActivity() == null) return;
        mSwipeRefreshLayout.setRefreshing(false);
        // The field is replaced by the response's list and handed to the adapter. When that list
        // is empty, a toast is shown too.
        mDataList = response.getPaymentHistory();
        mPaymentAdapter.updateData(mDataList);
        if(mDataList.isEmpty()){
            Toast.makeText(getActivity(), "No data available", Toast.LENGTH_SHORT).show();
        }
        hideProgressBar();
    }

    @Override
    public void errorResponse(Object error) {
        if (getActivity() == null) return;
        hideProgressBar();
        mSwipeRefreshLayout.setRefreshing(false);
        // Whatever error object the presenter forwards is shown through its toString.
        Toast.makeText(getActivity(), ""+error.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // A swipe reloads without the progress bar, because the refresh layout already shows its
        // own indicator.
        onGetPaymentHistoryList(false);
    }

}
