/*
 * Common holder type for this package's adapters; it only passes the row view to
 * RecyclerView.ViewHolder.
 */
package gais.a855solution.app.recylerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {


    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
