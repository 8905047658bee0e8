/*
 * Passes each completion value to the fragment. Only true triggers the success toast and the
 * switch to the settings screen.
 */
package app.service.tars;

import androidx.lifecycle.Observer;

public final class MigrationObserver implements Observer {
    public final TarsFragment fragment;

    public MigrationObserver(TarsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TarsFragment.callOnMigrationSet(fragment, (Boolean) obj);
    }
}
