/*
 * Base fragment that keeps a list footer at the bottom of the RecyclerView when the items are too
 * short to fill it. setupRecycler installs a LinearLayoutManager whose onLayoutCompleted reruns
 * adjustFooterHeight after every layout pass, so subclasses must assign adapter before the first
 * layout. The last adapter position is treated as the footer, and its top margin is grown to fill
 * the gap or reset to zero once the content is tall enough to scroll.
 */
package com.evdeto.vas.ui.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

import app.mvp.BaseFragment;
import app.mvp.BasePresenter;
import app.util.Logger;

public abstract class FooterAdjustingFragment<T extends BasePresenter, U extends RecyclerView.Adapter> extends BaseFragment<T> {
    protected U adapter;
    protected RecyclerView recyclerView;
    /**
     * Last footer view found; it is kept because findViewByPosition returns null once the footer
     * is off-screen, and the margin logic still needs it.
     */
    private View footerView;

    protected void setupRecycler(ViewGroup view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()) {

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                adjustFooterHeight();
            }
        });
    }

    protected void adjustFooterHeight() {
        int itemCount = adapter.getItemCount();
        int margin = (int) getResources().getDimension(R.dimen.margin_normal);
        int listHeight = recyclerView.getMeasuredHeight();
        int listPadding = recyclerView.getPaddingTop();
        int itemHeight = 0;

        // Grab visible items excepting footer
        for (int i = 0; i < itemCount - 1; i++) {
            // Only laid-out children are found; off-screen positions return null and add nothing,
            // so itemHeight covers the items currently laid out, each plus one normal margin.
            View targetView = recyclerView.getLayoutManager().findViewByPosition(i);
            if (targetView != null) {
                itemHeight += targetView.getMeasuredHeight() + margin;
            }
        }

        // Grab footer, if it's not null
        View footerGrabbed = recyclerView.getLayoutManager().findViewByPosition(itemCount - 1);
        if (footerGrabbed != null) footerView = footerGrabbed;

        // Logic for adjusting footer
        if (footerView != null) {
            int footerHeight = footerView.getMeasuredHeight();
            ViewGroup.MarginLayoutParams footerParam = (ViewGroup.MarginLayoutParams) footerView.getLayoutParams();
            int footerTopMargin = footerParam.topMargin;

            // Check if footer layout should be changed
            int totalScrollHeight = itemHeight + footerHeight + listPadding + footerTopMargin;
            Logger.logDebug(tag, "items: " + itemHeight + " list:" + listHeight + " footer:" + footerHeight + " ft:" + footerTopMargin);
            // Equality means an earlier pass already set the margin exactly, so nothing is changed
            // and no further requestLayout is triggered, which ends the layout loop.
            if (totalScrollHeight == listHeight) {
                Logger.logDebug(tag, "Footer 높이 조절 완료");
            } else if (itemHeight + footerHeight + listPadding < listHeight) {
                // Content is shorter than the list: push the footer down to the bottom
                footerTopMargin = listHeight - itemHeight - footerHeight - listPadding;
                // Example: list 1000, items 600, footer 100, padding 20 gives a margin of 280; on
                // the next pass 600 + 100 + 20 + 280 = 1000 and the equality branch is taken.
                footerParam.topMargin = footerTopMargin;
                footerView.setLayoutParams(footerParam);
                footerView.requestLayout();
            } else if (footerTopMargin > 0) {
                // Case for resetting footer layout
                footerParam.topMargin = 0;
                // The content now fills the list without the margin, so the extra space is dropped
                // and the footer follows the last item.
                footerView.setLayoutParams(footerParam);
                footerView.requestLayout();
            } else {
                Logger.logDebug(tag, "서비스 개수가 충분해 스크롤 되는 상태. Footer 높이 조절 하지 않음.");
            }
        }
    }

}
