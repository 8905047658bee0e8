/*
 * Hosts a WebView that opens the SMS manager login page for an encrypted MDN. Once the view
 * exists, the presenter fetches the MDN and calls back loadLoginUrl, which configures and loads
 * the WebView. handleBackKey lets the host send the back key into WebView history.
 */
package app.smsmanager.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.galtanor.vas.R;

import app.velteto.ServiceDetailBaseFragment;
import app.util.Logger;

import java.net.URLEncoder;

public class SmsManagerSettingFragment extends ServiceDetailBaseFragment<SmsManagerPresenter> implements SmsManagerView {

	private WebView webView;
	private View rootView;

	@Override
	protected SmsManagerPresenter createPresenter() {
		return new SmsManagerPresenter();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The request starts here, after onCreateView has set rootView, because loadLoginUrl finds
		// the WebView through rootView.
		presenter.requestEncryptedMdn();
	}

	public boolean handleBackKey(int keyCode, KeyEvent event) {

		// Until loadLoginUrl has run there is no WebView, so the back key is left to the caller.
		if (webView == null)
			return false;

		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		return false;
	}

	@Override
	public void loadLoginUrl(String result) {

		try {
			// The value is URL-encoded because it becomes a query parameter; for example, a + in
			// it becomes %2B instead of being read as a space.
			String encryptedMdn = URLEncoder.encode(result, "UTF-8");
			String url = app.certtype.AppConfig.smsManagerUrl + "login?mdn=" + encryptedMdn;

			webView = rootView.findViewById(R.id.webView);
			webView.setWebViewClient(new WebViewClient());
			webView.setWebChromeClient(new WebChromeClient());

			WebSettings mWebSettings = webView.getSettings();
			mWebSettings.setBuiltInZoomControls(false);
			mWebSettings.setJavaScriptEnabled(true);

			mWebSettings.setJavaScriptCanOpenWindowsAutomatically(false);
			mWebSettings.setSupportMultipleWindows(false);
			mWebSettings.setSupportZoom(false);

			webView.loadUrl(url);
		}
		catch(Exception e) {
			Logger.logException(e);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = (LinearLayout) inflater.inflate(R.layout.fragment_sms_manager_setting, container, false);
		return rootView;
	}
}
