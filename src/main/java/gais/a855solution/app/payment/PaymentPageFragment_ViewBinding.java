/*
 * Looks up the fragment's list, swipe-refresh layout and progress bar by id in the inflated layout
 * and stores them in the fragment's fields; unbind sets them back to null. Each lookup goes
 * through findRequiredViewAsType, which fails when the id is missing or the view has another type.
 * A second unbind throws, because the first one clears target.
 */
package gais.a855solution.app.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.gz.app.R;

public class PaymentPageFragment_ViewBinding implements Unbinder {
  private PaymentPageFragment target;

  @UiThread
  public PaymentPageFragment_ViewBinding(PaymentPageFragment target, View source) {
    this.target = target;

    target.mRecylerViewPaymentList = Utils.findRequiredViewAsType(source, R.id.mRecylerViewList, "field 'mRecylerViewPaymentList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwapRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pBLoading, "field 'mPbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerViewPaymentList = null;
    target.mSwipeRefreshLayout = null;
    target.mPbLoading = null;
  }
}
