/*
 * ValueConsumer that passes the presenter captured at construction, plus each value cast to
 * PlayerViewModel, to PaidJoinPresenter.handleCompletion.
 */
package app.velteto;

import app.callback2.ValueConsumer;

public final class CompletionConsumer implements ValueConsumer {

    public final PaidJoinPresenter presenter;

    public CompletionConsumer(PaidJoinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        PaidJoinPresenter.handleCompletion(this.presenter, (PlayerViewModel)value);
    }
}
