/*
 * Reusable list of reply texts with one selected item. Row taps are pushed into the clicks
 * subject, which is consumed only while the view exists. onListItemClick records the tapped item,
 * rebinds the rows so the check follows it, and forwards it to the ItemListener. setItems may run
 * before or after the view is created, so the empty view is updated both there and in
 * onCreateView.
 */
package com.evdeto.vas.ui.service.alvenix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.ui.service.view.ListItem;
import com.galtanor.vas.R;

import java.util.ArrayList;
import java.util.List;

import app.alvenix.callback.AlveNixItem;
import app.alvenix.callback.AlveNixItemConsumer;
import app.mvp.BaseFragment;
import app.mvp.BasePresenter;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * One list of auto-reply texts. A tap checks the row and reports it to the ItemListener.
 */
public abstract class AutoReplyListFragment extends BaseFragment<BasePresenter> {

    public interface ItemListener {
        void onItemSelected(AlveNixItem item);
    }

    /**
     * A private list: setItems replaces its content instead of keeping the caller's list.
     */
    private final List<AlveNixItem> items = new ArrayList<>();
    /**
     * Row clicks are pushed here; the subscription made in onCreateView consumes them and is
     * disposed with the view.
     */
    private final PublishSubject<ListItem> clicks = PublishSubject.create();
    private final ReplyAdapter adapter = new ReplyAdapter();
    /**
     * Rows equal to this item are checked; null checks none.
     */
    private AlveNixItem selectedItem;
    private ItemListener itemListener;
    private Disposable clickSubscription;
    private View emptyView;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setItems(List<AlveNixItem> items, AlveNixItem selectedItem) {
        this.items.clear();
        // A null list leaves this list empty.
        if (items != null) {
            this.items.addAll(items);
        }
        this.selectedItem = selectedItem;
        adapter.notifyDataSetChanged();
        // Before the view exists emptyView is null and this does nothing; onCreateView repeats the
        // call.
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** Clears the check when another list made the choice. */
    public void clearSelection() {
        selectedItem = null;
        // Rebinds every row so that the previous check disappears.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_auto_reply_list, container, false);
        RecyclerView recyclerView = layout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        emptyView = layout.findViewById(R.id.empty_view);
        updateEmptyView();
        // Made once per view. The view can be destroyed and recreated, and onDestroyView disposes
        // this subscription, so clicks are not consumed twice.
        clickSubscription = clicks.subscribe(new AlveNixItemConsumer(this));
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (clickSubscription != null) {
            clickSubscription.dispose();
        }
    }

    public static void onListItemClick(AutoReplyListFragment fragment, ListItem item) {
        // The cast holds because rows only ever emit items taken from the AlveNixItem list.
        fragment.selectedItem = (AlveNixItem) item;
        fragment.adapter.notifyDataSetChanged();
        if (fragment.itemListener != null) {
            fragment.itemListener.onItemSelected(fragment.selectedItem);
        }
    }

    private class ReplyAdapter extends RecyclerView.Adapter<ReplyHolder> {
        @Override
        public ReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReplyHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_auto_reply, parent, false));
        }

        @Override
        public void onBindViewHolder(ReplyHolder holder, int position) {
            AlveNixItem item = items.get(position);
            holder.text.setText(item.label);
            // Compared with equals, so a selection that is a different object but equal still
            // checks the row.
            holder.text.setChecked(item.equals(selectedItem));
            // A new listener on each bind captures the item now shown at this position.
            holder.itemView.setOnClickListener(v -> clicks.onNext(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class ReplyHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        ReplyHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.reply_text);
        }
    }
}
