/*
 * View action that holds an error message. When applied, it casts its target to SmsManagerView and
 * shows the error dialog with that message.
 */
package app.smsmanager.ui;

import app.callback2.ValueConsumer;

public final class SmsErrorMessageHandler implements ValueConsumer {
    public final String message;

    public SmsErrorMessageHandler(String message) {
        this.message = message;
    }

    @Override
    public final void accept(Object target) {
        SmsManagerPresenter.showErrorDialogFor(this.message, (SmsManagerView)target);
    }
}
