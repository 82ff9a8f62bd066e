/*
 * ButterKnife binding that assigns the activity's five @BindView fields by looking up each id
 * under the given source view, and sets them back to null on unbind. findRequiredViewAsType fails
 * at bind time if an id is missing from the layout or its view is of another type, so a layout
 * mismatch shows up at once rather than on first use.
 */
package gais.a855solution.app.studentscore;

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

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  @UiThread
  public StudentListActivity_ViewBinding(StudentListActivity target) {
    // The one-argument form searches the window's decor view, so it only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentListActivity_ViewBinding(StudentListActivity target, View source) {
    this.target = target;

    target.mRecylerViewChildrend = Utils.findRequiredViewAsType(source, R.id.mRecylerViewList, "field 'mRecylerViewChildrend'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwapRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mDefaultGeneralToolBar = Utils.findRequiredViewAsType(source, R.id.mGeneralToolBar, "field 'mDefaultGeneralToolBar'", Toolbar.class);
    target.mGeneral_title_toolbar = Utils.findRequiredViewAsType(source, R.id.general_title_toolbar, "field 'mGeneral_title_toolbar'", TextView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pBLoading, "field 'mPbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentListActivity target = this.target;
    // target is cleared on the first call, so unbinding a second time throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerViewChildrend = null;
    target.mSwipeRefreshLayout = null;
    target.mDefaultGeneralToolBar = null;
    target.mGeneral_title_toolbar = null;
    target.mPbLoading = null;
  }
}
