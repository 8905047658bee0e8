/*
 * RxJava consumer bound to one AutoContactActivity; it casts each value to Contact and passes it
 * with the activity to the static callContact.
 */
package app.autoconnection;

import com.evdeto.vas.ui.service.autoconnection.AutoContactActivity;

import app.calllog.Contact;
import io.reactivex.functions.Consumer;

public final class AutoContactListener implements Consumer {
  public final AutoContactActivity activity;

  public AutoContactListener(AutoContactActivity contactActivity) {
    activity = contactActivity;
  }

  @Override
  public final void accept(Object contact) {
    AutoContactActivity.callContact(activity, (Contact) contact);
  }
}
