/*
 * Failure handler of the change-number request in updateRules. It passes the result to
 * onDeleteFailed, which logs, clears loading and posts the generic failure string.
 */
package spam.settings;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.BaseDto;

public final class DeleteResultObserver implements ValueConsumer {
    public final SpamArsViewModel owner;

    public DeleteResultObserver(SpamArsViewModel spamARSSettingViewModel) {
        this.owner = spamARSSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SpamArsViewModel.notifyDeleted(owner, (BaseDto) obj);
    }
}
