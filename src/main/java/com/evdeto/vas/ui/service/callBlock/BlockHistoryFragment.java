/*
 * Shows the block history in a CallLogAdapter inside an ExpandableRecyclerView and routes row
 * actions. Delete goes to BlockHistoryPresenter, while call and message open the dialer or a
 * message composer. showNumbers may arrive before onCreateView; in that case the list is parked in
 * earlyItems and replayed once the views exist. refreshList toasts success and tells the
 * HistoryListener how many rows remain.
 */
package com.evdeto.vas.ui.service.callBlock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.ExpandableRecyclerView;
import com.evdeto.vas.ui.service.view.ListItem;

import java.util.ArrayList;

import callblock.BlockHistoryPresenter;
import app.callblock.ui.BlockListView;
import calllog.adapter.CallLogAdapter;
import app.mvp.BaseFragment;

@SuppressLint("ValidFragment")
public class BlockHistoryFragment extends BaseFragment<BlockHistoryPresenter> implements CallLogAdapter.CallActionListener, BlockListView {
    private ExpandableRecyclerView blockNumberList;
    private TextView emptyView;
    /**
     * Optional; refreshList skips the notice when it is null.
     */
    private HistoryListener listener;

    private CallLogAdapter adapter;
    private ArrayList<ListItem> earlyItems; // an answer that came before the view

    @Override
    protected BlockHistoryPresenter createPresenter() {
        return new BlockHistoryPresenter(getContext());
    }

    /**
     * emptyView serves as the sign that onCreateView has run. A second early call overwrites the
     * first, so only the latest list is kept. A null list shows the empty text and leaves the
     * adapter untouched.
     */
    public void showNumbers(ArrayList<ListItem> items) {
        if (emptyView == null) {
            earlyItems = items;
            return;
        }
        // The empty text shows for a null or empty list and is hidden otherwise.
        emptyView.setVisibility((items != null && !items.isEmpty()) ? View.GONE : View.VISIBLE);
        if (adapter != null && items != null) {
            adapter.setItems(items);
        }
    }


    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void deleteItem(int position) {
        // The adapter's row position goes straight to the presenter; this fragment does not change
        // the list itself.
        presenter.deleteBlockNumber(position);
    }

    @Override
    public void showMessage(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void dialNumber(String number) {
        // A tel: URI with ACTION_DIAL fills in the dialer without placing the call.
        Uri uri = Uri.parse("tel:" + number);
        startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    @Override
    public void sendMessage(String number) {
        Uri uri = Uri.parse("sms:" + number);
        // An sms: URI with ACTION_SENDTO opens a composer addressed to the number.
        startActivity(new Intent(Intent.ACTION_SENDTO, uri));
    }

    @Override
    public void refreshList() {
        showToastRes(R.string.message_success, Toast.LENGTH_SHORT);
        // Reports the adapter's count minus one, so a count of 5 gives 4. adapter is created in
        // onCreateView, so this relies on the view having been built.
        int items = adapter.getDataCount() - 1;
        if (listener != null) {
            listener.onItemDeleted(items);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.fragment_list_number, container, false);

        blockNumberList = layout.findViewById(R.id.block_number_list);
        adapter = new CallLogAdapter(getContext(), this);
        blockNumberList.setAdapter(adapter);
        emptyView = layout.findViewById(R.id.empty_view);
        emptyView.setText(R.string.service_block_history_non);
        // Replays a list that came before the view, then clears it so it is not applied twice.
        if (earlyItems != null) {
            showNumbers(earlyItems);
            earlyItems = null;
        }

        return layout;
    }

    interface HistoryListener {
        void onItemDeleted(int items);
    }
}
