/*
 * Shows choice-call block numbers in a BlockNumberAdapter and acts as that adapter's listener. A
 * delete sends the entry's index to BlockNumberPresenter, and an open launches
 * BlockSettingActivity to edit the entry. Lists that reach showNumbers before the view exists are
 * held in earlyItems and applied in onCreateView. closeView asks the ChoiceCallListener to refresh
 * and then toasts success.
 */
package com.evdeto.vas.ui.service.callBlock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.BlockNumberDto;
import com.evdeto.vas.ui.service.view.ExpandableRecyclerView;

import java.util.List;

import app.callblock.ui.BlockNumberPresenter;
import app.callblock.ui.MessageView;
import app.mvp.BaseFragment;

@SuppressLint("ValidFragment")
public class ChoiceCallBlockFragment extends BaseFragment<BlockNumberPresenter> implements BlockNumberAdapter.BlockNumberListener, MessageView {
    private ExpandableRecyclerView blockNumberList;
    private TextView emptyView;

    /**
     * Optional; closeView skips the refresh when it is null.
     */
    private ChoiceCallListener listener;

    private BlockNumberAdapter adapter;
    private List<BlockNumberDto> earlyItems; // an answer that came before the view

    @Override
    protected BlockNumberPresenter createPresenter() {
        return new BlockNumberPresenter(getContext());
    }

    /**
     * Same early-list handling as BlockHistoryFragment: a null emptyView means there is no view
     * yet, and only the latest early list is kept.
     */
    public void showNumbers(List<BlockNumberDto> items) {
        if (emptyView == null) {
            earlyItems = items;
            return;
        }
        emptyView.setVisibility((items != null && !items.isEmpty()) ? View.GONE : View.VISIBLE);
        if (adapter != null && items != null) {
            adapter.setItems(items);
        }
    }

    public void setListener(ChoiceCallListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRemoveRequested(int index) {
        // Receives blockNumberIdx from BlockNumberAdapter, not a row position; the adapter removes
        // the row right after this returns.
        presenter.requestBlockNumber(index);
    }

    @Override
    public void showMessage(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void closeView() {
        if (listener != null) {
            listener.onRefreshRequested();
        }
        // The success toast is shown even when no listener is set.
        showMessage(getString(R.string.message_success));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_list_number, container, false);

        blockNumberList = layout.findViewById(R.id.block_number_list);
        // getContext() is the hosting activity, which BlockNumberAdapter casts to LifecycleOwner.
        adapter = new BlockNumberAdapter(getContext(), this);
        blockNumberList.setAdapter(adapter);
        emptyView = layout.findViewById(R.id.empty_view);
        emptyView.setText(R.string.service_choicecall_blacklist_non);
        if (earlyItems != null) {
            showNumbers(earlyItems);
            earlyItems = null;
        }


        return layout;
    }

    @Override
    public void onOpenRequested(BlockNumberDto blockNumber) {
        Intent intent = new Intent(getContext(), BlockSettingActivity.class);
        intent.putExtra("BlockNumberDto", blockNumber);
        // Sends only the DTO, so BlockSettingActivity opens in edit mode with isChoiceCall false.
        // The result for request code 1 is delivered back to this fragment.
        startActivityForResult(intent, 1);
    }


    interface ChoiceCallListener {
        void onRefreshRequested();
    }
}
