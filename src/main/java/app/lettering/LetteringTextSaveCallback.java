/*
 * Holds a fragment and a position fixed at construction; when a String arrives it passes all three
 * to LetteringSettingFragment.showBasicLettering. A non-String value throws ClassCastException,
 * while null passes the cast.
 */
package app.lettering;

import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

import io.reactivex.functions.Consumer;

public final class LetteringTextSaveCallback implements Consumer {
    
    public final LetteringSettingFragment service;
    public final int position;
    
    public LetteringTextSaveCallback(LetteringSettingFragment service, int position) {
        this.service = service;
        this.position = position;
    }
    
    @Override
    public void accept(Object data) {
        LetteringSettingFragment.showBasicLettering(service, position, (String) data);
    }
}
