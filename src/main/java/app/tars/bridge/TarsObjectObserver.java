/*
 * Rx Consumer that passes any emitted object to TarsSettingsFragment.relaySaveChanges for the
 * fragment captured at construction.
 */
package app.tars.bridge;

import io.reactivex.functions.Consumer;
import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

public final class TarsObjectObserver implements Consumer<Object> {

    public final TarsSettingsFragment presenter;

    public TarsObjectObserver(TarsSettingsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        TarsSettingsFragment.relaySaveChanges(this.presenter, object);
    }
}
