/*
 * Slider slide that inflates its layout, sets the description text but hides its container, hides
 * the loading bar, and loads the image at the given URL into the image view with Glide.
 */
package gais.a855solution.app.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import school.gz.app.R;

public class TextSliderView extends BaseSliderView {
    String urls;
    public TextSliderView(Context context, String url) {
        super(context);
        urls = url;
    }

    @Override
    public View getView() {
        // Inflates with a null parent, so the root layout parameters in the XML are not applied.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.render_type_text,null);
        ImageView target = v.findViewById(R.id.daimajia_slider_image);
        TextView description = v.findViewById(R.id.description);
        LinearLayout description_layout = v.findViewById(R.id.description_layout);
        description.setText(getDescription());
        description_layout.setVisibility(View.GONE);
        // INVISIBLE hides the loading bar but keeps its space in the layout.
        v.findViewById(R.id.loading_bar).setVisibility(View.INVISIBLE);

        Glide.with(v.getContext())
                .load(urls)
                .into(target);
        return v;
    }
}
