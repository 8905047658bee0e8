/*
 * Shows a subscriber's lettering configuration in three sections: basic, time-bound and
 * per-member. The user can open the editor for each section or delete the basic and time entries.
 * onResume asks the presenter to fetch the configuration, and showLetteringConfig, the view
 * callback for the result, stores it. It then resets every section to a grayed placeholder and
 * runs three single-value Rx chains whose filters decide which further handlers run. Confirming a
 * delete dialog sends a coded LetteringRequest back through the presenter.
 */
package com.evdeto.vas.ui.service.lettering;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.LetteringConfigDto;

import app.lettering.LetteringClickListener;
import app.lettering.LetteringConfigCheckPredicate;
import app.lettering.LetteringConfigFilter;
import app.lettering.LetteringConfigHandler;
import app.lettering.LetteringConfigMapper;
import app.lettering.LetteringConfigPredicate;
import app.lettering.LetteringConfigSaveCallback;
import app.lettering.LetteringDeleteClickListener;
import app.lettering.LetteringDialogCancelListener;
import app.lettering.LetteringDialogClickListener;
import app.lettering.LetteringDialogConfirmListener;
import app.lettering.LetteringDialogDismissListener;
import app.lettering.LetteringPlayClickListener;
import app.lettering.LetteringRequest;
import app.lettering.LetteringSaveClickListener;
import app.lettering.LetteringTextSaveCallback;
import app.lettering.LetteringViewClickListener;
import io.reactivex.Observable;
import app.velteto.ServiceDetailBaseFragment;
import app.util.DateUtil;

public class LetteringSettingFragment extends ServiceDetailBaseFragment<LetteringConfigPresenter> implements LetteringConfigView {

    /**
     * Bound once in onCreateView; showLetteringConfig resets every one of these views before
     * filling any of them, so nothing shown for an earlier configuration survives a new one.
     */
    private TextView basicLetteringText;
    private TextView timeLetteringText;
    private TextView individualLetteringText;
    private ImageButton basicDeleteButton;
    private TextView timeRangeText;
    private ImageButton basicButton;
    private ImageButton timeButton;
    private ImageButton individualButton;
    private ImageButton timeDeleteButton;
    private View basicRedDot;
    private View timeRedDot;

    /**
     * Last configuration passed to showLetteringConfig; it is null until the first one arrives,
     * and both delete dialogs return without showing anything while it is null.
     */
    private LetteringConfigDto letteringConfig;

    @Override
    protected LetteringConfigPresenter createPresenter() {
        return new LetteringConfigPresenter();
    }

    // Static entry points used by the filter, mapper and listener classes.
    public static String defaultContentNameOf(LetteringConfigDto letteringConfig) {
        return getDefaultContentName(letteringConfig);
    }

    public static boolean hasMembers(LetteringConfigDto letteringConfig) {
        return checkHasMembers(letteringConfig);
    }

    public static boolean hasDefaultContentName(LetteringConfigDto letteringConfig) {
        return checkDefaultContentName(letteringConfig);
    }

    public static boolean hasTimeContentName(LetteringConfigDto letteringConfig) {
        return checkTimeContentName(letteringConfig);
    }

    public static void onBasicButtonClick(LetteringSettingFragment settingFragment, View view) {
        settingFragment.openBasicContents(view);
    }

    public static void onTimeButtonClick(LetteringSettingFragment settingFragment, View view) {
        settingFragment.openTimeContents(view);
    }

    public static void onIndividualButtonClick(LetteringSettingFragment settingFragment, View view) {
        settingFragment.openPersonalActivity(view);
    }

    public static void onBasicDeleteButtonClick(LetteringSettingFragment settingFragment, View view) {
        settingFragment.showBasicDeleteDialog(view);
    }

    public static void onTimeDeleteButtonClick(LetteringSettingFragment settingFragment, View view) {
        settingFragment.showTimeDeleteDialog(view);
    }

    public static void onBasicDeleteConfirm(LetteringSettingFragment settingFragment, DialogInterface dialog, int which) {
        settingFragment.confirmBasicDelete(dialog, which);
    }

