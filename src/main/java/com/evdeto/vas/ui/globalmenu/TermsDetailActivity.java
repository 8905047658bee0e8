/*
 * Shows one terms document in a WebView and, when a terms code is given, lets the user switch
 * between agreeing and disagreeing. Its input is a deep-link URI whose title, url and terms_code
 * query parameters are written by buildTermsUri and read back in onCreate. loadUrl starts the page
 * and posts message 1 to timeoutHandler with a 10-second delay; onPageFinished removes it, and if
 * it is handled first, handleTimeout stops loading and shows the timeout view. With a terms code,
 * showAgreement receives the stored choice, onAgreeClick requests its opposite, and
 * showAgreementDate or showAgreementMessage completes the exchange.
 */
package com.evdeto.vas.ui.globalmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.BaseActivity;

import java.util.Date;

import app.globalmenu.callbacks.TermsDetailCheckedChangeListener;
import app.globalmenu.callbacks.TermsDetailDialogDismissListener;
import app.globalmenu.callbacks.TermsDetailMessageCallback;
import app.globalmenu.callbacks.TermsDetailViewClickListener;
import app.util.DateUtil;
import app.util.Logger;
import app.util.WeakCallbackHandler;

/**
 * 약관 상세
 */
public class TermsDetailActivity extends BaseActivity<TermsPresenter> implements TermsView {

    private final Handler.Callback handlerCallback = new TermsDetailMessageCallback(this);
    /**
     * Carries the load-timeout message 1, posted by loadUrl and removed by onPageFinished.
     */
    private final WeakCallbackHandler timeoutHandler = new WeakCallbackHandler(handlerCallback);
    /**
     * Agreement state set by showAgreement and flipped by showAgreementDate; onAgreeClick requests
     * its opposite and updateButtonState compares the selected radio against it.
     */
    private boolean agreed;
    private View agreementControl;
    private RadioGroup radioGroup;
    private RadioButton agreeRadio;
    private RadioButton disagreeRadio;
    private Button changeButton;
    private String url;

    public static String buildTermsLink(Context context, String title, String url, String termsCode) {
        return buildTermsUri(context, title, url, termsCode).toString();
    }

    /**
     * Scheme, host and path come from string resources, and each null argument is left out, so
     * onCreate reads it back as null. For example title "A", url null and termsCode "T" give the
     * query title=A&terms_code=T.
     */
    private static Uri buildTermsUri(Context context, String title, String url, String termsCode) {
        Uri.Builder builder = new Uri.Builder().scheme(context.getString(R.string.deep_link_scheme_app))
                .authority(context.getString(R.string.deep_link_host_internal))
                .path(context.getString(R.string.deep_link_path_terms));
        if (title != null) {
            builder.appendQueryParameter("title", title);
        }
        if (url != null) {
            builder.appendQueryParameter("url", url);
        }
        if (termsCode != null) {
            builder.appendQueryParameter("terms_code", termsCode);
        }
        return builder.build();
    }

    private boolean handleTimeout(Message message) {
        // Only message 1 is consumed by returning true; false leaves any other message to the
        // Handler's own processing.
        if (message.what == 1) {
            Logger.logWarning(tag, "!! Timeout");
            WebView webView = findViewById(R.id.web_view);
            webView.stopLoading();
            showTimeoutView();
            return true;
        }
        return false;
    }

    private void onRadioChecked(RadioGroup group, int checkedId) {
        updateButtonState(checkedId);
    }

    private void onAgreeClick(String termsCode, View v) {
        agreeRadio.setClickable(false);
        disagreeRadio.setClickable(false);
        // Radios and button stay unclickable while the change is pending; showAgreementMessage
        // makes them clickable again and showAgreementDate finishes the activity. With agreed
        // true, false is sent.
        presenter.requestTermsUpdate(termsCode, !agreed);
        changeButton.setClickable(false);
    }

    private static void onDialogDismiss(DialogInterface dialog, int which) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl(String url) {
        // The field is set before the null check, so it becomes null too when no URL is given; in
        // that case no client, settings or timeout are set up.
        this.url = url;
        if (url == null) {
            Logger.logWarning(tag, " !! null: URL");
            return;
        }
        Logger.logDebug(tag, "로딩: " + this.url);

        WebView webView = findViewById(R.id.web_view);
        // setWebContentsDebuggingEnabled exists only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                clearScreen();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingOverlay();
                // Cancels the pending timeout so it cannot replace a page that did load.
                timeoutHandler.removeMessages(1);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Logger.logWarning(tag, "!! 로딩 실패: " + TermsDetailActivity.this.url);
                hideLoadingOverlay();
                showTimeoutView();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation the page starts is sent out as an ACTION_VIEW intent, and
                // returning true keeps the WebView from loading it, so only the first URL is shown
                // here.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(url);

        // 타임아웃 처리. 로딩 성공/실패가 리턴되지 않으면 타임아웃으로 처리.
        timeoutHandler.sendEmptyMessageDelayed(1, 10000L);
    }

