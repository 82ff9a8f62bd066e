/*
 * Lists a family's children and opens the score or schedule screen for the one tapped. On creation
 * it binds views, sets up the toolbar, installs a presenter whose setter starts the first load,
 * and builds the list adapter. A pull to refresh repeats the load without the progress bar.
 * Results come back through responeSuccess or errorResponse, and both stop the swipe spinner and
 * hide the progress bar.
 */
package gais.a855solution.app.childrends;

import android.content.Intent;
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
import gais.a855solution.app.model.respone.ChildrendModelRespone;
import gais.a855solution.app.recylerview.ChildrendsAdapter;
import gais.a855solution.app.schedule.ScheduleActivity;
import gais.a855solution.app.studentscore.StudentScoreActivity;
import gais.a855solution.app.utils.AppLoginReference;
import gais.a855solution.app.utils.NetworkConnection;

import java.util.ArrayList;
import java.util.List;

import school.gz.app.R;

public class ChildrendActivity extends BaseActivity implements ChildrendInterface.childrenView,SwipeRefreshLayout.OnRefreshListener, ChildrendsAdapter.onItemClickListener {

    @BindView(R.id.mRecylerViewList)
    RecyclerView mRecylerViewChildrend;

    @BindView(R.id.mSwapRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.mGeneralToolBar)
    Toolbar mDefaultGeneralToolBar;

    @BindView(R.id.general_title_toolbar)
    TextView mGeneral_title_toolbar;

    @BindView(R.id.pBLoading)
    ProgressBar mPbLoading;

    private ChildrendInterface.presenter mPresenter;

    private LinearLayoutManager layoutManager;

    private ChildrendsAdapter mChildrendsAdapter;

    /**
     * Starts empty and is handed to the adapter at construction; a successful load replaces this
     * reference with the response's list.
     */
    private List<ChildrendModelRespone.Lists> mDataList = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.children_layout);
        // Must run before setPresenter, because that call starts a load that touches the bound
        // swipe layout and progress bar.
        ButterKnife.bind(this);
        initDefaultToolBar(getResources().getString(R.string.str_select_persion));
        setPresenter(new ChildrendPresenter(this));
        onSetRecylerView();

    }



    private void initDefaultToolBar(String title) {

        // The action bar shows only the up arrow; the title is drawn in the toolbar's own TextView
        // instead of the built-in title.
        setSupportActionBar(mDefaultGeneralToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mGeneral_title_toolbar.setText(title);

    }

    private void onSetRecylerView() {
        layoutManager = new LinearLayoutManager(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecylerViewChildrend.setLayoutManager(layoutManager);
        mRecylerViewChildrend.setNestedScrollingEnabled(false);
        // This activity is passed as the item click listener, so taps arrive in onItemClick.
        mChildrendsAdapter = new ChildrendsAdapter(this, mDataList, true,this);
        mRecylerViewChildrend.setAdapter(mChildrendsAdapter);
    }

    /**
     * Loads the child list; showProgress chooses the progress bar (first load) or only the swipe spinner
     * (pull to refresh).
     */
    private void onGetChildList(boolean showProgress) {

        // With no network no request is sent: the swipe spinner is stopped, a toast is shown, and
        // the progress bar is left as it was.
        if (NetworkConnection.getInstance(this).isNetworkAvailable(this) == false) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (!mDataList.isEmpty()) {

                Toast.makeText(ChildrendActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ChildrendActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // On refresh the swipe layout is already spinning, so the progress bar is hidden rather
        // than shown.
        if(showProgress){
            showProgressBar();
        }else{
            hideProgressBar();
        }

        // The family id is read from AppLoginReference on every load, not cached.
        mPresenter.onGetChildList(AppLoginReference.getConstant(this).onGetFamilyId());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key; super is still called afterwards for
        // every item.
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
    public void setPresenter(ChildrendInterface.presenter presenter) {
        // Setting the presenter also triggers the first load with the progress bar, so this is
        // where data loading begins.
        mPresenter = presenter;
        onGetChildList(true);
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
    public void responeSuccess(ChildrendModelRespone res) {
        // The spinner is stopped whether or not rows came back; for an empty list the adapter is
        // not updated and only a toast is shown.
        mSwipeRefreshLayout.setRefreshing(false);
        mDataList = res.getLists();
        if (!mDataList.isEmpty()) {
            mChildrendsAdapter.updateData(mDataList);
        } else {
            Toast.makeText(ChildrendActivity.this,"No data available",Toast.LENGTH_SHORT).show();
        }

      hideProgressBar();
    }


    @Override
    public void errorResponse(Object error) {
        // Clears both the progress bar and the swipe spinner, so either kind of load ends with no
        // indicator left running.
        hideProgressBar();
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(ChildrendActivity.this, "" + error.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        onGetChildList(false);
    }

    @Override
    public void onItemClick(ChildrendModelRespone.Lists child) {

        // The launching Intent's TO_STUDENT_SELECT extra picks the destination. TO_STUDENT_SCORE
        // opens the score screen and TO_STUDENT_SCHEDUL opens the schedule screen, each receiving
        // the tapped child under the "data" extra. Any other value, or none, makes the tap do
        // nothing.
        Intent mIntentSelect = getIntent();
        if(mIntentSelect != null){
            String go_to = mIntentSelect.getStringExtra("TO_STUDENT_SELECT");
            if("TO_STUDENT_SCORE".equals(go_to)){
                startActivity(new Intent(ChildrendActivity.this,StudentScoreActivity.class).putExtra("data",child));
            }else  if("TO_STUDENT_SCHEDUL".equals(go_to)){
                startActivity(new Intent(ChildrendActivity.this,ScheduleActivity.class).putExtra("data",child));
            }


        }

    }
}
