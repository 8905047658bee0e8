/*
 * Success handler of the status request. It casts the raw result to CommonResultDto and passes it
 * with the presenter to handleSelectReceiveStatus, which shows the result and may chain the
 * block-list load.
 */
package app.blocklist.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SelectReceiveStatusConsumer implements ValueConsumer {
    public final SelectReceivePresenter presenter;

    public SelectReceiveStatusConsumer(SelectReceivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        SelectReceivePresenter.handleSelectReceiveStatus(presenter, (CommonResultDto) obj);
    }
}
