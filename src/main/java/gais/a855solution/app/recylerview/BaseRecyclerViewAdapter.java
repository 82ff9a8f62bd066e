/*
 * Builds on the empty base adapter with state for subclasses to fill (a context, a data list and a
 * callback listener) and four entry animations. Each animation helper runs only when the bound
 * position is greater than lastPosition and then records that position. A row therefore animates
 * the first time the list scrolls down to it, and not again when scrolled back into view. All four
 * helpers share one lastPosition, so mixing them still animates each position at most once.
 * getItemCount reads the size of mDataList, so a subclass has to set that list before the adapter
 * is laid out.
 */
package gais.a855solution.app.recylerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerViewAdapter extends BaseRecyclerView {
    // the time it takes for the animation to complete
    private static final int FADE_DURATION = 1000;
    protected Context mContext;
    protected View[] Language;
    protected List<gais.a855solution.app.recylerview.BaseViewHolder> mBaseViewHolder = new ArrayList<>();
    protected List<?> mDataList;
    protected BaseRecyclerViewAdapter.OnBaseRecyclerViewAdapter mOnBaseRecyclerViewAdapter;
    /**
     * Highest position animated so far; starting at -1 lets position 0 pass the first check.
     */
    private int lastPosition = -1;


    @Override
    public gais.a855solution.app.recylerview.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(gais.a855solution.app.recylerview.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Here is the key method to apply the animation
     */
    protected void setAnimation(View view, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // The platform slide-in-from-left animation is loaded through mContext, so a subclass
            // has to set mContext before the first bind that uses this helper.
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            view.startAnimation(animation);
            lastPosition = position;
        }
    }

    protected void setFadeAnimation(View view, int position) {
        if (position > lastPosition) {
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(FADE_DURATION);
            view.startAnimation(anim);
            lastPosition = position;
        }
    }

    protected void setTranAnimation(View view, int position) {
        if (position > lastPosition) {
            // The view starts 110 pixels below its place and fully transparent, then both are
            // animated back over 400 ms with ease-in-out timing.
            view.setTranslationY(110);
            view.setAlpha(0.f);
            view.animate().translationY(0).setDuration(400).alpha(1).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            lastPosition = position;
        }
    }
    protected void setScaleAnimation(View view, int position) {
        if (position > lastPosition) {
            // Scales from zero to full size on both axes around the view's centre (pivot 0.5 of
            // its own width and height), over FADE_DURATION.
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(FADE_DURATION);
            view.startAnimation(anim);
            lastPosition = position;
        }
    }



    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Stores the listener that subclasses notify through onCallBack; a later call replaces the
     * earlier listener.
     */
    public void setOnCallBack(BaseRecyclerViewAdapter.OnBaseRecyclerViewAdapter mOnBaseRecyclerViewAdapter) {
        this.mOnBaseRecyclerViewAdapter = mOnBaseRecyclerViewAdapter;

    }

    /**
     * Two-value callback; what each argument carries is decided by the adapter that calls it.
     */
    public interface OnBaseRecyclerViewAdapter {
        void onCallBack(Object object,Object object1);
    }
}
