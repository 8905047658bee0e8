/*
 * Screen listing blocked numbers, backed by BlockNumberPresenter. onCreateView builds the list
 * with createAdapter. onResume and each successful delete call loadBlockNumbers, and the presenter
 * hands the result back to showBlockNumbers. showBlockNumbers updates the count, empty view and
 * items, and rebuilds addedNumbers. That list enforces the limit in handleAddClick and goes to the
 * add screen. Delete and row-select clicks come back from the adapter through the
 * BlockNumberListener methods. Subclasses override createAdapter and openBlockScreen to change the
 * adapter and target screen.
 */
package app.blocking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.BlockNumberDto;
import com.evdeto.vas.model.remote.dto.SelectReceiveBlockNumberListDto;
import com.evdeto.vas.ui.service.callBlock.BlockContactActivity;
import com.evdeto.vas.ui.service.callBlock.BlockSettingActivity;
import com.evdeto.vas.ui.service.view.BaseItemAdapter;
import com.evdeto.vas.ui.service.view.ExpandableRecyclerView;
import com.evdeto.vas.ui.service.view.ListItem;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseFragment;
import app.util.Logger;

public class BlockNumberFragment extends BaseFragment<BlockNumberPresenter> implements BlockNumberView, BlacklistNumberAdapter.BlockNumberListener {
    private ExpandableRecyclerView numberList;
    protected BaseItemAdapter adapter;

    private TextView emptyView;
    private TextView totalCountView;
    /**
     * Set by outside code and forwarded as the "ChoiceCallTitle" extra; it is null if never set.
     */
    public String choiceCallTitle;

    @Override
    public void onSuccess() {
        showToastRes(R.string.message_success, 0);
        // A successful delete triggers a fresh load so the list and addedNumbers match the server.
        presenter.loadBlockNumbers();
    }

    /**
     * Numbers (mdn) from the last load that had rows; it is cleared when the total is zero. It is
     * always an ArrayList, so the casts for the intent extras hold.
     */
    protected final List<String> addedNumbers;

    @Override
    protected BlockNumberPresenter createPresenter() {
        return new BlockNumberPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume picks up changes made in the screens this fragment starts.
        presenter.loadBlockNumbers();
    }

    @Override
    public void showMessageRes2(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    private void handleAddClick(View view) {
        Logger.logDebug("번호 추가 버튼 Clicked! - " + addedNumbers.size());
        // At most 50 numbers can be added.
        if (addedNumbers.size() >= 50) {
            // The dialog's button listener does nothing, and the add screen is not opened.
            showConfirmDialog(getString(R.string.service_call_block_limited_number), getString(R.string.dialog_btn_confirm), EmptyDialogClickListener.INSTANCE);
            return;
        }
        openBlockScreen();
    }

    public static void onDialogClick(DialogInterface dialogInterface, int i) {
        handleDialogClick(dialogInterface, i);
    }

    public static void onAddClick(BlockNumberFragment blockNumberFragment, View view) {
        blockNumberFragment.handleAddClick(view);
    }

    public BlockNumberFragment() {
        addedNumbers = new ArrayList<>();
    }

    private static void handleDialogClick(DialogInterface dialogInterface, int i) {
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LinearLayout inflate = (LinearLayout) layoutInflater.inflate(R.layout.fragment_list_added_number, viewGroup, false);
        numberList = (ExpandableRecyclerView) inflate.findViewById(R.id.number_list);
        emptyView = (TextView) inflate.findViewById(R.id.empty_view);
        totalCountView = (TextView) inflate.findViewById(R.id.total_count);
        // The adapter is created through the overridable hook here, so a subclass's adapter is in
        // place before any data arrives.
        adapter = createAdapter();
        numberList.setAdapter(adapter);
        inflate.findViewById(R.id.add_btn).setOnClickListener(new AddNumberClickListener(this));
        return inflate;
    }

    @Override
    public void onDeleteBlockNumber(int i) {
        presenter.deleteBlockNumber(i);
    }

    @Override
    public void showBlockNumbers(SelectReceiveBlockNumberListDto selectReceiveBlockNumberListDto) {
        // The total is shown even when it is zero.
        totalCountView.setText(String.valueOf(selectReceiveBlockNumberListDto.totalRows));
        // This early return leaves the adapter items exactly as they were.
        if (selectReceiveBlockNumberListDto.totalRows <= 0) {
            addedNumbers.clear();
            // 0 is View.VISIBLE and 8 is View.GONE: show the empty text and hide the list.
            emptyView.setVisibility(0);
            numberList.setVisibility(8);
            return;
        }
        emptyView.setVisibility(8);
        numberList.setVisibility(0);
        // With rows reported but a null list, the adapter keeps its old items while addedNumbers
        // is still cleared below.
        if (selectReceiveBlockNumberListDto.blockNumList != null) {
            for (BlockNumberDto blockNumberDto : selectReceiveBlockNumberListDto.blockNumList) {
                // Items are tagged MAIN before reaching the adapter, which decides row types by
                // itemType.
                blockNumberDto.itemType = ListItem.ItemType.MAIN;
            }
            adapter.setItems(selectReceiveBlockNumberListDto.blockNumList);
        }
        // Rebuilt from the same list; three DTOs give three numbers here, which the 50 limit then
        // counts.
        addedNumbers.clear();
        if (selectReceiveBlockNumberListDto.blockNumList != null) {
            for (BlockNumberDto blockNumberDto2 : selectReceiveBlockNumberListDto.blockNumList) {
                addedNumbers.add(blockNumberDto2.mdn);
            }
        }
    }

    public BaseItemAdapter createAdapter() {
        return new BlacklistNumberAdapter(getActivity(), this);
    }

    public void openBlockScreen() {
        Intent intent = new Intent(getContext(), BlockContactActivity.class);
        intent.putExtra("BlockType", BlockContactActivity.BlockType.CHOICE_CALL_BLOCK);
        intent.putExtra("ChoiceCallTitle", choiceCallTitle);
        intent.putStringArrayListExtra("addedList", (ArrayList<String>) addedNumbers);
        startActivity(intent);
    }

    @Override
    public void onBlockNumberSelected(BlockNumberDto blockNumberDto) {
        Intent intent = new Intent(getContext(), BlockSettingActivity.class);
        // A new DTO carries only the number, index, voice and SMS flags and mentIdx into the
        // settings screen.
        BlockNumberDto blockNumberDto2 = new BlockNumberDto(blockNumberDto.mdn);
        blockNumberDto2.blockNumberIdx = blockNumberDto.blockNumberIdx;
        blockNumberDto2.isVoiceBlockActive = blockNumberDto.isVoiceBlockActive;
        blockNumberDto2.isSmsBlockActive = blockNumberDto.isSmsBlockActive;
        blockNumberDto2.mentIdx = blockNumberDto.mentIdx;
        intent.putExtra("BlockNumberDto", blockNumberDto2);
        intent.putExtra("ChoiceCall", true);
        startActivity(intent);
    }
}
