/*
 * Holder for a footer row that keeps no child view references, only the row view given to the base
 * holder.
 */
package gais.a855solution.app.recylerview.view;

import android.view.View;

import gais.a855solution.app.recylerview.BaseViewHolder;

public class MenuFooterViewHolder extends BaseViewHolder {

    public MenuFooterViewHolder(View itemView) {
        super(itemView);
    }
}
