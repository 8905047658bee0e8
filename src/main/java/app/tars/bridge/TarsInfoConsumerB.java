/*
 * RxJava consumer that pairs a settings fragment with one greeting info captured at construction.
 * On each emitted value it calls relayOnGreetingTextPreview with the fragment, that info and the
 * unchanged value.
 */
package app.tars.bridge;

import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;
import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;
import io.reactivex.functions.Consumer;
public final class TarsInfoConsumerB implements Consumer {
    public final TarsSettingsFragment handler;
    public final TarsGreetingInfoListDto.TarsGreetingInfoDto info;

    public TarsInfoConsumerB(TarsSettingsFragment handler, TarsGreetingInfoListDto.TarsGreetingInfoDto info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public final void accept(Object value) {
        TarsSettingsFragment.relayOnGreetingTextPreview(this.handler, this.info, value);
    }
}
