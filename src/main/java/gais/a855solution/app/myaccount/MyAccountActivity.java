/*
 * Screen listing a family's children. onCreate binds the views, sets the toolbar and builds the
 * RecyclerView over mDataList, then creates a ChildrendPresenter. setPresenter stores that
 * presenter and immediately starts the first load. Each load goes through onGetChildList, which
 * checks the network and asks the presenter for the children of the family id kept in
 * AppLoginReference. Results come back through responeSuccess or errorResponse, which stop the
 * swipe spinner and hide the progress bar. Pull-to-refresh runs the same load but without showing
 * the bar.
 */
package gais.a855solution.app.myaccount;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import gais.a855solution.app.activity.BaseActivity;
import gais.a855solution.app.childrends.ChildrendInterface;
import gais.a855solution.app.childrends.ChildrendPresenter;
import gais.a855solution.app.model.respone.ChildrendModelRespone;
import gais.a855solution.app.recylerview.ChildrendsAdapter;
import gais.a855solution.app.utils.AppLoginReference;
import gais.a855solution.app.utils.NetworkConnection;

import java.util.ArrayList;
import java.util.List;

import school.gz.app.R;

public class MyAccountActivity extends BaseActivity implements ChildrendInterface.childrenView, SwipeRefreshLayout.OnRefreshListener, ChildrendsAdapter.onItemClickListener {

    @BindView(R.id.mGeneralToolBar)
    Toolbar mDefaultGeneralToolBar;
    @BindView(R.id.general_title_toolbar)
    TextView
            mGeneral_title_toolbar;

    @BindView(R.id.mSwapRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecylerViewList)
    RecyclerView mRecylerViewChildrend;

    @BindView(R.id.pBLoading)
    ProgressBar mPbLoading;

    private LinearLayoutManager layoutManager;
    private ChildrendsAdapter mChildrendsAdapter;

    private ChildrendInterface.presenter mPresenter;


    private List<ChildrendModelRespone.Lists> mDataList = new ArrayList<>();
    /**
     * One header item reused on every successful load. Only its statusHeader flag is set; all its
     * data fields stay null.
     */
    private ChildrendModelRespone.Lists mDataHeader = new ChildrendModelRespone().new Lists();

    private ProgressDialog asyncDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the views must be bound before the toolbar and RecyclerView use them. The
        // presenter comes last because setPresenter triggers a load that needs both mPresenter and
        // the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_activity);
        ButterKnife.bind(this);
        initDefaultToolBar(getResources().getString(R.string.my_account));
        onSetRecylerView();

        setPresenter(new ChildrendPresenter(this));
    }


    private void initDefaultToolBar(String title) {
        setSupportActionBar(mDefaultGeneralToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The built-in title is hidden, and the text is shown in the toolbar's own TextView
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mGeneral_title_toolbar.setText(title);
    }

    private void onSetRecylerView() {

        layoutManager = new LinearLayoutManager(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecylerViewChildrend.setLayoutManager(layoutManager);
        mRecylerViewChildrend.setNestedScrollingEnabled(false);
        // The adapter starts on the empty mDataList. Later results reach it through updateData,
        // not through this list reference.
        mChildrendsAdapter = new ChildrendsAdapter(this, mDataList, false, this);
        mRecylerViewChildrend.setAdapter(mChildrendsAdapter);
    }

    /**
     * status true shows the progress bar and false hides it. setPresenter passes true for the
     * first load; onRefresh passes false because the swipe spinner already shows progress.
     */
    private void onGetChildList(boolean status) {

        if (!NetworkConnection.getInstance(this).isNetworkAvailable(this)) {
            // When offline, the method stops the spinner, shows a toast and returns before the
            // presenter is called, so the progress bar keeps whatever state it had.
            mSwipeRefreshLayout.setRefreshing(false);
            if (!mDataList.isEmpty()) {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
            return;
        } else {
            if (status) {
                showProgressBar();
            } else {
                hideProgressBar();
            }
        }
        // The request is keyed by the family id stored in AppLoginReference.
        mPresenter.onGetChildList(AppLoginReference.getConstant(this).onGetFamilyId());

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
    public void responeSuccess(ChildrendModelRespone mResponse) {
        mSwipeRefreshLayout.setRefreshing(false);
        // mDataList is replaced by the response's list on every success, so the reused header is
        // inserted only once per list. For example, three children give a four-item list with the
        // header at index 0. When the list is empty, a toast is shown and the adapter keeps the
        // rows it already had.
        mDataList = mResponse.getLists();
        if (!mDataList.isEmpty()) {
            mDataHeader.setStatusHeader(true);
            this.mDataList.add(0, mDataHeader);
            mChildrendsAdapter.updateData(mDataList);
        } else {
            Toast.makeText(this, "No data available", Toast.LENGTH_SHORT).show();
        }
        hideProgressBar();
    }

    @Override
    public void errorResponse(Object eror) {
        hideProgressBar();
        mSwipeRefreshLayout.setRefreshing(false);
        // The toast shows the error's toString text.
        Toast.makeText(this, "" + eror.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        onGetChildList(false);
    }

    @Override
    public void setPresenter(ChildrendInterface.presenter presenter) {
        this.mPresenter = presenter;
        // Storing the presenter also starts the first load, with the progress bar shown.
        onGetChildList(true);
    }

    @Override
    public void onItemClick(ChildrendModelRespone.Lists datas) {


    }
}
