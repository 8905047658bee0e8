/*
 * Compound row view that inflates a title and a description text view into itself and fills them
 * from XML attributes or code. The three-argument constructor inflates the layout, keeps both text
 * views, applies any attributes from the ResourceIdGroups.textIds group, and then adds the
 * inflated root as this layout's single child. The description setters hide the description view
 * when its text is empty, while the title stays visible whatever it holds.
 */
package com.evdeto.vas.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.ResourceIdGroups;

import com.galtanor.vas.R;

public class PackageServiceItemView2 extends LinearLayout {

    private final TextView titleView;
    private final TextView descriptionView;

    public PackageServiceItemView2(Context context) {
        this(context, null);
    }

    public PackageServiceItemView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PackageServiceItemView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.item_package_service_item, this, false);

        titleView = root.findViewById(R.id.title);
        descriptionView = root.findViewById(R.id.description);

        // With attrs null, as from the one- and two-argument paths when no XML is given, the array
        // has no indices and the loop sets nothing.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIdGroups.textIds);
        for (int i = 0; i < a.getIndexCount(); i++) {
            int index = a.getIndex(i);
            // getIndex gives the position within textIds, so the first attribute in that group
            // feeds the description and the second feeds the title; any other position is ignored.
            if (index == 0) {
                setDescription(a.getString(index));
            } else if (index == 1) {
                setTitle(a.getString(index));
            }
        }
        // Recycled only after every value has been read, because the array must not be touched
        // afterwards.
        a.recycle();
        addView(root);
    }

    public void setDescriptionColorGrey() {
        descriptionView.setTextColor(getResources().getColor(R.color.sub_grey));
    }

    public void setDescriptionColorRed() {
        descriptionView.setTextColor(getResources().getColor(R.color.red_point));
    }

    public void setDescription(int resId) {
        Context context = getContext();
        String message = context.getString(resId);
        descriptionView.setText(message);
        // An empty resource string gives GONE, so the row collapses to the title alone.
        descriptionView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    public void setDescription(CharSequence description) {
        descriptionView.setText(description);
        // A null or empty description also hides the view, so clearing the text removes its space
        // too.
        descriptionView.setVisibility(TextUtils.isEmpty(description) ? GONE : VISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
