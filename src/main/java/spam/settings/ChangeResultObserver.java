/*
 * Failure handler of the history request in loadHistory. It passes the result to onChangeFailed,
 * which clears loading, logs and shows the server message.
 */
package spam.settings;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class ChangeResultObserver implements ValueConsumer {
    public final SpamArsViewModel owner;

    public ChangeResultObserver(SpamArsViewModel spamARSSettingViewModel) {
        this.owner = spamARSSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SpamArsViewModel.notifyChangeFailed(owner, (CommonResultDto) obj);
    }
}
