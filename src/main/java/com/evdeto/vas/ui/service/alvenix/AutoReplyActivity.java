/*
 * Three tabs share one selection state. onReplyItemSelected and onDefaultReplySelected set
 * selectedItem and uncheck the opposite list, and onReplyTextChanged keeps customText up to date.
 * onCreate wires the listeners and tabs, then asks the presenter for the reply lists; these arrive
 * in showReplies and preselect the reply in use. Confirm sends either the trimmed custom text or
 * the selected item, and a successful save closes the screen with RESULT_OK.
 */
package com.evdeto.vas.ui.service.alvenix;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.evdeto.vas.model.remote.dto.AlveNixListDto;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.service.view.TabPagerAdapter;
import com.galtanor.vas.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.alvenix.callback.AlveNixEmptyFragment;
import app.alvenix.callback.AlveNixItem;
import app.alvenix.callback.AlveNixPlaceholderFragment;
import app.alvenix.callback.AutoReplyClickListener;
import app.alvenix.callback.AutoReplyItemListener;
import app.alvenix.callback.AutoReplyItemSelectListener;
import app.alvenix.callback.AutoReplyTextListener;
import app.alvenix.callback.AutoReplyViewClickListener;
import app.alvenix.callback.DialogDismissListener;

/**
 * Chooses the AlveNix auto reply: a recommended text, one of the user's registered texts, or a new
 * custom text. The confirm button saves the choice and closes the screen.
 */
public class AutoReplyActivity extends BaseActivity<AlveNixPresenter> implements AutoReplyView {
    /**
     * Index of the custom tab. It is the third fragment added to the adapter, so reordering the
     * addFragment calls means changing this value.
     */
    private static final int PAGE_CUSTOM = 2;

    /**
     * Created with the activity so that listeners can be attached before the pager creates the
     * fragments' views.
     */
    private final AutoReplyListFragment recommendFragment = new AlveNixPlaceholderFragment();
    private final AutoReplyListFragment registeredFragment = new AlveNixEmptyFragment();
    private final AutoReplyCustomFragment customFragment = new AutoReplyCustomFragment();
    private ViewPager viewPager;
    private AlveNixItem selectedItem;
    /**
     * Null until the custom page first reports text; the confirm check treats null as empty.
     */
    private String customText;

    @Override
    protected AlveNixPresenter createPresenter() {
        return new AlveNixPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_reply);

        recommendFragment.setItemListener(new AutoReplyItemSelectListener(this));
        registeredFragment.setItemListener(new AutoReplyItemListener(this));
        customFragment.setTextChangeListener(new AutoReplyTextListener(this));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(recommendFragment, getString(R.string.service_alvenix_reply_recommend));
        adapter.addFragment(registeredFragment, getString(R.string.service_alvenix_reply_registered));
        adapter.addFragment(customFragment, getString(R.string.service_alvenix_reply_custom));
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);

        findViewById(R.id.confirm_button).setOnClickListener(new AutoReplyClickListener(this));
        findViewById(R.id.close_button).setOnClickListener(new AutoReplyViewClickListener(this));

        presenter.loadReplies();
    }

    @Override
    public void showReplies(AlveNixListDto replies) {
        // Without a response the lists stay empty and nothing is preselected.
        if (replies == null) {
            return;
        }
        List<AlveNixItem> recommended = toItems(replies.recommendMentList);
        List<AlveNixItem> registered = toItems(replies.registMentList);
        // The reply in use, built only when the server sends its index. Both lists get it, so
        // whichever list holds an equal item shows it checked, and confirming without a new tap
        // sends it again.
        AlveNixItem current = replies.currentIndex == null ? null : new AlveNixItem(replies.currentIndex, replies.currentMent);
        recommendFragment.setItems(recommended, current);
        registeredFragment.setItems(registered, current);
        selectedItem = current;
    }

    private static List<AlveNixItem> toItems(List<AlveNixListDto.Ment> ments) {
        // A null list becomes an empty one, which makes the list fragment show its empty view.
        List<AlveNixItem> items = new ArrayList<>();
        if (ments != null) {
            for (AlveNixListDto.Ment ment : ments) {
                items.add(new AlveNixItem(ment.index, ment.ment));
            }
        }
        return items;
    }

    @Override
    public void onReplySaved(String reply) {
        Toast.makeText(this, R.string.service_setting_success, Toast.LENGTH_SHORT).show();
        // RESULT_OK tells a caller that started this screen for a result that the reply changed;
        // AlveNixSettingFragment itself reloads on resume.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onReplySaveFailed() {
        // The screen stays open with the choice intact, so confirm can be tried again.
        showConfirmDialog(getString(R.string.service_setting_failed), getString(R.string.dialog_btn_confirm), DialogDismissListener.INSTANCE);
    }

    /** Confirm: the custom page saves its text, the list pages the checked reply. */
    public static void onAutoReplyClick(AutoReplyActivity activity, View view) {
        if (activity.viewPager.getCurrentItem() == PAGE_CUSTOM) {
            // Rejects null, empty and whitespace-only text; "  hi " passes and is sent as "hi".
            if (TextUtils.isEmpty(activity.customText) || TextUtils.getTrimmedLength(activity.customText) == 0) {
                Toast.makeText(activity, R.string.service_alvenix_reply_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            activity.presenter.addReply(activity.customText.trim());
        } else if (activity.selectedItem != null) {
            // Reached on either list tab: the last choice from either list is sent, whichever tab
            // is showing. With no choice, the tap does nothing.
            activity.presenter.selectReply(activity.selectedItem.index, activity.selectedItem.label);
        }
    }

    /** Close button. */
    public static void onAutoReplyViewClick(AutoReplyActivity activity, View view) {
        activity.finish();
    }

    public static void onReplyItemSelected(AutoReplyActivity activity, AlveNixItem item) {
        activity.selectedItem = item;
        // Only one row across the two lists stays checked.
        activity.recommendFragment.clearSelection();
    }

    public static void onDefaultReplySelected(AutoReplyActivity activity, AlveNixItem item) {
        activity.selectedItem = item;
        // Mirror of onReplyItemSelected: here the registered list loses its check.
        activity.registeredFragment.clearSelection();
    }

    public static void onReplyTextChanged(AutoReplyActivity activity, String text) {
        activity.customText = text;
    }

    public static void onDialogDismissClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
