package gais.a855solution.app.recylerview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gais.a855solution.app.recylerview.BaseViewHolder;

import school.gz.app.R;

/**
 * Holder for one menu row; its fields hold the row's title, image and notification badge views.
 */
public class MenuViewHolder extends BaseViewHolder {
    public TextView mLawTittleTextView;
    public ImageView mLawImageView;
    public RelativeLayout mBackgroundNotification;
    public TextView mNumberNotification;

    public MenuViewHolder(View itemView) {
        super(itemView);
        // Each lookup returns null if the inflated layout lacks that id, and the casts assume the
        // layout's view types.
        mLawTittleTextView = (TextView) itemView.findViewById(R.id.LawTitleTextView);
        mLawImageView = (ImageView) itemView.findViewById(R.id.mLawImageView);
        mBackgroundNotification = (RelativeLayout) itemView.findViewById(R.id.mBackgoundNotification);
        mNumberNotification = (TextView) itemView.findViewById(R.id.mNumberNotificationTextView);

    }
}
