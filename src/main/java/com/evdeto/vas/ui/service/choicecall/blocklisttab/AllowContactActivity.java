/*
 * Reuses the block-contact screen but plugs in an AllowContactPresenter and an
 * AllowContactResultConsumer bound to this activity. startBlockSetting passes the contact's number
 * to the presenter's requestAllow. showMessage shows a toast for a string resource and then leaves
 * the screen through onBackPressed.
 */
package com.evdeto.vas.ui.service.choicecall.blocklisttab;

import app.blocking.AllowContactResultConsumer;
import app.calllog.Contact;
import com.evdeto.vas.ui.service.callBlock.BlockContactActivity;

public class AllowContactActivity extends BlockContactActivity implements AllowContactView {
    @Override
    protected io.reactivex.functions.Consumer<Contact> createResultObserver() {
        return new AllowContactResultConsumer(this);
    }

    @Override
    protected AllowContactPresenter createPresenter() {
        return new AllowContactPresenter();
    }

    @Override
    public void showMessage(int resId) {
        showToastRes(resId, 0);
        onBackPressed();
    }

    public void startBlockSetting(Contact contact) throws Exception {
        ((AllowContactPresenter) presenter).requestAllow(contact.number);
    }

    /**
     * Static entry point that wraps the throwing startBlockSetting, so a caller without a throws
     * clause can use it; any Throwable is rethrown unchanged.
     */
    public static void dispatchAllowRequest(AllowContactActivity activity, Contact contact) {
        try {
            activity.startBlockSetting(contact);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so a checked
     * exception leaves without being declared; the RuntimeException return type lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
