/*
 * Fetches an encrypted MDN and turns the outcome into view actions: a login page load on success,
 * an error dialog on failure. requestEncryptedMdn starts the call. Its handler classes come back
 * through the public static methods to the private ones, which wrap each outcome in a
 * ValueConsumer handed to invokeView.
 */
package app.smsmanager.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.smsmanager.SmsManagerCallFactory;
import com.evdeto.vas.model.remote.api.smsmanager.SmsManagerEncryptMdnCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SmsEncryptMdnDto;

import app.mvp.BasePresenter;

class SmsManagerPresenter extends BasePresenter<SmsManagerView>
{

	/**
	 * This presenter is registered for access-token errors, then the success and failure handlers
	 * are set, and only then does execute run. The casts recover SmsManagerEncryptMdnCall from the
	 * chained setters.
	 */
	public void requestEncryptedMdn()
	{
		((SmsManagerEncryptMdnCall) ((SmsManagerEncryptMdnCall) SmsManagerCallFactory.encryptMdnCall()
				.withAccessTokenErrorListener(this))
				.setSuccessHandler(new SmsEncryptResultHandler(this)))
				.setFailureHandler(new SmsErrorResultHandler(this))
				.execute();
	}

	private void handleEncryptMdnResult(CommonResultDto result) {
		Object mdn = result.data;
		// A success whose data or encryptedMdn is null does nothing: no page loads and no error
		// dialog appears.
		if(mdn != null && ((SmsEncryptMdnDto) mdn).encryptedMdn != null) {
			invokeView(new SmsMdnSuccessHandler(result));
		}
	}

	private void handleErrorResult(CommonResultDto result)
	{
		dispatchError(result.message);
	}

	private void dispatchError(String message)
	{
		invokeView(new SmsErrorMessageHandler(message));
	}

    private static void loadLoginPage(CommonResultDto result, SmsManagerView view)
    {
        // This depends on handleEncryptMdnResult having already checked data and encryptedMdn for
        // null.
        view.loadLoginUrl(((SmsEncryptMdnDto)result.data).encryptedMdn);
    }

	private static void onDialogConfirm(SmsManagerView view, DialogInterface dialog, int which)
	{
		view.dismissDialog();
	}

	public static void dialogConfirm(SmsManagerView view, DialogInterface dialog, int which) {
		onDialogConfirm(view, dialog, which);
	}

	public static void handleEncryptResult(SmsManagerPresenter smsManagerPresenter, CommonResultDto result) {
		smsManagerPresenter.handleEncryptMdnResult(result);
	}

	public static void handleErrorResponse(SmsManagerPresenter smsManagerPresenter, CommonResultDto error) {
		smsManagerPresenter.handleErrorResult(error);
	}

	private static void showErrorDialog(String message, SmsManagerView view)
    {
		Context context = view.getContext();

		view.hideLoadingOverlay();
		view.showConfirmDialog(message, context.getString(R.string.dialog_btn_confirm), new SmsManagerDialogClickListener(view));
    }

    public static void showErrorDialogFor(String message, SmsManagerView target) {
		showErrorDialog(message, target);
    }

    public static void showLoginPageFor(CommonResultDto result, SmsManagerView target) {
		loadLoginPage(result, target);
    }
}
