package app.mvp;

import app.callback2.ValueConsumer;

/**
 * Passes its two ints to showToastResAction in order, with the view last.
 */
public final class ViewIntPairAction implements ValueConsumer {
    public final int first;
    public final int second;

    public ViewIntPairAction(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override public final void accept(Object obj) {
        DialogActions.showToastResAction(first, second, (DialogView) obj);
    }
}
