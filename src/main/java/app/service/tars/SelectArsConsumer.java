/*
 * Receives each entry picked in the adapter's selection stream and stores it in the fragment,
 * which also enables the save button.
 */
package app.service.tars;

import com.evdeto.vas.model.remote.dto.tars.TarsInfoDto;

public final class SelectArsConsumer implements io.reactivex.functions.Consumer {
    public final TarsFragment fragment;

    public SelectArsConsumer(TarsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        TarsFragment.callSetSelectedArs(fragment, (TarsInfoDto) o);
    }
}