    private void updateButtonState(int checkedId) {
        boolean agree = (checkedId == R.id.radio_btn_agree);
        // The button is enabled only when the selected radio differs from the stored choice: with
        // agreed true, checking disagree enables it and checking agree again disables it.
        changeButton.setEnabled(agree != agreed);
    }

    private void showTimeoutView() {
        findViewById(R.id.web_view).setVisibility(View.GONE);
        findViewById(R.id.change_agreement_control).setVisibility(View.GONE);
        findViewById(R.id.change_button).setVisibility(View.GONE);
        findViewById(R.id.alert_timeout).setVisibility(View.VISIBLE);
    }

    public static void bridgeOnRadioChecked(TermsDetailActivity activity, RadioGroup group, int checkedId) {
        activity.onRadioChecked(group, checkedId);
    }

    public static boolean bridgeHandleTimeout(TermsDetailActivity activity, Message message) {
        return activity.handleTimeout(message);
    }

    public static void bridgeOnDialogDismiss(DialogInterface dialog, int which) {
        onDialogDismiss(dialog, which);
    }

    public static void bridgeOnAgreeClick(TermsDetailActivity activity, String termsCode, View v) {
        activity.onAgreeClick(termsCode, v);
    }

    @Override
    protected TermsPresenter createPresenter() {
        return new TermsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Uri uri = getIntent().getData();
        // getData must be non-null, as with an intent from createTermsIntent; a missing parameter
        // comes back as null.
        String title = uri.getQueryParameter("title");
        String url = uri.getQueryParameter("url");
        String termsCode = uri.getQueryParameter("terms_code");
        if (title != null) {
            setTitle(title);
        }
        loadUrl(url);

        agreementControl = findViewById(R.id.change_agreement_control);
        radioGroup = findViewById(R.id.radio_group);
        agreeRadio = findViewById(R.id.radio_btn_agree);
        disagreeRadio = findViewById(R.id.radio_btn_disagree);
        changeButton = findViewById(R.id.change_button);
        // Without a terms code the agreement controls keep their layout visibility and get no
        // listeners; the fields are assigned first so showAgreement and the listeners find them
        // set.
        if (termsCode != null) {
            agreementControl.setVisibility(View.VISIBLE);
            changeButton.setVisibility(View.VISIBLE);
            presenter.requestAgreement(termsCode);
            radioGroup.setOnCheckedChangeListener(new TermsDetailCheckedChangeListener(this));
            changeButton.setOnClickListener(new TermsDetailViewClickListener(this, termsCode));
        }
    }

    public static Intent createTermsIntent(Context context, String title, String url, String termsCode) {
        return new Intent(Intent.ACTION_VIEW, buildTermsUri(context, title, url, termsCode));
    }

    @Override
    public void showAgreementDate(Date requestTime) {
        // Flipping first makes the toast describe the new choice: agreed false becomes true and
        // picks toast_terms_agreed, filled with the window title and the date as yyyy.MM.dd.
        agreed = !agreed;
        String format = DateUtil.format2(requestTime, "yyyy.MM.dd");
        int resId = R.string.toast_terms_agreed;
        if (!agreed) {
            resId = R.string.toast_terms_disagreed;
        }
        Toast.makeText(TermsDetailActivity.this, getString(resId, getTitle(), format), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showAgreement(boolean agreed) {
        changeButton.setEnabled(true);
        this.agreed = agreed;
        if (agreed) {
            agreeRadio.setChecked(true);
        } else {
            disagreeRadio.setChecked(true);
        }
        agreeRadio.setClickable(true);
        disagreeRadio.setClickable(true);
    }

    @Override
    public void showAgreementMessage(String message) {
        showConfirmDialog(message, getText(R.string.dialog_btn_confirm), TermsDetailDialogDismissListener.INSTANCE);
        // Restores the clickability that onAgreeClick removed, so the user can try the change
        // again after the message.
        changeButton.setClickable(true);
        changeButton.setEnabled(true);
        agreeRadio.setClickable(true);
        disagreeRadio.setClickable(true);
    }

    @Override
    public String toString() {
        return "약관상세";
    }

}
