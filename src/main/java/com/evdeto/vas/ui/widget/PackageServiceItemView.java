/*
 * Inflates item_info_package_service_item against this LinearLayout without attaching it, so the
 * row's root layout params resolve for this parent, and then adds it as the only child.
 */
package com.evdeto.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galtanor.vas.R;

public class PackageServiceItemView extends LinearLayout {

    public PackageServiceItemView(Context context){
        this(context, null);
    }

    public PackageServiceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PackageServiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View root = inflater.inflate(R.layout.item_info_package_service_item, this, false);

        addView(root);

    }

}
