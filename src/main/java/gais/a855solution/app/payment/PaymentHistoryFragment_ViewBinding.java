/*
 * Assigns the PaymentHistoryFragment's list, refresh layout and progress bar from the fragment's
 * view by id, and sets them back to null on unbind. Each lookup requires the view to be present
 * with the stated type, and the quoted description identifies the field when the lookup fails.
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

public class PaymentHistoryFragment_ViewBinding implements Unbinder {
    private PaymentHistoryFragment target;

    @UiThread
    public PaymentHistoryFragment_ViewBinding(PaymentHistoryFragment target, View source) {
        this.target = target;

        target.mRecylerViewPaymentList = Utils.findRequiredViewAsType(source, R.id.mRecylerViewList, "field 'mRecylerViewPaymentList'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwapRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pBLoading, "field 'mPbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentHistoryFragment target = this.target;
        // Calling unbind a second time throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecylerViewPaymentList = null;
        target.mSwipeRefreshLayout = null;
        target.mPbLoading = null;
    }
}
