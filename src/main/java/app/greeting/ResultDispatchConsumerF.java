/*
 * Consumer that pairs each emitted value with the greeting info captured at construction and hands
 * both, with the owner fragment, to TarsGreetingEditFragment.runPreviewSavedGreeting.
 */
package app.greeting;

import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;

import io.reactivex.functions.Consumer;
public final class ResultDispatchConsumerF implements Consumer {
    public final TarsGreetingEditFragment owner;
    public final TarsGreetingInfoListDto.TarsGreetingInfoDto info;

    public ResultDispatchConsumerF(TarsGreetingEditFragment owner, TarsGreetingInfoListDto.TarsGreetingInfoDto info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void accept(Object value) {
        TarsGreetingEditFragment.runPreviewSavedGreeting(owner, info, value);
    }
}
