/*
 * Shows upcoming payments for the logged-in family in a swipe-to-refresh list. onCreateView binds
 * the views. onActivityCreated wires the adapter and refresh listener, then creates a presenter,
 * and setPresenter starts the first load with the progress bar shown. Results return through
 * responeSuccess or errorResponse, which stop the refresh spinner and hide the progress bar. The
 * views must be bound before onActivityCreated uses them, and the presenter must be set before any
 * load.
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

import gais.a855solution.app.model.respone.NextPaymentModelResponse;
import gais.a855solution.app.utils.AppLoginReference;
import gais.a855solution.app.utils.NetworkConnection;

import java.util.ArrayList;
import java.util.List;

import school.gz.app.R;

public class PaymentPageFragment extends Fragment implements PaymentInterface.PaymentView ,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecylerViewList)
    RecyclerView mRecylerViewPaymentList;

    @BindView(R.id.mSwapRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.pBLoading)
    ProgressBar mPbLoading ;

    private  PaymentInterface.presenter mPresenter;

    /**
     * Starts empty so the adapter has a list before the first reply arrives; responeSuccess later
     * swaps in the response's list.
     */
    private List<NextPaymentModelResponse.NextPayment> mDataList = new ArrayList<>();
    private PaymentRecylerViewAdapter mPaymentAdapter ;
    private LinearLayoutManager layoutManager ;

    public static PaymentPageFragment newInstance(){
        return new PaymentPageFragment();
    }

    public PaymentPageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_page_payment_layout, container, false);
        // Binding must happen here, before onActivityCreated reads the bound fields.
        ButterKnife.bind(this,view);
        return view ;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        layoutManager = new LinearLayoutManager(getActivity());
        mRecylerViewPaymentList.setLayoutManager(layoutManager);
        mPaymentAdapter = new PaymentRecylerViewAdapter(getActivity(),mDataList);
        mRecylerViewPaymentList.setAdapter(mPaymentAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The presenter is created last, because setPresenter immediately starts a load that
        // reaches the views and adapter set up above.
        setPresenter(new PaymentPresenter(this));

    }


    @Override
    public void setPresenter(PaymentInterface.presenter mPresenter) {
            this.mPresenter = mPresenter;
            // Passing true shows the progress bar for the first load.
            onGetNextPaymentList(true);

    }


    private void onGetNextPaymentList(boolean status) {
        // Without a network no request is made. The family id comes from the stored login data and
        // goes to the presenter.
        if(NetworkConnection.getInstance(getActivity()).isNetworkAvailable(getActivity())) {
            // Passing false hides the progress bar, because a pull to refresh already shows the
            // swipe layout's own spinner.
            if (status) {
                showProgressBar();
            }else hideProgressBar();

           mPresenter.onGetPaymentList(AppLoginReference.getConstant(getActivity()).onGetFamilyId());

        } else {
            // Stops the spinner here because no reply will come to stop it; a toast is shown
            // whether or not rows are already listed.
            mSwipeRefreshLayout.setRefreshing(false);
            if(!mDataList.isEmpty()){
                Toast.makeText(getActivity(),"No Internet Connection", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getActivity(),"No Internet Connection", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void showProgressBar() {
        mPbLoading.setVisibility(ProgressBar.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mPbLoading.setVisibility(ProgressBar.GONE);
    }

    @Override
    public void responeSuccess(NextPaymentModelResponse response) {
        // A reply that comes after the screen is left has nothing to show on.
        if (getActivity() == null) return;
        mSwipeRefreshLayout.setRefreshing(false);
        // Replaces the list reference and hands it to the adapter; an empty result also shows a
        // toast.
        mDataList = response.getNextPayment();

        // After this call the fragment and the adapter point at the same list from the response.
        mPaymentAdapter.updateData(mDataList);
        if(mDataList.isEmpty()){
            Toast.makeText(getActivity(),"No data available", Toast.LENGTH_SHORT).show();
        }
        hideProgressBar();
    }

    @Override
    public void errorResponse(Object response) {
        // A reply that arrives after the fragment is detached is dropped, as in responeSuccess.
        if (getActivity() == null) return;
        hideProgressBar();
        mSwipeRefreshLayout.setRefreshing(false);
        // The message shown is the error object's toString.
        Toast.makeText(getActivity(), ""+response.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // Reloads without the progress bar, since the swipe layout already shows its spinner.
        onGetNextPaymentList(false);
    }



}
