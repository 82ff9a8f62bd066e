/*
 * Screen that lists a family's students. onCreate binds the views, reads an optional selection
 * extra, sets up the toolbar, and installs the presenter, which starts the first load with the
 * progress bar shown; the list is then wired to its adapter. Pull-to-refresh reloads without the
 * progress bar. Each load asks ChildrendListPresenter for the family id held in the login store.
 * The reply returns on responeSuccess or errorResponse, both of which stop the refresh spinner and
 * hide the progress bar. The adapter is built once, and later replies are pushed into it with
 * updateData.
 */
package gais.a855solution.app.studentscore;

import android.os.Bundle;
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
import gais.a855solution.app.model.respone.StudentClassScoreResponse;
import gais.a855solution.app.utils.AppLoginReference;
import gais.a855solution.app.utils.NetworkConnection;

import java.util.ArrayList;

import school.gz.app.R;

public class StudentListActivity extends BaseActivity implements
        ChildrendListInterface.childrenView,
        SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.mSwapRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mGeneralToolBar)
    Toolbar mDefaultGeneralToolBar;
    @BindView(R.id.general_title_toolbar)
    TextView mGeneral_title_toolbar;
    @BindView(R.id.pBLoading)
    ProgressBar mPbLoading;
    @BindView(R.id.mRecylerViewList)
    RecyclerView mRecylerViewChildrend;
    private ChildrendListInterface.presenter mPresenter;
    private LinearLayoutManager layoutManager;
    private ArrayList<StudentClassScoreResponse.StudentClas> mDataList = new ArrayList<>();
    private StudentClassAdapter mChildrendsAdapter;
    /**
     * Passed to StudentClassAdapter only when the adapter is built, so it has to be read from the
     * intent before onSetRecylerView runs.
     */
    private String mDataIntent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.children_layout);
        ButterKnife.bind(this);
        // Without the extra, mDataIntent keeps its empty default.
        if (getIntent() != null && getIntent().hasExtra("TO_STUDENT_SELECT")) {
            mDataIntent = getIntent().getStringExtra("TO_STUDENT_SELECT");
        }
        initDefaultToolBar(getResources().getString(R.string.str_select_persion));
        // setPresenter starts a load that touches mSwipeRefreshLayout and mPbLoading, so it has to
        // come after ButterKnife.bind has filled those fields.
        setPresenter(new ChildrendListPresenter(this));
        onSetRecylerView();
    }

    private void initDefaultToolBar(String mTietel) {
        setSupportActionBar(mDefaultGeneralToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The action bar's own title is hidden, and the text goes into the toolbar's TextView
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mGeneral_title_toolbar.setText(mTietel);
    }

    private void onSetRecylerView() {
        layoutManager = new LinearLayoutManager(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecylerViewChildrend.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not dispatch its scroll deltas to a
        // nested-scrolling parent.
        mRecylerViewChildrend.setNestedScrollingEnabled(false);
        // The adapter starts on the empty mDataList; rows arrive later through updateData.
        mChildrendsAdapter = new StudentClassAdapter(this, mDataList, mDataIntent);
        mRecylerViewChildrend.setAdapter(mChildrendsAdapter);

    }

    /**
     * mDialog true shows the progress bar, as on the first load. False hides it, as on
     * pull-to-refresh, where the swipe layout already shows its own spinner.
     */
    private void onGetChildList(boolean mDialog) {
        // When offline, the refresh spinner is stopped, a toast is shown and no request is sent.
        if (!NetworkConnection.getInstance(this).isNetworkAvailable(this)) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (!mDataList.isEmpty()) {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
            return;
        } else {
            if (mDialog) {
                showProgressBar();
            } else {
                hideProgressBar();
            }
            // The family id comes from the login store, and the reply arrives later through
            // responeSuccess or errorResponse.
            mPresenter.onGetChildList(AppLoginReference.getConstant(this).onGetFamilyId());
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home, which is handled as a back press.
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
    public void setPresenter(ChildrendListInterface.presenter presenter) {
        mPresenter = presenter;
        // The first load is tied to this setter rather than to onCreate, so any later call to
        // setPresenter loads again with the progress bar shown.
        this.onGetChildList(true);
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
    public void responeSuccess(StudentClassScoreResponse response) {
        // The spinner is stopped first, whether or not the reply holds any rows.
        mSwipeRefreshLayout.setRefreshing(false);

        // The field is replaced by the response's list rather than filled, and that list is what
        // updateData receives.
        mDataList = response.getStudentClass();
        // An empty reply only shows a toast and skips updateData, so the adapter keeps the rows it
        // last had.
        if (!mDataList.isEmpty()) {
            mChildrendsAdapter.updateData(mDataList);
        } else {
            Toast.makeText(this, "No data available", Toast.LENGTH_SHORT).show();
        }
        hideProgressBar();
    }

    @Override
    public void errorResponse(Object error) {
        hideProgressBar();
        mSwipeRefreshLayout.setRefreshing(false);
        // The toast shows whatever the error object's toString returns.
        Toast.makeText(this, "" + error.toString(), Toast.LENGTH_SHORT).show();

    }


    @Override
    public void onRefresh() {
        // Reloads without the progress bar; the swipe spinner stays until a reply or the offline
        // check stops it.
        this.onGetChildList(false);
    }
}
