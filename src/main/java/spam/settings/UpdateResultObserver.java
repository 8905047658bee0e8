/*
 * Success handler of the history request in loadHistory. It passes the result to
 * handleHistoryResult, which builds and publishes the history rows.
 */
package spam.settings;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class UpdateResultObserver implements ValueConsumer {
    public final SpamArsViewModel owner;

    public UpdateResultObserver(SpamArsViewModel spamARSSettingViewModel) {
        this.owner = spamARSSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SpamArsViewModel.notifyUpdated(owner, (CommonResultDto) obj);
    }
}
