/*
 * An RxJava Consumer that casts each item to LetteringConfigDto and passes it, with the fragment
 * and list position fixed at construction, to updateTimeLettering. An item of any other type
 * throws ClassCastException.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringConfigDto;

import io.reactivex.functions.Consumer;

import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

public final class LetteringConfigHandler implements Consumer {
    public final LetteringSettingFragment owner;
    public final int position;
    public LetteringConfigHandler(LetteringSettingFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override public final void accept(Object result) {
        LetteringSettingFragment.updateTimeLettering(owner, position, (LetteringConfigDto) result);
    }
}
