/*
 * Builds a menu row from item_vas_menu with a title or custom title layout, a subtitle, status
 * text, an action icon, optional action views and a divider. The constructor inflates the row
 * unattached, applies styled attributes through the same setters used at runtime, then adds the
 * row as the only child. The text and Drawable icon setters hide their view for empty or null
 * content. A plain title and a title layout exclude each other: once either is in use, the other
 * setter throws IllegalStateException.
 */
package com.evdeto.vas.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.ResourceIdGroups;

import com.galtanor.vas.R;

public class VasMenu extends FrameLayout {

    private final ViewGroup actionLayoutContainer;
    private final ViewGroup titleContainer;

    private final View dividerView;

    private final ImageView actionIconView;
    private final TextView statusView;
    private final TextView subTitleView;
    private final TextView titleView;

    public VasMenu(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VasMenu(final Context context, final AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        final LayoutInflater inflater = LayoutInflater.from(context);

        final View root = inflater.inflate(R.layout.item_vas_menu, this, false);

        titleView = root.findViewById(R.id.title);
        subTitleView = root.findViewById(R.id.sub_title);
        titleContainer = root.findViewById(R.id.title_container);
        statusView = root.findViewById(R.id.status_desc);
        actionIconView = root.findViewById(R.id.action_icon);
        actionLayoutContainer = root.findViewById(R.id.action_layout_container);
        dividerView = root.findViewById(R.id.divider);

        // Indices 0 to 8 of ResourceIdGroups.dimenIds map to the setters below, and index 8 sets
        // the title size in raw pixels. A non-empty title and a title layout in the same XML make
        // the constructor throw, whichever is applied first.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIdGroups.dimenIds);

        for (int i = 0; i < a.getIndexCount(); ++i) {
            int index = a.getIndex(i);
            switch (index) {
                case 0: setActionIcon(a.getDrawable(index)); break;
                case 1: setActionLayout(a.getResourceId(index, 0)); break;
                case 2: setDividerVisible(a.getBoolean(index, true)); break;
                case 3: setStatusDescription(a.getString(index)); break;
                case 4: setSubTitle(a.getString(index)); break;
                case 5: setTitle(a.getString(index)); break;
                case 6: setTitleLayout(a.getResourceId(index, 0)); break;
                case 7: setTitleTextAppearance(a.getResourceId(index, 0)); break;
                case 8: titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(index, 0)); break;
            }
        }

        a.recycle();

        addView(root);

    }

    private void setDividerVisible(boolean visible) {
        dividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call appends another view without removing earlier ones, and the container is shown
     * once one is added.
     */
    private void setActionLayout(int layoutId) {

        View actionLayoutView = LayoutInflater.from(getContext()).inflate(layoutId, actionLayoutContainer, false);

        if (actionLayoutView == null) {
            actionLayoutContainer.setVisibility(View.GONE);
            return;
        }

        actionLayoutContainer.addView(actionLayoutView);
        actionLayoutContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Requires empty title text, then replaces the container's children, titleView included, with
     * the inflated view; setTitle throws from then on.
     */
    private void setTitleLayout(int layoutId) {

        if (!TextUtils.isEmpty(titleView.getText())) {
            throw new IllegalStateException("title and titleLayout must be set exclusively");
        }

        View titleLayoutView = LayoutInflater.from(getContext()).inflate(layoutId, titleContainer, false);

        if (titleLayoutView == null) {
            return;
        }

        titleContainer.removeAllViews();
        titleContainer.addView(titleLayoutView);

    }

    /**
     * Always shows the icon, unlike the Drawable overload, which hides it for null.
     */
    public void setActionIcon(int iconDrawable) {
        actionIconView.setImageResource(iconDrawable);
        actionIconView.setVisibility(View.VISIBLE);
    }

    public void setActionIcon(Drawable icon) {
        actionIconView.setImageDrawable(icon);
        actionIconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    }

    public void setStatusDescription(int status) {
        setStatusDescription(getContext().getText(status));
    }

    public void setStatusDescription(CharSequence status) {
        statusView.setText(status);
        statusView.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
    }

    /**
     * Throws once setTitleLayout has removed titleView from its container.
     */
    public void setTitle(String title) {

        if (titleContainer.indexOfChild(titleView) == -1) {
            throw new IllegalStateException("title and titleLayout must be set exclusively");
        }

        titleView.setText(title);

    }

    /**
     * Below API 23 only the overload taking a Context exists.
     */
    public void setTitleTextAppearance(int resId) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //noinspection deprecation
            titleView.setTextAppearance(getContext(), resId);
        } else {
            titleView.setTextAppearance(resId);
        }

    }

}
