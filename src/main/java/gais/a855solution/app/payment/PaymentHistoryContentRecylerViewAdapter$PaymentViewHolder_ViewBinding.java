/*
 * Assigns the four row TextViews of a PaymentHistoryContentRecylerViewAdapter.PaymentViewHolder,
 * including tvAmount, by looking them up by id under the row view, and sets them back to null on
 * unbind. Each lookup requires the view with that id to exist and to be a TextView, and the quoted
 * string names the field in any failure.
 */
package gais.a855solution.app.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.gz.app.R;

public class PaymentHistoryContentRecylerViewAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
    private PaymentHistoryContentRecylerViewAdapter.PaymentViewHolder target;

    @UiThread
    public PaymentHistoryContentRecylerViewAdapter$PaymentViewHolder_ViewBinding(PaymentHistoryContentRecylerViewAdapter.PaymentViewHolder target, View source) {
        this.target = target;

        target.mRecieptIdTextView = Utils.findRequiredViewAsType(source, R.id.mRecieptId, "field 'mRecieptIdTextView'", TextView.class);
        target.mPaymentDate = Utils.findRequiredViewAsType(source, R.id.mPaymentDate, "field 'mPaymentDate'", TextView.class);
        target.mClassLevel = Utils.findRequiredViewAsType(source, R.id.mClassLevel, "field 'mClassLevel'", TextView.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'mAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentHistoryContentRecylerViewAdapter.PaymentViewHolder target = this.target;
        // unbind is one-shot: once target has been cleared, calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecieptIdTextView = null;
        target.mPaymentDate = null;
        target.mClassLevel = null;
        target.mAmount = null;
    }
}
