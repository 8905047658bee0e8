/*
 * Failure handler of the select-receive status request. It casts the result and calls
 * handleColoringInfoError, which logs a warning and sends PresenterConsumerE.instance to the view.
 */
package app.blocklist.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class ColoringInfoErrorConsumer implements ValueConsumer {
    public final SelectReceivePresenter presenter;

    public ColoringInfoErrorConsumer(SelectReceivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        SelectReceivePresenter.handleColoringInfoError(presenter, (CommonResultDto) obj);
    }
}
