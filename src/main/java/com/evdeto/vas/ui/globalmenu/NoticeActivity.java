/*
 * Shows the notice list in pages of 20 fetched through NoticePresenter, starting at page 1 and
 * loading more as the last row appears. Pages go into the adapter through setNotices, and each
 * item whose numeric index is above the stored latest notice id is flagged as new. A notice id
 * passed in the launch intent is requested once, right after the first list arrives. Opening a
 * notice starts a web view and clears that item's new flag, which is redrawn when the activity
 * resumes.
 */
package com.evdeto.vas.ui.globalmenu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.NoticeItemDto;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.WebViewActivity;
import com.evdeto.vas.ui.widget.VasMenu;

import app.prefs.AppPreferences;

import analytics.Analytics;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity<NoticePresenter> implements NoticeView {

    private RecyclerView recyclerView;
    private NoticeAdapter adapter;

    /**
     * Highest notice index already read, loaded once in onCreate; addItem compares each incoming
     * index against it.
     */
    private int lastReadIndex;
    /**
     * Notice to open once the first list arrives, taken from the launch intent and emptied after
     * use.
     */
    private String noticeId;

    /**
     * Pages are 1-based with 20 items each; isLastPage turns true after a page that is not full
     * and stops further requests.
     */
    private int page = 1;
    private boolean isLastPage = false;

    // Requests the next page once the last item is attached.
    private final RecyclerView.OnChildAttachStateChangeListener scrollListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override public void onChildViewAttachedToWindow(View view) {
            // Trace: a first page of 20 gives 20 >= 1 * 20, so page becomes 2 and page 2 is
            // requested. Until it arrives the count stays 20 < 40, so re-attaching the last row
            // does not request again; a full page 2 makes it 40 >= 40 for page 3.
            if (recyclerView.getChildAdapterPosition(view) == adapter.getLastItemId()
                    && !isLastPage && adapter.getItemCount() >= page * 20) {
                page++;

                presenter.requestNoticeList(page, 20);
            }
        }

        @Override public void onChildViewDetachedFromWindow(View view) {

        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.notice_view);
        adapter = new NoticeAdapter();
        // The stable ids are the adapter positions returned by getItemId.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(scrollListener);

        Intent intent = getIntent();
        if (intent != null) {
            noticeId = intent.getStringExtra("noticeId");
        }

        lastReadIndex = AppPreferences.getLatestNoticeId();

        presenter.requestNoticeList(page, 20);

        // Analytics
        Analytics.getInstance().sendScreenView("공지사항");
        Analytics.getInstance().startScreenTracking(this, "공지사항");
    }

    @Override protected void onResume() {
        super.onResume();
        // Redraws the rows on return, so a notice marked read in showNoticeDetail loses its new
        // icon once the web view closes.
        adapter.notifyDataSetChanged();
    }

    @Override protected NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override public void showNoticeList(List<NoticeItemDto> items) {
        adapter.setNotices(items);
        // A page of any other size, such as 7, marks the end; an exactly full final page keeps
        // this false until a later response is not full.
        isLastPage = (items.size() != 20);

        // Called after every page, but acts only the first time because it empties noticeId.
        openPendingNotice();
    }

    @Override public void showEmptyState() {
        // Hides the list only when nothing has been loaded yet, so an empty later page keeps the
        // earlier notices on screen.
        if (adapter.items.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.empty_notice).setVisibility(View.VISIBLE);
        }
    }

    @Override public void showNoticeDetail(NoticeItemDto item) {
        startActivity(WebViewActivity.createIntentWithTransition(this, getString(R.string.global_menu_notice), item.url, true));

        // Matches by string index and stops at the first hit; the row itself is redrawn in
        // onResume.
        for (NoticeItem noticeItem : adapter.items) {
            if (noticeItem.index.equals(item.index)) {
                noticeItem.isNew = false;
                break;
            }
        }
    }

    private void openPendingNotice() {
        if (!TextUtils.isEmpty(noticeId)) {
            presenter.requestNoticeItem(noticeId);
            // Emptied so later pages do not reopen the same notice.
            noticeId = "";
        }
    }

    private class NoticeViewHolder extends RecyclerView.ViewHolder {

        public final VasMenu menuView;
        public final TextView titleView;
        public final TextView subTitleView;
        public final ImageView newIconView;

        public NoticeViewHolder(View itemView) {
            super(itemView);

            menuView = (VasMenu) itemView.findViewById(R.id.vas_menu);
            titleView = (TextView) itemView.findViewById(R.id.title);
            subTitleView = (TextView) itemView.findViewById(R.id.sub_title);
            newIconView = (ImageView) itemView.findViewById(R.id.new_icon);
        }
    }

    class NoticeAdapter extends RecyclerView.Adapter<NoticeViewHolder> {

        private final List<NoticeItem> items = new ArrayList<>();
        /**
         * Extra right padding used for new items so the title does not run under the new icon.
         */
        private final int newBadgePadding = getResources().getDimensionPixelOffset(R.dimen.notice_title_right_padding_for_new);

        @Override public long getItemId(int position) {
            // Position doubles as id, so getLastItemId is simply the last position, or -1 for an
            // empty list.
            return position;
        }

        @Override public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
            return new NoticeViewHolder(v);
        }

        @Override public void onBindViewHolder(final NoticeViewHolder holder, int position) {
            final NoticeItem item = items.get(position);
            // The title is trimmed before display, and new items get the extra right padding.
            holder.titleView.setText(item.title.trim());
            holder.subTitleView.setText(item.subTitle);

            holder.newIconView.setVisibility(item.isNew ? View.VISIBLE : View.GONE);
            holder.titleView.setPadding(0, 0, item.isNew ? newBadgePadding : 0, 0);

            holder.menuView.setOnClickListener(new NoticeItemClickListener(this, item));
        }

        @Override public int getItemCount() {
            return items.size();
        }

        public static NoticeItem createItem(NoticeItemDto dto) {
            return NoticeItem.from(dto);
        }

        public static void invokeAddItem(NoticeAdapter adapter, NoticeItem item) {
            adapter.addItem(item);
        }

        public static void invokeItemClick(NoticeAdapter adapter, NoticeItem item, View view) {
            adapter.onItemClick(view, item);
        }

        private void onItemClick(View view, NoticeItem item) {
            // Asks the presenter for the clicked notice by its index.
            presenter.requestNoticeItem(item.index);
        }

        public void setNotices(List<NoticeItemDto> items) {
            // With no scheduler given, fromIterable emits synchronously during subscribe, so the
            // callback has received every mapped item before notifyDataSetChanged runs.
            Observable.fromIterable(items).map(NoticeItemMapper.INSTANCE).subscribe(new NoticeItemCallback(this));

            notifyDataSetChanged();
        }

        // Items with an index above the last read notice are marked as new.
        private void addItem(NoticeItem item) {
            // Integer.parseInt throws on a non-numeric index. Example: with lastReadIndex 12,
            // index "15" is new and "12" is not.
            item.isNew = Integer.parseInt(item.index) > lastReadIndex;
            // Only appends, and nothing in this class removes items, so each page adds to the
            // earlier ones.
            items.add(item);
        }

        public long getLastItemId() {
            return getItemId(getItemCount() - 1);
        }
    }
}
