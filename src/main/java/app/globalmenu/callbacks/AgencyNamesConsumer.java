package app.globalmenu.callbacks;

import java.util.List;

import com.evdeto.vas.ui.globalmenu.DeleteAccountFragment;

import io.reactivex.functions.Consumer;

/**
 * Controller and name list are fixed at construction. Each accepted value must be a String, which
 * is passed with them to bridgeShowUnsubscribeDialog.
 */
public final class AgencyNamesConsumer implements Consumer {
    public final DeleteAccountFragment controller;
    public final List names;

    public AgencyNamesConsumer(DeleteAccountFragment controller, List list) {
        this.controller = controller;
        this.names = list;
    }

    @Override
    public void accept(Object obj) {
        DeleteAccountFragment.bridgeShowUnsubscribeDialog(this.controller, this.names, (String) obj);
    }
}
