/*
 * Hosts the tabbed payment screen. onCreate inflates the layout, binds its views with ButterKnife,
 * sets a toolbar whose title is drawn by a separate TextView, and connects a TabsPagerAdapter to
 * the ViewPager and then to the TabLayout. Every time the screen returns to the foreground,
 * onResume deletes the stored notifications returned for the "4" argument and dismisses their
 * system notifications. The toolbar's up arrow and the back key both end in the default back
 * handling.
 */
package gais.a855solution.app.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gais.a855solution.app.activity.BaseActivity;
import gais.a855solution.app.database.AppDatabase;
import gais.a855solution.app.database.NotificationDatabase;

import java.util.List;

import school.gz.app.R;

public class PaymentActivity extends BaseActivity{
    private TabsPagerAdapter adapter;

    @BindView(R.id.general_title_toolbar)
    TextView mGeneral_title_toolbar;
    @BindView(R.id.mGeneralToolBar)
    Toolbar mDefaultGeneralToolBar;
    @BindView(R.id.tabs_layout)
    TabLayout mTabLayout;
    @BindView(R.id.pager)
    ViewPager mPager;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity);
        // Binding has to run after setContentView, because the views are looked up in the inflated
        // layout; any use of the bound fields before this line would see null.
        ButterKnife.bind(this);

        initDefaultToolBar(getResources().getString(R.string.toolbar_payment));
        mTabLayout.setVisibility(View.VISIBLE);

        adapter = new TabsPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(adapter);

        // This runs after setAdapter so the TabLayout can build its tabs from the adapter's pages;
        // in the other order it has no pages to mirror.
        mTabLayout.setupWithViewPager(mPager);
    }

    private void initDefaultToolBar(String title) {
        setSupportActionBar(mDefaultGeneralToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The built-in action bar title is hidden, so the only title the user sees is the text put
        // in mGeneral_title_toolbar below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mGeneral_title_toolbar.setText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //--- clear notification when display this activity
        List<NotificationDatabase> notificationList = AppDatabase.getAppDatabase(this)
                .queryNotification().getArrayNotification("4");
        // Each stored row is deleted by passing its getType value to deleteByUserId, and the
        // matching system notification is cleared through removeNotification using the row's
        // Android notification id. When the query returns an empty list, nothing happens.
        for(NotificationDatabase notification : notificationList){
            AppDatabase.getAppDatabase(this).queryNotification().deleteByUserId(notification.getType());
            removeNotification(PaymentActivity.this, notification.getAndroidNotificationId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled like the back key; the superclass result is still
        // returned either way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
