/*
 * Rx consumer for save-button clicks. Each event goes to the fragment, which shows the confirm
 * dialog only once a row is selected.
 */
package app.service.tars;

public final class MigrationConfirmConsumer implements io.reactivex.functions.Consumer {
    public final TarsFragment fragment;

    public MigrationConfirmConsumer(TarsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        TarsFragment.callShowConfirmDialog(fragment, o);
    }
}
