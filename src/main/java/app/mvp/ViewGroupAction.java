/*
 * Deferred showInView call that stores a container and a layout id. accept passes both, with its
 * argument cast to DialogView, to DialogActions.showInViewAction, which calls that view's
 * showInView.
 */
package app.mvp;

import android.view.ViewGroup;

import app.callback2.ValueConsumer;

public final class ViewGroupAction implements ValueConsumer {
    public final ViewGroup container;
    public final int layoutId;

    public ViewGroupAction(ViewGroup container, int layoutId) {
        this.container = container;
        this.layoutId = layoutId;
    }

    @Override
    public final void accept(Object objectghost) {
        DialogActions.showInViewAction(this.container, this.layoutId, (DialogView) objectghost);
    }
}
