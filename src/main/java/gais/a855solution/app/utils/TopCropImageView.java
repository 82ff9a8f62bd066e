/*
 * ImageView that scales its drawable evenly to cover the area inside the padding. The drawable is
 * anchored at the top-left, so any overflow is cut at the bottom or right. Every constructor
 * switches to MATRIX scale type so the custom matrix is used. The matrix is recomputed before each
 * setFrame and again after layout.
 */
package gais.a855solution.app.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class TopCropImageView extends ImageView {

    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Runs before super.setFrame, so it still sees the old size; the onLayout pass then
        // recomputes with the new size.
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
    }

    private void recomputeImgMatrix() {
        final Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        Matrix matrix = getImageMatrix();
        final float scaleFactor;
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        final int dwidth = d.getIntrinsicWidth();
        final int dheight = d.getIntrinsicHeight();
        // Compares aspect ratios by cross-multiplying, without dividing. A relatively wider image
        // is scaled to the view's height and cropped on the right; otherwise it is scaled to the
        // width and cropped at the bottom. For a 300x150 view and a 100x100 image, 15000 is not
        // greater than 30000, so the scale is 3. The image becomes 300x300 and its lower 150px are
        // cut off.
        if (dwidth * height > width * dheight) {
            scaleFactor = (float) height  / (float) dheight;
        } else {
            scaleFactor = (float) width / (float) dwidth;
        }
        // setScale replaces the whole matrix with a pure scale, with no translation, which keeps
        // the image's top-left corner at the padding origin.
        matrix.setScale(scaleFactor, scaleFactor);
        setImageMatrix(matrix);
    }
}
