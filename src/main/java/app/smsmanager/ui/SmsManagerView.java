/*
 * Adds loadLoginUrl, which takes the encrypted MDN, to DialogView.
 */
package app.smsmanager.ui;

import app.mvp.DialogView;

interface SmsManagerView extends DialogView
{

	void loadLoginUrl(String result);
}