    public static void onTimeDeleteConfirm(LetteringSettingFragment settingFragment, DialogInterface dialog, int which) {
        settingFragment.confirmTimeDelete(dialog, which);
    }

    public static void onBasicDeleteCancel(DialogInterface dialog, int which) {
        ignoreBasicDeleteCancel(dialog, which);
    }

    public static void onTimeDeleteCancel(DialogInterface dialog, int which) {
        ignoreTimeDeleteCancel(dialog, which);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing name and an empty one both count as
     * absent; the configuration itself must not be null.
     */
    private static boolean checkDefaultContentName(LetteringConfigDto letteringConfig) {
        return !TextUtils.isEmpty(letteringConfig.defaultContentName);
    }

    private static boolean checkTimeContentName(LetteringConfigDto letteringConfig) {
        return !TextUtils.isEmpty(letteringConfig.timeContentName);
    }

    /**
     * Returns false for a null list as well as an empty one; the null test has to come first,
     * because calling size() on null would throw.
     */
    private static boolean checkHasMembers(LetteringConfigDto letteringConfig) {
        return letteringConfig.memberList != null && letteringConfig.memberList.size() > 0;
    }

    /**
     * Returns the raw name, which may be null or empty; hasDefaultContentName is the matching test
     * for a usable value.
     */
    private static String getDefaultContentName(LetteringConfigDto letteringConfig) {
        return letteringConfig.defaultContentName;
    }

    // Cancelling a delete dialog leaves the configuration unchanged.
    private static void ignoreTimeDeleteCancel(final DialogInterface dialog, int which) {
    }

    private static void ignoreBasicDeleteCancel(final DialogInterface dialog, int which) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Inflated with attachToRoot false because the fragment returns the view and the framework
        // adds it to the container itself.
        view = inflater.inflate(R.layout.fragment_lettering_setting, container, false);
        basicLetteringText = (TextView) view.findViewById(R.id.basic_lettering);
        timeLetteringText = (TextView) view.findViewById(R.id.time_lettering);
        individualLetteringText = (TextView) view.findViewById(R.id.individual_lettering);
        basicDeleteButton = (ImageButton) view.findViewById(R.id.basic_delete);
        timeDeleteButton = (ImageButton) view.findViewById(R.id.time_delete);
        timeRangeText = (TextView) view.findViewById(R.id.time_range);
        basicButton = (ImageButton) view.findViewById(R.id.basic_button);
        timeButton = (ImageButton) view.findViewById(R.id.time_button);
        individualButton = (ImageButton) view.findViewById(R.id.individual_button);
        basicRedDot = view.findViewById(R.id.basic_red_dot);
        timeRedDot = view.findViewById(R.id.time_red_dot);

        // Each listener is given this fragment, and all of them are created anew whenever the view
        // is recreated.
        basicButton.setOnClickListener(new LetteringPlayClickListener(this));

        timeButton.setOnClickListener(new LetteringSaveClickListener(this));

        individualButton.setOnClickListener(new LetteringViewClickListener(this));

        // The registration date is set only here, at view creation, and showLetteringConfig does
        // not refresh it.
        TextView registeredDateText = (TextView) view.findViewById(R.id.join_date);
        registeredDateText.setText(registeredDate);
        basicDeleteButton.setOnClickListener(new LetteringClickListener(this));
        timeDeleteButton.setOnClickListener(new LetteringDeleteClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the fragment, including coming back from
        // ContentsActivity or PersonalActivity, so the configuration is fetched again each time.
        // When isNotJoinedService reports true, nothing is fetched and the views keep their
        // inflated state.
        if (isNotJoinedService()) {
            return;
        }

        presenter.fetchConfig();
    }

    /**
     * Formats the count into the personal-count string and colours only its first character with
     * red_point. The span runs from 0 to 1 and is exclusive at both ends, so text inserted at
     * either edge is not coloured. The formatted string must be at least one character long, or
     * setSpan throws.
     */
    private SpannableStringBuilder formatMemberCount(int count) {
        SpannableStringBuilder value = SpannableStringBuilder
                .valueOf(getString(R.string.service_lettering_personal_count_text, count));

        ForegroundColorSpan span = new ForegroundColorSpan(getResources()
                .getColor(R.color.red_point));

        value.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return value;
    }

    private void openBasicContents(View view) {
        // Basic and time editing open the same ContentsActivity and differ only in the
        // letteringContentInfo extra: 1 here and 2 in openTimeContents.
        Intent intent = new Intent(getContext(), ContentsActivity.class);
        intent.putExtra("letteringContentInfo", 1);
        startActivity(intent);
    }

    private void openTimeContents(View view) {
        Intent intent = new Intent(getContext(), ContentsActivity.class);
        intent.putExtra("letteringContentInfo", 2);
        startActivity(intent);
    }

    private void openPersonalActivity(View view) {
        Intent intent = new Intent(getContext(), PersonalActivity.class);
        startActivity(intent);
    }

    @Override
    public void showLetteringConfig(LetteringConfigDto letteringConfig) {
        // Stored before any view work, so the delete dialogs can use this configuration from now
        // on.
        this.letteringConfig = letteringConfig;

        final int primaryColor = getResources().getColor(R.color.font_main);
        final int grayedColor = getResources().getColor(R.color.sub_grey);
        final String message = getString(R.string.my_service_no_lettering);

        // Every section is first put into its empty state: grayed no-lettering text, plus icons,
        // and hidden range text, delete buttons and dots. Anything the chains below do not
        // overwrite keeps this look.
        basicLetteringText.setText(message);
        basicLetteringText.setTextColor(grayedColor);

        timeLetteringText.setText(message);
        timeLetteringText.setTextColor(grayedColor);

        individualLetteringText.setText(message);
        individualLetteringText.setTextColor(grayedColor);

        timeRangeText.setVisibility(View.GONE);

        basicDeleteButton.setVisibility(View.GONE);
        timeDeleteButton.setVisibility(View.GONE);

        basicButton.setImageResource(R.drawable.bg_ui_button_circle_plus);
        timeButton.setImageResource(R.drawable.bg_ui_button_circle_plus);
        individualButton.setImageResource(R.drawable.bg_ui_button_circle_plus);

        basicRedDot.setVisibility(View.GONE);
        timeRedDot.setVisibility(View.GONE);

        // Each chain emits this one configuration synchronously, and at most once, only if its
        // filter accepts it. The subscribers that receive it therefore run in this order within
        // this call. Observable.just rejects null, so letteringConfig must not be null.
        Observable.just(letteringConfig)
                .filter(LetteringConfigFilter.instance)
                .map(LetteringConfigMapper.instance)
                .subscribe(new LetteringTextSaveCallback(this, primaryColor));

        Observable.just(letteringConfig)
                .filter(LetteringConfigCheckPredicate.instance)
                .subscribe(new LetteringConfigHandler(this, primaryColor));

        // Besides the emitted value, this subscriber is given the same configuration directly when
        // it is constructed.
        Observable.just(letteringConfig)
                .filter(LetteringConfigPredicate.instance)
                .subscribe(new LetteringConfigSaveCallback(this, letteringConfig, primaryColor));
    }

    private void confirmBasicDelete(DialogInterface dialog, int which) {
        // Only the request code differs between the two deletes: LCC02 here and LCC06 for the time
        // lettering.
        LetteringRequest basicDelete = new LetteringRequest("LCC02");
        presenter.requestLettering(basicDelete);
    }

    private void confirmTimeDelete(DialogInterface dialog, int which) {
        LetteringRequest timeDelete = new LetteringRequest("LCC06");
        presenter.requestLettering(timeDelete);
    }

    private void showBasicDeleteDialog(View view) {
        if (letteringConfig == null) {
            return;
        }

        // The title fills the shared delete string with the basic label; the time dialog uses the
        // same string with the time label.
        String title = getString(R.string.service_lettering_delete,
                getText(R.string.service_lettering_label_basic));

        CharSequence confirmLabel = getText(R.string.dialog_btn_confirm);
        CharSequence cancelLabel = getText(R.string.dialog_btn_cancel);
        // A listener bound to this fragment is passed next to the confirm label, and a shared
        // singleton next to the cancel label.
        showTwoButtonDialog(title,
                confirmLabel,
                new LetteringDialogDismissListener(this),
                cancelLabel,
                LetteringDialogConfirmListener.instance);
    }

    /**
     * Mirrors showBasicDeleteDialog for the time lettering, with the time label in the title and
     * its own pair of listener classes.
     */
    private void showTimeDeleteDialog(View view) {
        if (letteringConfig == null) {
            return;
        }

        String title = getString(R.string.service_lettering_delete,
                getText(R.string.service_lettering_label_time));

        CharSequence confirmLabel = getText(R.string.dialog_btn_confirm);
        CharSequence cancelLabel = getText(R.string.dialog_btn_cancel);
        showTwoButtonDialog(title,
                confirmLabel,
                new LetteringDialogClickListener(this),
                cancelLabel,
                LetteringDialogCancelListener.instance);
    }

    public static void showBasicLettering(LetteringSettingFragment settingFragment, int primaryColor, String lettering) {
        settingFragment.applyBasicLettering(primaryColor, lettering);
    }

    /**
     * Puts the basic section into its set state: primary-coloured name, visible delete button,
     * modify icon and red dot. applyTimeLettering can hide that dot again.
     */
    private void applyBasicLettering(int primaryColor, String defaultContentName) {
        basicLetteringText.setText(defaultContentName);
        basicLetteringText.setTextColor(primaryColor);

        basicDeleteButton.setVisibility(View.VISIBLE);
        basicButton.setImageResource(R.drawable.bg_ui_button_circle_modify);

        basicRedDot.setVisibility(View.VISIBLE);
    }

    public static void updateTimeLettering(LetteringSettingFragment settingFragment, int primaryColor, LetteringConfigDto letteringConfig) {
        settingFragment.applyTimeLettering(primaryColor, letteringConfig);
    }

    private void applyTimeLettering(int primaryColor, LetteringConfigDto letteringConfig) {
        timeLetteringText.setText(letteringConfig.timeContentName);
        timeLetteringText.setTextColor(primaryColor);

        timeRangeText.setVisibility(View.VISIBLE);
        // The start and end values go into the time-set string through String.valueOf, exactly as
        // they are stored in the configuration.
        timeRangeText.setText(
                getString(R.string.service_lettering_time_set,
                        String.valueOf(letteringConfig.startTime),
                        String.valueOf(letteringConfig.endTime)));

        // Outside the hour range neither dot is changed here, so the basic dot keeps whatever
        // state it already had.
        timeDeleteButton.setVisibility(View.VISIBLE);
        timeButton.setImageResource(R.drawable.bg_ui_button_circle_modify);

        // While the time lettering is active, its dot replaces the basic one.
        if (DateUtil.isNowInHourRange(letteringConfig.startTime, letteringConfig.endTime)) {
            timeRedDot.setVisibility(View.VISIBLE);
            basicRedDot.setVisibility(View.GONE);
        }
    }

    public static void updateMemberLettering(LetteringSettingFragment settingFragment, LetteringConfigDto letteringConfig, int primaryColor, LetteringConfigDto emittedConfig) {
        settingFragment.applyMemberLettering(letteringConfig, primaryColor, emittedConfig);
    }

    private void applyMemberLettering(LetteringConfigDto letteringConfig, int primaryColor, LetteringConfigDto emittedConfig) {
        // The count comes from the letteringConfig argument, and its memberList must be non-null
        // here, or size() throws.
        int memberCount = letteringConfig.memberList.size();

        // A count such as 3 goes through formatMemberCount, which colours the first character of
        // the formatted text.
        individualLetteringText.setText(formatMemberCount(memberCount));
        individualLetteringText.setTextColor(primaryColor);
        individualButton.setImageResource(R.drawable.bg_ui_button_circle_modify);
    }

}
