/*
 * View action that hands the captured presenter, the captured list and the CallLogView it receives
 * to CallLogPresenter.dispatchCallList.
 */
package jaltevan;

import app.callback2.ValueConsumer;

import java.util.ArrayList;

public final class CallListAction implements ValueConsumer<CallLogView> {

    public final CallLogPresenter presenter;

    /**
     * A raw ArrayList, passed on as is to dispatchCallList.
     */
    public final ArrayList items;

    public CallListAction(CallLogPresenter presenter, ArrayList arrayList) {
        this.presenter = presenter;
        this.items = arrayList;
    }

    @Override
    public final void accept(CallLogView view) {
        CallLogPresenter.dispatchCallList(this.presenter, this.items, view);
    }
}
