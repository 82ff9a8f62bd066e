/*
 * Minimal RecyclerView adapter typed to BaseViewHolder whose three overrides create no holder,
 * bind nothing and report zero items, leaving real rows to subclasses.
 */
package gais.a855solution.app.recylerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class BaseRecyclerView extends RecyclerView.Adapter<BaseViewHolder> {
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
