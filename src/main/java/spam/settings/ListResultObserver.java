/*
 * Failure handler of the block-number request in loadBlockNumbers. It passes the result to
 * onListFailed, which logs the server message and posts it.
 */
package spam.settings;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class ListResultObserver implements ValueConsumer {
    public final SpamArsViewModel owner;

    public ListResultObserver(SpamArsViewModel spamARSSettingViewModel) {
        this.owner = spamARSSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SpamArsViewModel.notifyListFailed(owner, (CommonResultDto) obj);
    }
}
