/*
 * Failure handler of the block-number list request. It casts the result to CommonResultDto and
 * calls handleColoringFailure, which logs a warning and sends PresenterConsumerC.instance to the
 * view.
 */
package app.blocklist.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class ColoringFailureConsumer implements ValueConsumer {
    public final SelectReceivePresenter presenter;

    public ColoringFailureConsumer(SelectReceivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        SelectReceivePresenter.handleColoringFailure(presenter, (CommonResultDto) obj);
    }
}
