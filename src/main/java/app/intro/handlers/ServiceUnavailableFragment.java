/*
 * Shows a title and an HTML-formatted message in a fixed layout, and calls exitApp when the
 * confirm button is pressed. newInstance stores both texts in the arguments, onCreate copies them
 * into fields, and onCreateView applies them. The arguments must therefore be set before onCreate
 * runs.
 */
package app.intro.handlers;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanor.vas.R;

import app.mvp.BaseFragment;
import app.mvp.BasePresenter;
import app.util.Logger;

public class ServiceUnavailableFragment extends BaseFragment
{

	private String title;
	private String message;

	public static void handleRetryClick(ServiceUnavailableFragment fragment, View view) {
		fragment.dismissView(view);
	}

	/**
	 * The texts go into the arguments Bundle rather than into fields, so that the framework can
	 * restore them when it recreates the fragment.
	 */
	public static ServiceUnavailableFragment newInstance(String title, String message)
	{

		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);

		ServiceUnavailableFragment fragment = new ServiceUnavailableFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	protected BasePresenter createPresenter()
	{
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Missing keys become empty strings, and onCreateView skips those, so the layout's own
		// text stays.
		title = getArguments().getString("title", "");
		message = getArguments().getString("message", "");
	}

	private void dismissView(View view)
	{
		exitApp();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Logger.logDebug(tag, ">> onCreateView");
		View view = inflater.inflate(R.layout.fragment_service_unavailable, container, false);

		if (! TextUtils.isEmpty(title)) {
			((TextView)view.findViewById(R.id.title)).setText(title);
		}

		if (! TextUtils.isEmpty(message)) {
			((TextView)view.findViewById(R.id.message)).setText(Html.fromHtml(message));
		}

		view.findViewById(R.id.btn_confirm).setOnClickListener(new ServiceUnavailableClickListener(this));

		return view;
	}
}
