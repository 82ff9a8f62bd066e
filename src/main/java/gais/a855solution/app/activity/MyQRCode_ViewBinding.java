/*
 * Binds MyQRCode's toolbar and title fields to their views, and clears them again on unbind.
 */
package gais.a855solution.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.gz.app.R;

public class MyQRCode_ViewBinding implements Unbinder {
  private MyQRCode target;

  @UiThread
  public MyQRCode_ViewBinding(MyQRCode target) {
    // Uses the window's decor view as the root in which both ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQRCode_ViewBinding(MyQRCode target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, with the quoted field name in its message, if the id is
    // missing or the view has another type.
    target.mDefaultGeneralToolBar = Utils.findRequiredViewAsType(source, R.id.mGeneralToolBar, "field 'mDefaultGeneralToolBar'", Toolbar.class);
    target.mGeneral_title_toolbar = Utils.findRequiredViewAsType(source, R.id.general_title_toolbar, "field 'mGeneral_title_toolbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQRCode target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDefaultGeneralToolBar = null;
    target.mGeneral_title_toolbar = null;
  }
}
