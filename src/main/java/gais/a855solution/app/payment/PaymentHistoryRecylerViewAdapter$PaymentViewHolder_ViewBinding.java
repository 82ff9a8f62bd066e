/*
 * Binds the two views of a payment row into the history adapter's view holder, and clears them
 * again on unbind. The constructor looks up each view by id in the row view and assigns it
 * straight into the holder's public fields. unbind may run only once: the first call clears
 * target, so a second call throws.
 */
package gais.a855solution.app.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.gz.app.R;

public class PaymentHistoryRecylerViewAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private PaymentHistoryRecylerViewAdapter.PaymentViewHolder target;

  @UiThread
  public PaymentHistoryRecylerViewAdapter$PaymentViewHolder_ViewBinding(
      PaymentHistoryRecylerViewAdapter.PaymentViewHolder target, View source) {
    // Kept so unbind knows which holder's fields to clear; null means the bindings were already
    // released.
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row layout or the view has
    // another type, so a wrong layout shows up when the row is created.
    target.mRecieptIdTextView = Utils.findRequiredViewAsType(source, R.id.mRecieptId, "field 'mRecieptIdTextView'", TextView.class);
    target.mRecylerViewContent = Utils.findRequiredViewAsType(source, R.id.mPaymentContenRecylerView, "field 'mRecylerViewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentHistoryRecylerViewAdapter.PaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecieptIdTextView = null;
    target.mRecylerViewContent = null;
  }
}
