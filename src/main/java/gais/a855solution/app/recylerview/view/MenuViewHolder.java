/*
 * Holder for a menu row that finds its title text, icon, notification badge background and badge
 * count once at construction, so binding code can set them without searching the view tree on
 * every bind.
 */
package gais.a855solution.app.recylerview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gais.a855solution.app.recylerview.BaseViewHolder;

import school.gz.app.R;

public class MenuViewHolder extends BaseViewHolder {
    public TextView mLawTittleTextView;
    public ImageView mLawImageView;
    public RelativeLayout mBackgroundNotification;
    public TextView mNumberNotification;

    public MenuViewHolder(View itemView) {
        super(itemView);
        // Each lookup yields null if the inflated row layout has no view with that id.
        mLawTittleTextView = itemView.findViewById(R.id.LawTitleTextView);
        mLawImageView = itemView.findViewById(R.id.mLawImageView);
        mBackgroundNotification = itemView.findViewById(R.id.mBackgoundNotification);
        mNumberNotification = itemView.findViewById(R.id.mNumberNotificationTextView);

    }
}
