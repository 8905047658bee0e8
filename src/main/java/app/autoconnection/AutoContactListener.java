package app.autoconnection;

import com.evdeto.vas.ui.service.autoconnection.AutoContactActivity;

import app.calllog.Contact;
import app.function.ResultConsumer;

/**
 * Passes a picked Contact, together with the captured activity, to callFromContact.
 */
public final class AutoContactListener implements ResultConsumer {
  public final AutoContactActivity activity;

  public AutoContactListener(AutoContactActivity contactActivity) {
    activity = contactActivity;
  }

  @Override
  public final void accept(Object contact) {
    AutoContactActivity.callFromContact(activity, (Contact) contact);
  }
}
