/*
 * Lets the user enter a six-character agency code (a letter, then digits), look it up through the
 * presenter, and confirm it. Each edit clears the shown name and error and disables confirm; at
 * exactly six characters it either shows a format error or enables confirm. A keyboard submit
 * validates the code, locks the editor and asks the presenter for agency info. The presenter
 * answers with showAgencyInfo (shows the name, re-enables confirm) or showAgencyMessage (shows an
 * error); either one unlocks the editor. Confirm sends a valid code to the presenter and always
 * finishes the activity.
 */
package com.evdeto.vas.ui.globalmenu;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.AgencyInfoDto;
import com.evdeto.vas.ui.BaseActivity;

import analytics.Analytics;
import com.evdeto.vas.ui.service.serviceinfo.TextWatcherAdapter;
import app.globalmenu.callbacks.RecommendAgencyClickListener;
import app.globalmenu.callbacks.RecommendAgencyEditorActionListener;
import app.util.DeviceInfo;

public class RecommendAgencyActivity extends BaseActivity<AgencyInfoPresenter> implements AgencyInfoView {
    private EditText agencyEditor;
    private Button confirmButton;

    public RecommendAgencyActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recommend_agency);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        agencyEditor = findViewById(R.id.agency_editor);
        confirmButton = findViewById(R.id.btn_confirm);

        agencyEditor.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit starts from a blank state, so a name or error from an earlier code
                // never stays next to changed text.
                RecommendAgencyActivity.this.setConfirmEnabled(false);
                RecommendAgencyActivity.this.showError("");
                RecommendAgencyActivity.this.showAgencyName("");

                // Only a length of exactly 6 is judged; shorter or longer text keeps confirm
                // disabled with no error. Example: "A12345" enables confirm, and "123456" shows
                // the format error.
                if (s.length() == 6) {
                    if (!isValidAgencyCode(s)) {
                        RecommendAgencyActivity.this.showError(getText(R.string.global_menu_invalid_agency_id_format));
                    } else {
                        RecommendAgencyActivity.this.setConfirmEnabled(true);
                    }
                }
            }
        });

        agencyEditor.setOnEditorActionListener(new RecommendAgencyEditorActionListener(this));
        confirmButton.setOnClickListener(new RecommendAgencyClickListener(this));

        Analytics.getInstance().logScreen("\uac00\uc785\ub300\ub9ac\uc810");
    }

    @Override
    protected AgencyInfoPresenter createPresenter() {
        return new AgencyInfoPresenter();
    }

    /**
     * Static entry point into the private onEditorAction, with the activity passed explicitly.
     */
    public static boolean handleEditorAction(RecommendAgencyActivity activity, TextView textView, int actionId, KeyEvent event) {
        return activity.onEditorAction(textView, actionId, event);
    }

    public static void handleConfirmClick(RecommendAgencyActivity activity, View view) {
        activity.onConfirmClick(view);
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Any other action returns false, so it is reported as not handled.
        if (DeviceInfo.isSubmitAction(actionId)) {
            String codeSeq = agencyEditor.getText().toString();
            if (!isValidAgencyCode(codeSeq)) {
                showError(getText(R.string.global_menu_invalid_agency_id_format));
                return false;
            }

            // The editor stays locked until showAgencyInfo or showAgencyMessage, which both
            // re-enable it.
            setEditorEnabled(false);
            presenter.loadAgencyInfo(codeSeq);

            return true;
        }
        return false;
    }

    private void onConfirmClick(View view) {
        String codeSeq = agencyEditor.getText().toString();

        confirmAgencyCode(codeSeq);
    }

    private void confirmAgencyCode(String codeSeq) {
        // An invalid code skips the presenter call, but the activity finishes either way.
        if (isValidAgencyCode(codeSeq)) {
            setConfirmEnabled(false);

            presenter.clearAgency(codeSeq);
        }

        finish();
    }

    @Override
    public void showAgencyInfo(AgencyInfoDto info) {
        // info is dereferenced directly, so the presenter must pass a non-null object.
        showAgencyName(info.agencyName);
        setConfirmEnabled(true);
        setEditorEnabled(true);
        showError("");
    }

    @Override
    public void showAgencyMessage(String message) {
        showError(message);
        setEditorEnabled(true);
    }

    // a letter followed by digits, six characters in total
    private boolean isValidAgencyCode(CharSequence codeSeq) {
        // With the length fixed at 6 and one leading letter, the regex allows exactly five digits.
        // Example: "a12345" passes, while "ab1234" and "A1234" fail.
        return codeSeq.length() == 6 && codeSeq.toString().matches("[a-zA-Z][0-9]+");
    }

    private void setEditorEnabled(boolean enabled) {
        agencyEditor.setEnabled(enabled);
    }

    private void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    private void showError(CharSequence message) {
        TextView errorView = findViewById(R.id.error);
        errorView.setText(message);
    }

    private void showAgencyName(CharSequence name) {
        TextView nameView = findViewById(R.id.agency_name);
        nameView.setText(name);
    }
}
