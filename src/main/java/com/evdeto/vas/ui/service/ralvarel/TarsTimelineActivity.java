/*
 * Paged timeline of history entries grouped under day headers. Each page that reaches
 * showHistoryList is appended to histories, and the whole display list items is rebuilt from it
 * with a header before each new day; the adapter reads only items. Paging is driven by the attach
 * listener: when the last row attaches and neither reachedEnd nor loading is set, the next page
 * number is requested, and hideLoadingOverlay rolls that number back if no list arrived. Caller
 * names come from the repository's contact map, whose changes rebind every row, and row taps open
 * the detail screen or a voice-mail player for the matching history.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.ralvarel.listeners.TarsTimelineObserver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.tars.TarsHistoryListDto.TarsHistoryDto;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.ListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.calllog.AppRepository;
import app.calllog.Contact;
import app.format.AlveNixTextUtils;
import app.util.DateUtil;
import app.util.PhoneNumbers;

public class TarsTimelineActivity extends BaseActivity<HistoryPresenter> implements HistoryView {

    /**
     * A page holding exactly this many entries means more may follow; any other count ends paging.
     */
    private static final int PAGE_SIZE_DEFAULT = 20;

    private String naCode;

    private LiveData<Map<String, Contact>> historyLiveData;
    private RecyclerView recyclerView;
    private TimelineAdapter adapter;
    /**
     * Raw entries in arrival order; TimelineItem.position indexes into this list, not into items.
     */
    private final List<TarsHistoryDto> histories = new ArrayList<>();
    /**
     * Display list with headers mixed in, refilled in place by buildTimelineItems.
     */
    protected final ArrayList<TimelineItem> items = new ArrayList<>();
    private View emptyNoticeView;
    public boolean reachedEnd = false;
    /**
     * Last page number requested; it is pre-incremented, so the first request asks for page 1.
     */
    private int pageNumber = 0;
    /**
     * True while a page request is outstanding, so repeated attach events do not send duplicate
     * requests.
     */
    private boolean loading = false;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Item ids equal positions, so comparing the attached row's adapter position with
            // getLastItemId detects the last row.
            long position = recyclerView.getChildAdapterPosition(view);

            if (position == adapter.getLastItemId() && !reachedEnd && !loading) {
                loading = true;
                presenter.loadHistoryPage(++pageNumber);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.tars_timeline);
        adapter = new TimelineAdapter(this);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);

        emptyNoticeView = findViewById(R.id.empty_notice);
    }
    
    /**
     * Rebuilds items from all of histories on every call. A header holding the day's start is
     * added whenever an entry's day differs from the previous entry's, so a day that reappears
     * after another day gets a second header. Example: entries on days A, A, B give header A,
     * entry 0, entry 1, header B, entry 2, which is five rows for three histories.
     */
    private void buildTimelineItems() {
        ArrayList<TimelineItem> list = new ArrayList<>();

        long position = 0;
        // Starting at 0 makes the first entry open a header unless its own day start is 0.
        long prevStartTimestamp = 0L;

        for (TarsHistoryDto l : histories) {
            // Item 추가
            TimelineItem item = new TimelineItem();
            // Index into histories; row positions in items run ahead of it once headers are
            // inserted.
            item.position = (int)position++;
            item.time = l.createDate.getTime();
            item.callerId = l.callerId;
            item.mailId = l.mailId;
            item.createDate =l.createDate;

            // 헤더 추가
            long headerStartTimestamp = DateUtil.startOfDay(item.time);
            if (headerStartTimestamp != prevStartTimestamp) {
                list.add(new TimelineItem(ListItem.ItemType.HEADER, headerStartTimestamp));
                prevStartTimestamp = headerStartTimestamp;
            }

            list.add(item);
        }

        // Filled in place because the adapter holds no copy and reads this same list.
        items.clear();
        items.addAll(list);
    }
    
    private void loadData() {
        historyLiveData = AppRepository.getInstance().getContactMap();
        historyLiveData.observe(this, new TarsTimelineObserver(this));

        // The presenter is marked busy unless naCode equals one of these two codes, ignoring case;
        // the same flag is later sent to the detail screen as IS_LITE.
        presenter.setBusy(!naCode.equalsIgnoreCase("NA00005147") && !naCode.equalsIgnoreCase("NA00005172"));

        // First request: pageNumber goes from 0 to 1.
        presenter.loadHistoryPage(++pageNumber);
    }

    private void onStatusMapChanged(Map<String, Contact> map) {
        // Every row is rebound so getCallerName picks up the new contact names.
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs after every page request. One that ended without a list frees paging again and keeps
     * its page number for the retry.
     */
    @Override
    public void hideLoadingOverlay() {
        super.hideLoadingOverlay();
        if (loading) {
            loading = false;
            pageNumber--;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tars_timeline);

        if (getIntent() != null) {
            naCode = getIntent().getStringExtra("KEY_NA_CODE");
        }

        // Views and the adapter are created before loadData, because the data callbacks use them.
        initViews();
        loadData();
    }

    @Override
    public void showHistoryList(List<TarsHistoryDto> list) {
        // Taken before appending, so it is the index in histories of the first new entry.
        int startPosition = histories.size();
        int itemCount = 0;
        // Cleared first, so hideLoadingOverlay finds loading false and leaves pageNumber
        // unchanged.
        loading = false;

        if (list != null) {
            itemCount = list.size();
            histories.addAll(list);
        }

        // No entries at all, even after earlier pages: the empty notice is shown and paging stops.
        if (histories.size() == 0) {
            emptyNoticeView.setVisibility(View.VISIBLE);
            reachedEnd = true;
        } else {
            buildTimelineItems();
            recyclerView.setVisibility(View.VISIBLE);

            if (itemCount != 0) {
                adapter.notifyItemRangeInserted(startPosition, itemCount);
            }

            adapter.notifyDataSetChanged();

            // Example: a page of 20 keeps paging open, while a page of 7, or a null list (count
            // 0), ends it.
            reachedEnd = itemCount != PAGE_SIZE_DEFAULT;
        }
    }

    public void onClickHistoryItem(View view) {
        // The tag is the TimelineItem set in onBindViewHolder; its position maps back to the
        // history entry.
        TimelineItem item = (TimelineItem) view.getTag();
        TarsHistoryDto history = histories.get(item.position);
        Intent i = new Intent(getContext(), TarsTimelineDetailActivity.class);
        i.putExtra("IS_LITE", presenter.getBusy());
        // The history travels as JSON, which the detail screen parses back with Gson; IS_LITE
        // carries the presenter's busy flag.
        i.putExtra("history", new Gson().toJson(history));
        startActivity(i);
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }

    public void onClickPlayVoiceMail(View view) {
        TimelineItem item = (TimelineItem) view.getTag();
        TarsHistoryDto history = histories.get(item.position);

        new VoiceMailPlayDialog.VoiceMailPlayDialogBuilder(getSupportFragmentManager())
                .setHistory(history)
                .show();
    }

    /**
     * Row model: entries use MAIN with all fields set, while headers use HEADER with only time,
     * which holds the day's start.
     */
    public class TimelineItem extends ListItem {

        public int position;
        public long time;
        public String callerId;
        public int mailId;
        public Date createDate;

        public TimelineItem() {
            super(ListItem.ItemType.MAIN);
        }

        public TimelineItem(ListItem.ItemType itemType, long time) {
            super(itemType);
            this.time = time;
        }
    }

    class TimelineAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private final Context context;

        public TimelineAdapter(Context context) {
            this.context = context;
        }

        /**
         * Looks up the contact under the number as normalized by PhoneNumbers; if the map is not
         * loaded yet or has no match, the formatted number is shown instead.
         */
        private String getCallerName(String phoneNumber) {
            Map<String, Contact> callerMap = historyLiveData.getValue();
            if (callerMap != null) {
                Contact caller = callerMap.get(PhoneNumbers.formatPhoneNumber(getContext(), phoneNumber));
                if (caller != null) return caller.name;
            }
            return AlveNixTextUtils.formatPhoneNumber(phoneNumber);
        }

        /**
         * Since ids equal positions, this is getItemCount() - 1, or -1 when there are no rows.
         */
        public long getLastItemId() {
            return getItemId(getItemCount() - 1);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is the ItemType ordinal returned by getItemViewType.
            if (viewType == ListItem.ItemType.HEADER.ordinal()) {
                return new HeaderViewHolder(parent);
            } else if (viewType == ListItem.ItemType.MAIN.ordinal()) {
                return new CallViewHolder(parent);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            TimelineItem item = items.get(position);
            switch (item.itemType) {
                case MAIN:
                    CallViewHolder callHolder = (CallViewHolder) holder;
                    String name = getCallerName(item.callerId);
                    callHolder.callerView.setText(name);
                    callHolder.dateView.setText(DateUtil.format2(item.createDate, "hh:mm a"));
                    // A mailId of 0 means there is no voice mail, so the play button is hidden.
                    callHolder.playButton.setVisibility(item.mailId != 0 ? View.VISIBLE : View.GONE);

                    // Both tags carry the row model that onClickHistoryItem and
                    // onClickPlayVoiceMail read back.
                    callHolder.rootView.setTag(item);
                    callHolder.playButton.setTag(item);
                    break;
                case HEADER:
                    HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                    headerHolder.dateView.setText(DateUtil.formatDate(context, item.time));
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).itemType.ordinal();
        }
    }

    class CallViewHolder extends BaseViewHolder {
        public final View rootView;
        public final TextView callerView;
        public final TextView dateView;
        public final View playButton;

        public CallViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_tars_history);
            rootView = itemView;
            callerView = (TextView) rootView.findViewById(R.id.caller);
            dateView = (TextView) itemView.findViewById(R.id.response_date);
            playButton = itemView.findViewById(R.id.play_button);
        }
    }

    class HeaderViewHolder extends BaseViewHolder {
        public final TextView dateView;

        public HeaderViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_call_log_list_header);
            dateView = (TextView) itemView.findViewById(R.id.header_date);
        }
    }

    /**
     * Static entry that lets code outside this class, such as observer objects, reach the private
     * onStatusMapChanged.
     */
    public static void refreshAdapter(TarsTimelineActivity owner, Map<String, Contact> map) {
        owner.onStatusMapChanged(map);
    }
}
