/*
 * Assigns the three row TextViews of a PaymentContentRecylerViewAdapter.PaymentViewHolder from the
 * row view by id and clears them on unbind. Each lookup requires a view of the stated type, and
 * the description string names the field in the error when one is missing.
 */
package gais.a855solution.app.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.gz.app.R;

public class PaymentContentRecylerViewAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
    private PaymentContentRecylerViewAdapter.PaymentViewHolder target;

    @UiThread
    public PaymentContentRecylerViewAdapter$PaymentViewHolder_ViewBinding(PaymentContentRecylerViewAdapter.PaymentViewHolder target, View source) {
        this.target = target;

        target.mRecieptIdTextView = Utils.findRequiredViewAsType(source, R.id.mRecieptId, "field 'mRecieptIdTextView'", TextView.class);
        target.mPaymentDate = Utils.findRequiredViewAsType(source, R.id.mPaymentDate, "field 'mPaymentDate'", TextView.class);
        target.mClassLevel = Utils.findRequiredViewAsType(source, R.id.mClassLevel, "field 'mClassLevel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentContentRecylerViewAdapter.PaymentViewHolder target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecieptIdTextView = null;
        target.mPaymentDate = null;
        target.mClassLevel = null;
    }
}
