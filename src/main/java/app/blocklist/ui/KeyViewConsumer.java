/*
 * ValueConsumer that casts each value to SelectReceiveView and passes it, with the stored code, to
 * SelectReceivePresenter.displayNotice.
 */
package app.blocklist.ui;

import app.callback2.ValueConsumer;

public final class KeyViewConsumer implements ValueConsumer {
    public final String code;

    public KeyViewConsumer(String str) {
        this.code = str;
    }

    @Override // app.callback2.ValueConsumer
    public void accept(Object obj) {
        SelectReceivePresenter.displayNotice(this.code, (SelectReceiveView) obj);
    }
}
