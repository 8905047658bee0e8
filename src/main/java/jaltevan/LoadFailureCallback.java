package jaltevan;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

/**
 * Passes each failed load result to dispatchLoadFailure on the captured presenter.
 */
public final class LoadFailureCallback implements ValueConsumer<CommonResultDto> {

    public final CallLogPresenter presenter;

    public LoadFailureCallback(CallLogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(CommonResultDto commonResultDto) {
        CallLogPresenter.dispatchLoadFailure(this.presenter, commonResultDto);
    }
}
