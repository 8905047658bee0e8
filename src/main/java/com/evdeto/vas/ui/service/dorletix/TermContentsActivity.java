/*
 * Shows one terms document in a WebView: createIntent packs a TermsInfoDto under "termInfo", and
 * onCreate reads it back, sets its title and loads its URL. The WebViewClient shows the loading
 * overlay when a page starts and hides it when the page finishes; a load error or a null URL shows
 * a timeout toast and closes the screen.
 */
package com.evdeto.vas.ui.service.dorletix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.binding.WebViewBinding;
import app.mvp.BasePresenter;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.BaseActivity;

public class TermContentsActivity extends BaseActivity {

	private WebViewBinding binding;
	private TermsInfoDto termsInfo;

	/**
	 * The "termInfo" key must match the one read in onCreate.
	 */
	public static Intent createIntent(Context context, TermsInfoDto termInfo) {
		Intent intent = new Intent(context, TermContentsActivity.class);
		intent.putExtra("termInfo", termInfo);

		return intent;
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	private void loadUrl(String url) {

		// A missing URL ends the screen at once with the timeout toast.
		if (url == null) {
			Logger.logWarning(tag, " !! null: URL");
			showTimeoutAndFinish();
			return;
		}

		Logger.logDebug(tag, "로딩: " + url);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebView.setWebContentsDebuggingEnabled(false);
		}

		binding.webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				hideLoadingOverlay();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				clearScreen();
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				hideLoadingOverlay();
				showTimeoutAndFinish();
			}
		});

		WebSettings settings = binding.webView.getSettings();

		settings.setBuiltInZoomControls(false);
		settings.setJavaScriptEnabled(true);

		binding.webView.loadUrl(url);
	}

	private void showTimeoutAndFinish() {
		showToastRes(R.string.alert_webview_timeout, 0);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_content);
		setContentView(binding.getRoot());

		// The extra must be present, since its title and url are read straight away.
		setTitle((termsInfo = getIntent().getParcelableExtra("termInfo")).title);
		loadUrl(termsInfo.url);
	}
}
