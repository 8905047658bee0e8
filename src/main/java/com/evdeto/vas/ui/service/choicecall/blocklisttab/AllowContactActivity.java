package com.evdeto.vas.ui.service.choicecall.blocklisttab;

import app.blocking.AllowContactResultConsumer;
import app.calllog.Contact;
import com.evdeto.vas.ui.service.callBlock.BlockContactActivity;

/**
 * Allow-contact screen built on the block-contact screen, with the presenter and result consumer
 * swapped for allow versions.
 */
public class AllowContactActivity extends BlockContactActivity implements AllowContactView {
    @Override
    protected n9.d_2<Contact> createResultObserver() {
        return new AllowContactResultConsumer(this);
    }

    @Override
    protected AllowContactPresenter createPresenter() {
        return new AllowContactPresenter();
    }

    @Override
    public void showMessage(int resId) {
        showToast(resId, 0);
        // Every message ends the screen, so success and failure both close it after the toast.
        onBackPressed();
    }

    /**
     * Relies on createPresenter having supplied an AllowContactPresenter; any other presenter type
     * fails this cast.
     */
    public void startBlockSetting(Contact contact) throws Exception {
        ((AllowContactPresenter) presenter).requestAllow(contact.number);
    }

}
