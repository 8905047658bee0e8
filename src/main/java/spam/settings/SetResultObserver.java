/*
 * Success handler of the block-number request in loadBlockNumbers. It passes the result to
 * handleBlockNumbers, which publishes the data or a failure string.
 */
package spam.settings;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SetResultObserver implements ValueConsumer {
    public final SpamArsViewModel owner;

    public SetResultObserver(SpamArsViewModel spamARSSettingViewModel) {
        this.owner = spamARSSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SpamArsViewModel.notifySetResult(owner, (CommonResultDto) obj);
    }
}
