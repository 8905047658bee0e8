/*
 * Receives a CommonResultDto<BaseDto> and forwards it, with the presenter captured at
 * construction, to CallLogPresenter.dispatchDeleteFailure without looking at it.
 */
package jaltevan;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class DeleteFailureCallback implements ValueConsumer<CommonResultDto<BaseDto>> {

    public final CallLogPresenter presenter;

    public DeleteFailureCallback(CallLogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(CommonResultDto<BaseDto> commonResultDto) {
        CallLogPresenter.dispatchDeleteFailure(this.presenter, commonResultDto);
    }
}
