/*
 * Shows the block history for the code held in serviceCode, using a CallLogAdapter inside an
 * expandable recycler view, and swaps in an empty-state text when there is nothing to show. Each
 * onResume asks the presenter to reload, and the presenter answers through showBlockHistory or
 * showMessageRes3. Deletes from the adapter go back to the presenter with the same code, and dial
 * and message actions open the system apps through intents.
 */
package app.blocking;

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
import app.mvp.BaseFragment;
import calllog.adapter.CallLogAdapter;

import java.util.List;

public class BlockNumberListFragment extends BaseFragment<BlockHistoryPresenter>
        implements BlockHistoryView, CallLogAdapter.CallActionListener {
    private ExpandableRecyclerView recyclerView;
    private TextView emptyView;
    private CallLogAdapter adapter;

    /**
     * Sent with every load and delete request, so changing it changes which service's history is
     * listed.
     */
    public String serviceCode = "BWLTC00";

    @Override
    protected BlockHistoryPresenter createPresenter() {
        return new BlockHistoryPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_list_number, container, false);
        recyclerView = (ExpandableRecyclerView) rootView.findViewById(R.id.block_number_list);
        // The fragment itself is the adapter's CallActionListener and receives its delete, dial
        // and message actions.
        adapter = new CallLogAdapter(requireActivity(), this);
        emptyView = (TextView) rootView.findViewById(R.id.empty_view);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen returns to the foreground.
        presenter.loadHistory(serviceCode);
    }

    @Override
    public void showBlockHistory(List<ListItem> listItems) {
        if (listItems != null && listItems.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // With a null or empty list the adapter keeps its old items; only the visibility swap
            // hides them.
            adapter.setItems(listItems);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteItem(int blockNumberIdx) {
        presenter.deleteHistoryEntry(blockNumberIdx, serviceCode);
    }

    @Override
    public void dialNumber(String number) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    @Override
    public void sendMessage(String number) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + number)));
    }

    @Override
    public void showMessageRes3(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
