/*
 * An RxJava consumer that attaches one fixed greeting to every emission and sends both, with the
 * fragment, to a static fragment method.
 */
package app.tars.bridge;

import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;
import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

import io.reactivex.functions.Consumer;
// Forwards each value, with the stored greeting, to TarsSettingsFragment.relayTemplatePreview.
public final class TarsGreetingRefreshHandler implements Consumer {
    public final TarsSettingsFragment target;
    /**
     * Set once in the constructor and shared by all later emissions, so a new greeting needs a new
     * handler.
     */
    public final TarsGreetingInfoListDto.TarsGreetingInfoDto greeting;

    public TarsGreetingRefreshHandler(TarsSettingsFragment target, TarsGreetingInfoListDto.TarsGreetingInfoDto greeting) {
        this.target = target;
        this.greeting = greeting;
    }

    @Override
    public final void accept(Object it) {
        // The item is forwarded uncast, so its type is left to the fragment method.
        TarsSettingsFragment.relayTemplatePreview(target, greeting, it);
    }
}
