/*
 * Shows a paged FAQ list. The first page is requested on create, and the next page is requested
 * whenever the last row is attached to the window. Tapping a row asks the presenter for that item,
 * and showFaqItem opens it in a web view. requestInFlight blocks duplicate page requests and marks
 * which response should advance pageNumber. lastPageReached stops paging once a page's size
 * differs from PAGE_SIZE. finishGuide swaps to the empty view when nothing was loaded.
 */
package com.evdeto.vas.ui.globalmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.FaqItemDto;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.WebViewActivity;
import com.evdeto.vas.ui.widget.VasMenu;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

public class ServiceGuideActivity extends BaseActivity<ServiceGuidePresenter> implements ServiceGuideView {
    private static final int PAGE_SIZE = 20;

    private class FaqViewHolder extends RecyclerView.ViewHolder {
        public final VasMenu vasMenu;
        public final TextView titleView;

        public FaqViewHolder(View itemView) {
            super(itemView);

            vasMenu = (VasMenu) itemView.findViewById(R.id.vas_menu);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    class FaqAdapter extends RecyclerView.Adapter<FaqViewHolder> {

        private final List<FaqItemDto> faqItems = new ArrayList<>();

        private FaqAdapter() {
        }

        @Override
        public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FaqViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_faq, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(FaqViewHolder holder, int position) {
            FaqItemDto faqItem = faqItems.get(position);
            // The title is trimmed before display, so faqTitle must be non-null.
            holder.titleView.setText(faqItem.faqTitle.trim());
            holder.vasMenu.setTitleTextAppearance(R.style.TextAppearance_Vas_Regular_16);
            holder.vasMenu.setOnClickListener(new FaqItemClickListener(this, faqItem));
        }

        /**
         * Static entry point into the private onFaqClick for the row's click listener.
         */
        public static void handleFaqClick(FaqAdapter adapter, FaqItemDto faqItem, View clickedView) {
            adapter.onFaqClick(faqItem, clickedView);
        }

        private void onFaqClick(FaqItemDto faqItem, View clickedView) {
            // Only the item's index is sent; the detail comes back through showFaqItem.
            presenter.requestFaqDetail(faqItem.index);
        }

        @Override
        public int getItemCount() {
            return faqItems.size();
        }

        @Override
        public long getItemId(int position) {
            // IDs equal positions. This keeps stable IDs valid only because items are only ever
            // appended, never removed or reordered.
            return position;
        }

        public void addFaqItems(List<FaqItemDto> faqItems) {
            this.faqItems.addAll(faqItems);
            notifyDataSetChanged();
        }

        public long getLastItemId() {
            // Because IDs are positions, this is the position of the last row, which the attach
            // listener compares with each attached child.
            return getItemId(getItemCount() - 1);
        }
    }

    private FaqAdapter faqAdapter;
    private int pageNumber = 1;
    private RecyclerView recyclerView;
    private boolean lastPageReached = false;
    private boolean requestInFlight = false;

    // requests the next page once the last item is attached
    private final RecyclerView.OnChildAttachStateChangeListener scrollListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Example: after the first 20 items, the last ID is 19; attaching row 19 requests page
            // 2 with size 20 unless paging has ended or a request is pending.
            if (recyclerView.getChildAdapterPosition(view) == faqAdapter.getLastItemId()) {
                if (! lastPageReached && ! requestInFlight) {
                    requestInFlight = true;
                    presenter.requestFaqList(pageNumber + 1, PAGE_SIZE);
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // ignored
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_guide);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.service_guide_view);

        faqAdapter = new FaqAdapter();
        faqAdapter.setHasStableIds(true);

        recyclerView.setAdapter(faqAdapter);
        recyclerView.addOnChildAttachStateChangeListener(scrollListener);
        
        presenter.requestFaqList(pageNumber, PAGE_SIZE);

        Analytics.getInstance().logScreen("\uc11c\ube44\uc2a4\uc548\ub0b4");
        Analytics.getInstance().setCurrentScreen(this, "\uc11c\ube44\uc2a4\uc548\ub0b4");
    }

    @Override
    protected ServiceGuidePresenter createPresenter() {
        return new ServiceGuidePresenter();
    }

    @Override
    public void showFaqList(List<FaqItemDto> faqList) {
        // Only a response to a paging request advances pageNumber. The onCreate request leaves
        // requestInFlight false, so pageNumber stays 1 after page 1 arrives.
        if (requestInFlight) {
            ++pageNumber;
            requestInFlight = false;
        }
        faqAdapter.addFaqItems(faqList);
        final int pageFullSize = PAGE_SIZE;
        // Example: a page of 20 keeps paging on, and a page of 13 ends it. A full last page leads
        // to one more request, and its shorter answer (0 items, for instance) ends paging.
        lastPageReached = faqList.size() != pageFullSize;
    }

    @Override
    public void showFaqItem(FaqItemDto faqItem) {
        startActivity(WebViewActivity.createIntentWithTransition(this, faqItem.faqTitle, faqItem.url, true));
    }

    /** A page that failed is asked for again when the last row is next attached. */
    @Override
    public void onFaqRequestEnd() {
        requestInFlight = false;
    }

    @Override
    public void finishGuide() {
        // Only an empty adapter triggers the empty view; a guide that already shows rows is left
        // unchanged.
        if (faqAdapter.faqItems.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.empty_service_guide).setVisibility(View.VISIBLE);
        }
    }
}
