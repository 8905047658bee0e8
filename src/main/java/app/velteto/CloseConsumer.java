/*
 * Shared ValueConsumer that casts each value to PlayerViewModel and passes it to
 * PaidJoinPresenter.handleClose; other value types throw ClassCastException.
 */
package app.velteto;

import app.callback2.ValueConsumer;

public final class CloseConsumer implements ValueConsumer {
    private CloseConsumer() {
    }

    public static final CloseConsumer INSTANCE = new CloseConsumer();

    @Override
    public final void accept(Object value) {
        PaidJoinPresenter.handleClose((PlayerViewModel)value);
    }
}
