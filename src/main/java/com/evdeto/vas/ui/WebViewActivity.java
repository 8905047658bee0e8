/*
 * Shows a titled web page in a WebView, started through the intents built by the static factories.
 * The URL is loaded with JavaScript on, and a timeout message fires after 10 seconds. Page finish
 * cancels that message, while a timeout, load error or null URL hides the WebView and shows a
 * timeout alert. When the title contains a fixed Korean phrase, every link tapped in the page goes
 * to an external ACTION_VIEW handler instead of the WebView. The from_right extra picks slide or
 * fade transitions for entering and leaving.
 */
package com.evdeto.vas.ui;

import android.annotation.SuppressLint;
import android.content.Context;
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

import androidx.appcompat.app.ActionBar;

import app.mvp.BasePresenter;
import app.mvp.WebViewMessageHandler;
import app.util.Logger;
import app.util.WeakCallbackHandler;

import com.galtanor.vas.R;

public class WebViewActivity extends BaseActivity<BasePresenter> {
    /**
     * Declared before the handler so field initialization hands the handler a non-null callback.
     */
    private final Handler.Callback timeoutCallback = new WebViewMessageHandler(this);
    private final WeakCallbackHandler timeoutHandler = new WeakCallbackHandler(timeoutCallback);

    /**
     * Kept only for the log line written when a load error occurs.
     */
    private String currentUrl;

    /**
     * Static entry point to the private timeout logic; it returns whether the message was handled.
     */
    public static boolean handleTimeoutMessage(WebViewActivity instance, Message msg) {
        return instance.handleTimeout(msg);
    }

    /**
     * 웹뷰 전송 방향 없이 인텐트 생성
     */
    public static Intent createIntent(Context context, CharSequence title, String url) {
        // This passes false, so entering and leaving both use fade animations.
        return createIntentWithTransition(context, title, url, false);
    }

    /**
     * 화면 전환 방향을 지정하여 인텐트 생성
     * @param context   컨텍스트
     * @param title     페이지 타이틀
     * @param url       페이지 URL
     * @param fromRight 오른쪽에서 들어오는지 여부
     * @return  인텐트
     */
    public static Intent createIntentWithTransition(Context context, CharSequence title, String url, boolean fromRight) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("from_right", fromRight);
        return intent;
    }

    /**
     * 메시지를 처리한다.
     * @param msg    메시지
     * @return 처리 여부
     */
    private boolean handleTimeout(Message msg) {
        // Message 1 is the load timeout posted 10000 ms after loadUrl. Loading stops and the alert
        // replaces the page.
        if (msg.what == 1) {
            Logger.logWarning(tag, "!! Timeout");
            ((WebView) findViewById(R.id.web_view)).stopLoading();
            showTimeoutAlert();

            return true;
        }
        return false;
    }

    /**
     * URL 을 로딩한다.
     * @param url    url
     * @param isBrowserLink 링크를 외부 브라우저로 여는지 여부
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl(String url, boolean isBrowserLink) {
        // 현재 URL 저장
        currentUrl = url;

        // A null URL shows the alert at once and posts no timeout.
        if (url == null) {
            Logger.logWarning(tag, " !! null: URL");
            showTimeoutAlert();
            return;
        } else {
            Logger.logDebug(tag, "로딩: " + currentUrl);
        }

        // 웹뷰 설정
        WebView webView = (WebView) findViewById(R.id.web_view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This static setting turns off remote content debugging for every WebView in the
            // process.
            WebView.setWebContentsDebuggingEnabled(false);
        }

        if(isBrowserLink) {
            // In browser-link mode only the first page loads inside the WebView, and later
            // navigations are sent out.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {
                    hideLoadingOverlay();
                    // Removing the message means a page that finishes within 10 s never shows the
                    // timeout alert.
                    timeoutHandler.removeMessages(1);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    clearScreen();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // This overload is only invoked on API 23 and above.
                    Logger.logWarning(tag, "!! 로딩 실패: " + currentUrl);
                    hideLoadingOverlay();
                    showTimeoutAlert();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Returning true stops the WebView from loading the link itself. The initial
                    // loadUrl does not pass through here.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            });
        } else {
            // Without an override, links load inside the WebView.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {
                    hideLoadingOverlay();
                    timeoutHandler.removeMessages(1);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    clearScreen();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    Logger.logWarning(tag, "!! 로딩 실패: " + currentUrl);
                    hideLoadingOverlay();
                    showTimeoutAlert();
                }
            });
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);                                                // 줌 버튼 기능 미사용
        webSettings.setJavaScriptEnabled(true);                                                    // JavaScript 사용 설정

        // 웹뷰 컨텐츠 로딩 요청
        webView.loadUrl(url);
        // Posted after the load request; onPageFinished removes it, and handleTimeout acts on it
        // if it still fires.
        timeoutHandler.sendEmptyMessageDelayed(1, 10000);
    }

    /**
     * 타임아웃 안내 화면을 보여준다.
     */
    private void showTimeoutAlert() {
        // Swaps the page for the timeout view.
        findViewById(R.id.web_view).setVisibility(View.GONE);
        findViewById(R.id.alert_timeout).setVisibility(View.VISIBLE);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void enterAnimation() {
        // from_right true slides in from the right and out to the left on entry, and exit reverses
        // it. Otherwise both use fades.
        if (getIntent().getBooleanExtra("from_right", false)) {
            // 호출한 인텐트의 값에 따라 전환 애니메이션 설정
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        } else {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    protected void exitAnimation() {
        if (getIntent().getBooleanExtra("from_right", false)) {
            // 호출한 인텐트의 값에 따라 전환 애니메이션 설정
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        } else {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Intent intent = getIntent();
        CharSequence title = intent.getCharSequenceExtra("title");

        // 타이틀 설정과 액션바 표시 여부
        setTitle(title);

        Logger.logDebug("dev", "[DEV][WebViewActivity] onCreate  : " + intent.getCharSequenceExtra("title"));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        boolean isBrowserLink = false;

        // A null title or one without the phrase keeps links inside the WebView.
        if(title != null && title.toString().indexOf("개인정보 수집") > -1) {
            isBrowserLink = true;
        }

        Logger.logDebug("dev", "[DEV][WebViewActivity] onCreate  : isBrowserLink : " + isBrowserLink);

        // 초기화
        loadUrl(intent.getStringExtra("url"), isBrowserLink);
    }

    @Override
    public String toString() {
        // Fixed label returned instead of the default object description.
        return "웹뷰";
    }
}
