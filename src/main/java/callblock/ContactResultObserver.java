/*
 * RxJava Consumer that forwards every emitted Contact, with the captured activity, to
 * BlockContactActivity.callStartBlockSetting.
 */
package callblock;

import app.calllog.Contact;

import com.evdeto.vas.ui.service.callBlock.BlockContactActivity;

import io.reactivex.functions.Consumer;

/**
 * Opens the block settings for each contact the picker emits.
 */
public final class ContactResultObserver implements Consumer<Contact> {
    /**
     * Strong reference: the activity stays reachable for as long as the subscription holds this
     * consumer.
     */
    public final BlockContactActivity activity;

    public ContactResultObserver(BlockContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Contact contact) {
        BlockContactActivity.callStartBlockSetting(this.activity, contact);
    }
}
