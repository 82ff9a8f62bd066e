/*
 * Binds MyAccountActivity's five view fields by resource id and later clears them. The
 * one-argument constructor uses the window's decor view as the lookup root, so it must run after
 * setContentView. Each lookup fails if the id is missing or the view has a different type.
 */
package gais.a855solution.app.myaccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.gz.app.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Delegates with the activity's decor view as the root, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwapRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecylerViewChildrend = Utils.findRequiredViewAsType(source, R.id.mRecylerViewList, "field 'mRecylerViewChildrend'", RecyclerView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pBLoading, "field 'mPbLoading'", ProgressBar.class);
    target.mDefaultGeneralToolBar = Utils.findRequiredViewAsType(source, R.id.mGeneralToolBar, "field 'mDefaultGeneralToolBar'", Toolbar.class);
    target.mGeneral_title_toolbar = Utils.findRequiredViewAsType(source, R.id.general_title_toolbar, "field 'mGeneral_title_toolbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.mSwipeRefreshLayout = null;
    target.mRecylerViewChildrend = null;
    target.mPbLoading = null;
    target.mDefaultGeneralToolBar = null;
    target.mGeneral_title_toolbar = null;
  }
}
