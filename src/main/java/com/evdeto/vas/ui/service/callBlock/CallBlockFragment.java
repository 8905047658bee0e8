/*
 * Shows the call-block service screen: a switch, a join date, a total count and a two-tab pager
 * holding the block list and the block history. initViews wires the views and the two child
 * fragments, and onResume asks the presenter to load everything for joined users. The presenter
 * answers through showBlockNumberList, showSelectedItems and the switch callbacks. The block list
 * is mirrored in numberItems, which openAddNumber reads to cap the list and to pass the current
 * numbers to the add screen.
 */
package com.evdeto.vas.ui.service.callBlock;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.BlockNumberDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockNumListDto;
import com.evdeto.vas.ui.service.view.ListItem;
import com.evdeto.vas.ui.service.view.TabPagerAdapter;

import java.util.ArrayList;

import app.callblock.ui.BlockNumberListView;
import app.callblock.ui.CallBlockCheckedChangeListener;
import app.callblock.ui.CallBlockDialogClickListener;
import app.callblock.ui.CallBlockViewClickListener;
import app.calllog.Contact;
import app.prefs.ServicePreferences;
import app.velteto.ServiceDetailBaseFragment;
import app.util.CompoundButtonUtil;

public class CallBlockFragment extends ServiceDetailBaseFragment<CallBlockSettingPresenter> implements BlockNumberListView, ChoiceCallBlockFragment.ChoiceCallListener, BlockHistoryFragment.HistoryListener{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private SwitchCompat switchButton;
    private TextView blockCountView;
    private View addNumberView;
    private ChoiceCallBlockFragment blockListFragment;
    private BlockHistoryFragment historyFragment;
    private Button addButton;
    private TextView totalCountView;
    /**
     * Phone numbers of the current block list, rebuilt on each showBlockNumberList call; empty
     * until the first load, or after a load that returned a null list.
     */
    private final ArrayList<Contact> numberItems = new ArrayList<>();

    /**
     * A single public instance, so the same listener object can be detached in onSwitchToggled and
     * handed back to the switch through the CompoundButtonUtil calls.
     */
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CallBlockCheckedChangeListener(this);

    // Entry points for the listener classes.
    public static void handleCheckedChange(CallBlockFragment fragment, CompoundButton buttonView, boolean isChecked) {
        fragment.onSwitchToggled(buttonView, isChecked);
    }

    /**
     * Only calls the empty ignoreDialog, so a dialog click has no further effect here.
     */
    public static void handleDialogClick(DialogInterface dialog, int which) {
        ignoreDialog(dialog, which);
    }

    public static void handleViewClick(CallBlockFragment fragment, View view) {
        fragment.openAddNumber(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_block_number, container, false);
        initViews(layout);
        return layout;
    }

