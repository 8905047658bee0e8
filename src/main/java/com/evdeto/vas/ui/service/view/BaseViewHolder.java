/*
 * Base holder that inflates its own row: viewType is used as a layout resource id and inflated
 * against parent without attaching it.
 */
package com.evdeto.vas.ui.service.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int viewType) {
        super(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }
}
