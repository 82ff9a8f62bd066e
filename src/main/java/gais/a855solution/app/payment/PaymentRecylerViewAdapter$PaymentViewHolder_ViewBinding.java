/*
 * Binds the heading text and nested list of a next-payment row into PaymentRecylerViewAdapter's
 * view holder, looking each one up by id in the row view. unbind clears both fields and may run
 * only once; a second call finds target null and throws IllegalStateException. It uses the same
 * ids as the history holder's binding, since both adapters inflate the same row layout.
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

public class PaymentRecylerViewAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private PaymentRecylerViewAdapter.PaymentViewHolder target;

  @UiThread
  public PaymentRecylerViewAdapter$PaymentViewHolder_ViewBinding(
      PaymentRecylerViewAdapter.PaymentViewHolder target, View source) {
    this.target = target;

    target.mRecieptIdTextView = Utils.findRequiredViewAsType(source, R.id.mRecieptId, "field 'mRecieptIdTextView'", TextView.class);
    target.mRecylerViewContent = Utils.findRequiredViewAsType(source, R.id.mPaymentContenRecylerView, "field 'mRecylerViewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecylerViewAdapter.PaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecieptIdTextView = null;
    target.mRecylerViewContent = null;
  }
}
