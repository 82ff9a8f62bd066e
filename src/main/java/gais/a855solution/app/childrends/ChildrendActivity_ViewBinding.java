/*
 * Fills the activity's view fields by looking up each layout id and checking its type, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the search
 * root, so the content view must already be set.
 */
package gais.a855solution.app.childrends;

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

public class ChildrendActivity_ViewBinding implements Unbinder {
  private ChildrendActivity target;

  @UiThread
  public ChildrendActivity_ViewBinding(ChildrendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildrendActivity_ViewBinding(ChildrendActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view has another type.
    target.mRecylerViewChildrend = Utils.findRequiredViewAsType(source, R.id.mRecylerViewList, "field 'mRecylerViewChildrend'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwapRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mDefaultGeneralToolBar = Utils.findRequiredViewAsType(source, R.id.mGeneralToolBar, "field 'mDefaultGeneralToolBar'", Toolbar.class);
    target.mGeneral_title_toolbar = Utils.findRequiredViewAsType(source, R.id.general_title_toolbar, "field 'mGeneral_title_toolbar'", TextView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pBLoading, "field 'mPbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildrendActivity target = this.target;
    // target is set to null on the first unbind, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerViewChildrend = null;
    target.mSwipeRefreshLayout = null;
    target.mDefaultGeneralToolBar = null;
    target.mGeneral_title_toolbar = null;
    target.mPbLoading = null;
  }
}
