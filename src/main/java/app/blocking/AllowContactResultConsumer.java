/*
 * RxJava consumer that casts each emitted value to Contact and passes it, with the held activity,
 * to AllowContactActivity.dispatchAllowRequest.
 */
package app.blocking;

import com.evdeto.vas.ui.service.choicecall.blocklisttab.AllowContactActivity;

import io.reactivex.functions.Consumer;
import app.calllog.Contact;

public final class AllowContactResultConsumer implements Consumer {
    public final AllowContactActivity activity;

    public AllowContactResultConsumer(AllowContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a Contact fails here with a ClassCastException.
        AllowContactActivity.dispatchAllowRequest(this.activity, (Contact) obj);
    }
}
