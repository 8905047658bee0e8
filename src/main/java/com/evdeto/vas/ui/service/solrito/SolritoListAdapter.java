/*
 * Binds SolritoContentPage items into rows whose play buttons report back through
 * OnContentPlayListener. The items arrive from the presenter grouped by month, with each content's
 * month already stamped on it, and onBindViewHolder combines that month with the day to decide
 * whether a row is today's. One Calendar field is reused for every bind. A play click travels from
 * SolritoItemClickListener through the static dispatchPlay to the private notifyPlay and on to the
 * listener.
 */
package com.evdeto.vas.ui.service.solrito;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.SolritoContent;
import com.evdeto.vas.ui.service.view.BaseViewHolder;
import com.evdeto.vas.ui.service.view.CallLogAdapter;

import java.util.Calendar;
import java.util.Locale;

import app.solrito.listeners.SolritoContentPage;

/**
 * Lists one month's Solrito entries. Each row shows the day, the text, a "today" label and a play
 * button.
 */
class SolritoListAdapter extends CallLogAdapter<SolritoContentPage> {
    private final Context context2;
    /**
     * Shared across binds: each bind overwrites only month, day and milliseconds, so the year and
     * time of day stay those from when the adapter was built.
     */
    private final Calendar calendar = Calendar.getInstance(Locale.KOREA);

    private final OnContentPlayListener listener2;

    public SolritoListAdapter(Context context, OnContentPlayListener listener) {
        context2 = context;
        listener2 = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SolritoListAdapter.ItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SolritoListAdapter.ItemViewHolder viewHolder = (SolritoListAdapter.ItemViewHolder)holder;
        SolritoContentPage contentPage = (SolritoContentPage)items.get(position);
        final SolritoContent solritoContent = contentPage.content;

        viewHolder.dayLabel.setText(context2.getString(R.string.service_solrito_basic_date_d, solritoContent.date));
        // Content months run 1 to 12 while Calendar months start at 0, e.g. month 3 with date 5
        // becomes MONTH 2, DATE 5, which is 5 March.
        calendar.set(Calendar.MONTH, solritoContent.month - 1);
        calendar.set(Calendar.DATE, solritoContent.date);
        calendar.set(Calendar.MILLISECOND, 0);

        // Today's entry is highlighted and shown in full
        if (DateUtils.isToday(calendar.getTimeInMillis())) {
            viewHolder.todayLabel.setVisibility(View.VISIBLE);
            viewHolder.contentsText.setSingleLine(false);
        } else {
            viewHolder.todayLabel.setVisibility(View.GONE);
            viewHolder.contentsText.setSingleLine(true);
        }

        viewHolder.contentsText.setText(solritoContent.contents);

        // A new listener is set on every bind so a recycled holder plays the content it now shows,
        // not its previous row's.
        viewHolder.playButton.setOnClickListener(new SolritoItemClickListener(this, solritoContent));
    }

    /**
     * The clicked view is not used; only the content reaches the listener.
     */
    private void notifyPlay(SolritoContent content, View play) {
        listener2.playContent(content);
    }

    public interface OnContentPlayListener {
        void playContent(SolritoContent solritoContent);
    }

    public static class ItemViewHolder extends BaseViewHolder {
        public final TextView dayLabel;
        public final TextView contentsText;
        public final TextView todayLabel;
        public final ImageButton playButton;

        public ItemViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_solrito_list);
            dayLabel = itemView.findViewById(R.id.solrito_days);
            todayLabel = itemView.findViewById(R.id.solrito_today);
            contentsText = itemView.findViewById(R.id.solrito_contents);
            playButton = itemView.findViewById(R.id.solrito_play);
        }
    }

    /**
     * Static entry used by SolritoItemClickListener to reach the private notifyPlay.
     */
    public static void dispatchPlay(SolritoListAdapter adapter, SolritoContent content, View view) {
        adapter.notifyPlay(content, view);
    }
}
