/*
 * Connects PaymentActivity's four annotated fields to the views with matching ids under a root
 * view, and clears those fields again on unbind. Each lookup requires the view to exist with the
 * expected type, and the field description string names the field in the error if it does not.
 */
package gais.a855solution.app.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.gz.app.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // The one-argument form searches the activity's whole window by using its decor view as
        // the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        this.target = target;

        target.mDefaultGeneralToolBar = Utils.findRequiredViewAsType(source, R.id.mGeneralToolBar, "field 'mDefaultGeneralToolBar'", Toolbar.class);
        target.mGeneral_title_toolbar = Utils.findRequiredViewAsType(source, R.id.general_title_toolbar, "field 'mGeneral_title_toolbar'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'mTabLayout'", TabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentActivity target = this.target;
        // unbind works only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so the binding no longer refers to the activity
        // even while the fields are being reset.
        this.target = null;

        target.mDefaultGeneralToolBar = null;
        target.mGeneral_title_toolbar = null;
        target.mTabLayout = null;
        target.mPager = null;
    }
}
