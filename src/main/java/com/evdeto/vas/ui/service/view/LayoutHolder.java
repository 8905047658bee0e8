/*
 * Concrete BaseViewHolder that inflates the given layout id and adds nothing else.
 */
package com.evdeto.vas.ui.service.view;

import android.view.ViewGroup;

public class LayoutHolder extends BaseViewHolder {

    public LayoutHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
    }
}