    class BlockPagerAdapter extends TabPagerAdapter {
        public BlockPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // Saved pager state is not restored
        }
    }

    @Override
    protected CallBlockSettingPresenter createPresenter() {
        return new CallBlockSettingPresenter();
    }

    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        switchButton = view.findViewById(R.id.switch_btn);
        blockCountView = view.findViewById(R.id.block_count);
        addNumberView = view.findViewById(R.id.add_number);

        // Fresh child fragments are created on every initViews call, and both report back to this
        // fragment through setListener.
        blockListFragment = new ChoiceCallBlockFragment();
        historyFragment = new BlockHistoryFragment();

        blockListFragment.setListener(this);
        historyFragment.setListener(this);

        TabPagerAdapter adapter = new BlockPagerAdapter(getChildFragmentManager());
        adapter.addFragment(blockListFragment, getString(R.string.service_rejectblacklist_blacklist_title));
        adapter.addFragment(historyFragment, getString(R.string.service_rejectblacklist_history_title));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Keeps the tab indicator in step when pages are swiped, while the tab listener below
        // moves the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // The add-number control belongs to the block list tab only: position 0 shows it,
                // and position 1 (history) hides it.
                addNumberView.setVisibility(tab.getPosition()==0? View.VISIBLE:View.GONE);
            }
        });

        switchButton.setChecked(ServicePreferences.isServiceSwitchOn(naCode));
        switchButton.setEnabled(false);

        totalCountView = view.findViewById(R.id.total_count);

        addButton = view.findViewById(R.id.add_btn);
        addButton.setOnClickListener(new CallBlockViewClickListener(this));
        // Join date
        TextView joinDate = view.findViewById(R.id.join_date);
        joinDate.setText(registeredDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Users who have not joined the service skip the load, so the views keep the state
        // initViews gave them.
        if (isNotJoinedService())
            return;
        presenter.loadAll();
    }

    @Override
    public void showBlockNumberList(GetCallBlockNumListDto callBlockList) {

        // numberItems is cleared before the null check, so a null list leaves it empty while the
        // child fragment still receives the null list.
        numberItems.clear();
        blockListFragment.showNumbers(callBlockList.blockNumberList);
        totalCountView.setText(String.valueOf(callBlockList.totalCnt));

        if (callBlockList.blockNumberList == null)
            return;
        for (BlockNumberDto dto : callBlockList.blockNumberList) {
            numberItems.add(new Contact(dto.mdn));
        }
    }

    @Override
    public void onItemDeleted(int mentIdx) {
        // mentIdx is not used; each deletion just subscribes to the presenter's history
        // observable.
        presenter.historyObservable().subscribe();
    }

    @Override
    public void showCount(int count) {
        Toast.makeText(getContext(), count, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefreshRequested() {
        presenter.numberListObservable().subscribe();
    }

    @Override
    public void setAllChecked(boolean isSettingOk) {
        // On success the switch keeps the user's choice, the toast reports on or off from it, and
        // the listener detached in onSwitchToggled is reattached. On failure the switch goes back
        // to the stored preference through setCheckedQuietly.
        if (isSettingOk) {
            showToastRes(switchButton.isChecked() ? R.string.service_block_number_alarm_on : R.string.service_block_number_alarm_off, 0);
            CompoundButtonUtil.setCheckedListener(switchButton, checkedChangeListener);
        } else {
            showToastRes(R.string.service_setting_failed, 0);
            CompoundButtonUtil.setCheckedQuietly(switchButton, ServicePreferences.isServiceSwitchOn(naCode), checkedChangeListener);
        }
    }


    @Override
    public void setEditMode(boolean editMode) {
        CompoundButtonUtil.setCheckedQuietly(switchButton, editMode, checkedChangeListener);
    }

    @Override
    public void showSelectedItems(int selectedCount, ArrayList<ListItem> numbers) {
        historyFragment.showNumbers(numbers);
        if (numbers == null) return;
        // Only a non-null list updates the today count; for example, a selectedCount of 3 is
        // formatted into the today-total string.
        blockCountView.setText(getResources().getString(R.string.service_rejectblock_number_today_total, selectedCount));
    }

    @Override
    public void showEmptyView() {
        showToastRes(R.string.service_setting_failed, 0);
        // Unlike the failure branch of setAllChecked, the switch is not set back to the stored
        // preference here; only the listener is reattached.
        CompoundButtonUtil.setCheckedListener(switchButton, checkedChangeListener);
    }

    private void onSwitchToggled(CompoundButton buttonView, boolean isChecked) {
        // The switch is disabled and its listener detached before the request, so further changes
        // send no more requests until a callback reattaches the listener.
        switchButton.setEnabled(false);
        switchButton.setOnCheckedChangeListener(null);
        presenter.requestSmsAlarm(isChecked);
    }

    private void openAddNumber(View view) {
        // Caps the block list at 50 entries. With 49 numbers the add screen opens; with 50 or
        // more, the limit dialog is shown instead.
        if (numberItems.size() >= 50) {
            showConfirmDialog(getString(R.string.service_call_block_limited_number), getString(R.string.dialog_btn_confirm), CallBlockDialogClickListener.INSTANCE);
        } else {
            // The current numbers go to BlockContactActivity under addedList, together with
            // BLOCK_NUMBER as the BlockType extra.
            ArrayList<String> blocklist = new ArrayList<>();
            for (Contact contactItem : numberItems) {
                blocklist.add(contactItem.number);
            }
            Intent intent = new Intent(getContext(), BlockContactActivity.class);
            intent.putStringArrayListExtra("addedList", blocklist);
            intent.putExtra("BlockType", BlockContactActivity.BlockType.BLOCK_NUMBER);
            startActivity(intent);
        }
    }

    private static void ignoreDialog(DialogInterface unused, int alsoUnused) {
    }

}
