/*
 * Shows a dialog titled "Login failure" with a caller-supplied message and a single "Yes" button
 * that only dismisses it. The instance comes from either getConstant overload, and whichever runs
 * first creates it.
 */
package gais.a855solution.app.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogManager {
    private Context mContext;
    private AlertDialog.Builder builder;
    protected static DialogManager mDailogManager;

    public DialogManager() {
    }

    public DialogManager(Context mContext) {
        this.mContext = mContext;
    }

    public static synchronized DialogManager getConstant() {
        if (mDailogManager == null) {
            mDailogManager = new DialogManager();
        }

        return mDailogManager;
    }

    public static synchronized DialogManager getConstant(Context mContext) {
        if (mDailogManager == null) {
            mDailogManager = new DialogManager(mContext);
        }

        return mDailogManager;
    }

    /**
     * Always builds the dialog with the Context passed here, replacing the stored one. That
     * Context must be able to host a dialog window, such as an Activity.
     */
    public void onLoginAlertDialog(Context context, String message) {
        mContext = context;

        builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Login failure");
        builder.setMessage(message);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
