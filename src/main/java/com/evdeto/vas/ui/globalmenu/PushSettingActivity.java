/*
 * Shows two push-notification switches, marketing ("PTC01") and service ("PTC02"), whose states
 * come from the presenter and whose changes are sent back to it. Both switches start unclickable.
 * showConfigActive sets a switch's reported state, attaches its listener and unlocks it. A user
 * toggle calls updatePushSetting, which locks the switch until showTimestamp (result toast) or
 * showConfigUpdateFailure (reverts the toggle) unlocks it. The marketing row is hidden unless
 * stored terms "TTC04" exist and their code is in the stored terms code list; otherwise the row's
 * terms label is turned into a link.
 */
package com.evdeto.vas.ui.globalmenu;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.widget.VasMenu;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import analytics.Analytics;
import app.globalmenu.callbacks.PushSettingCheckedListener;
import app.globalmenu.callbacks.PushSettingLinkTransform;
import app.globalmenu.callbacks.ServicePushCheckedListener;
import app.prefs.AppPreferences;
import app.util.DateUtil;

public class PushSettingActivity extends BaseActivity<PushConfigPresenter> implements PushConfigView {
    /**
     * One listener per category; listenerFor picks the right one by category code.
     */
    private final CompoundButton.OnCheckedChangeListener marketingListener;
    private final CompoundButton.OnCheckedChangeListener serviceListener;

    private SwitchCompat marketingSwitch;
    private SwitchCompat serviceSwitch;

    public PushSettingActivity() {
        // The listeners are kept as fields so showConfigUpdateFailure can detach and re-attach the same
        // instances.
        this.marketingListener = new PushSettingCheckedListener(this);
        this.serviceListener = new ServicePushCheckedListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_push_setting);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initMenus();
        loadPushSettings();

        Analytics.getInstance().logScreen("push\uc124\uc815");
        Analytics.getInstance().setCurrentScreen(this, "push\uc124\uc815");
    }

    @Override
    protected PushConfigPresenter createPresenter() {
        return new PushConfigPresenter();
    }

    private void initMenus() {
        VasMenu marketingMenu = findViewById(R.id.menu_marketing_push_setting);
        marketingSwitch = marketingMenu.findViewById(R.id.switch_btn);
        // Kept unclickable until showConfigActive reports the current state, so the user cannot
        // toggle a value that is not yet known.
        marketingSwitch.setClickable(false);

        TextView termLinkView = marketingMenu.findViewById(R.id.terms_link);
        termLinkView.setLinkTextColor(getResources().getColor(R.color.font_main));
        //noinspection HardCodedStringLiteral
        String pattern = termLinkView.getText().toString().replaceAll("[\\[\\]]", "");
        TermsInfoDto termsInfo = AppPreferences.getTermsInfo("TTC04");
        List<String> allTerms = AppPreferences.getTermsUrlCodeList();
        boolean matchedCodePresent = false;
        // The row stays visible only when termsInfo.code equals one of the stored codes; a null
        // list or null terms info leaves the flag false.
        if (allTerms != null && termsInfo != null) {
            for (String code : allTerms) {
                if (code.equals(termsInfo.code)) {
                    matchedCodePresent = true;
                    break;
                }
            }
        }

        if (termsInfo == null || !matchedCodePresent) {
            marketingMenu.setVisibility(View.GONE);
        } else {
            String link = TermsDetailActivity.buildTermsLink(getContext(), termsInfo.title, termsInfo.url, null);

            // Linkify uses link as the scheme and prefixes it to whatever the transform filter
            // returns for each match of the pattern.
            Linkify.addLinks(termLinkView, Pattern.compile(pattern), link, null,
                    PushSettingLinkTransform.INSTANCE);
        }

        VasMenu serviceMenu = findViewById(R.id.menu_service_push_setting);
        serviceSwitch = serviceMenu.findViewById(R.id.switch_btn);
        serviceSwitch.setClickable(false);
    }

    public static void handleMarketingChange(PushSettingActivity activity, CompoundButton compoundButton, boolean checked) {
        activity.onMarketingChanged(compoundButton, checked);
    }

    public static void handleServiceChange(PushSettingActivity activity, CompoundButton compoundButton, boolean checked) {
        activity.onServiceChanged(compoundButton, checked);
    }

    public static String transformLinkMatch(Matcher matcher, String url) {
        return emptyLinkReplacement(matcher, url);
    }

    /**
     * Returns an empty string for every match whatever the arguments; as a Linkify transform
     * result, this would make the produced URL equal to the scheme alone.
     */
    private static String emptyLinkReplacement(Matcher matcher, String url) {
        return "";
    }

    private void showPushResultToast(String category, Date dateTime) {
        int resId;
        SwitchCompat pushSwitch = switchFor(category);
        // The switch has already changed when this runs, so its checked state says whether the
        // user accepted or refused. Example: "PTC01" checked gives the accept message with the
        // advertisement label and the date formatted as yyyy.MM.dd.
        if (pushSwitch.isChecked()) {
            resId = R.string.toast_msg_accept_push_event;
        } else {
            resId = R.string.toast_msg_deny_push_event;
        }

        String pushType = getString(category.equals("PTC01") ? R.string.push_advertisement : R.string.push_service);

        String date = DateUtil.format2(dateTime, "yyyy.MM.dd");
        showToast(getString(resId, pushType, date), Toast.LENGTH_SHORT);
    }

    @Override
    public void showConfigActive(String category, boolean active) {
        // The container is revealed on the first reported state.
        findViewById(R.id.container).setVisibility(View.VISIBLE);

        SwitchCompat pushSwitch = switchFor(category);
        // On the first call no listener is attached yet, so applying the reported state does not
        // send an update back to the presenter.
        pushSwitch.setChecked(active);
        pushSwitch.setOnCheckedChangeListener(listenerFor(category));
        pushSwitch.setClickable(true);
    }

    @Override
    public void showConfigUpdateFailure(String category) {
        SwitchCompat pushSwitch = switchFor(category);
        // The listener is detached while the switch is flipped back to its previous state, so the
        // revert is not sent as a new update; the same instance is then re-attached.
        pushSwitch.setOnCheckedChangeListener(null);
        pushSwitch.toggle();
        pushSwitch.setOnCheckedChangeListener(listenerFor(category));
        pushSwitch.setClickable(true);
    }

    @Override
    public void showTimestamp(String category, Date dateTime) {
        showPushResultToast(category, dateTime);
        // Success unlocks the switch that updatePushSetting locked.
        switchFor(category).setClickable(true);
    }

    private void loadPushSettings() {
        presenter.loadConfigs();
    }

    private void onServiceChanged(CompoundButton compoundButton, boolean checked) {
        updatePushSetting("PTC02", checked);
    }

    private void onMarketingChanged(CompoundButton compoundButton, boolean checked) {
        updatePushSetting("PTC01", checked);
    }

    private void updatePushSetting(String category, boolean active) {
        presenter.updateConfig(category, active);
        // The switch is locked until the presenter answers through showConfigUpdateFailure or showTimestamp,
        // so updates cannot overlap.
        switchFor(category).setClickable(false);
    }

    private CompoundButton.OnCheckedChangeListener listenerFor(String category) {
        // Any category other than "PTC01" maps to the service listener, and switchFor below
        // follows the same rule.
        return category.equals("PTC01") ? marketingListener : serviceListener;
    }

    private SwitchCompat switchFor(String category) {
        return category.equals("PTC01") ? marketingSwitch : serviceSwitch;
    }

}
