/*
 * Passes a CommonResultDto<BaseDto>, with the presenter captured at construction, to
 * CallLogPresenter.dispatchLogError; the result is not examined here.
 */
package jaltevan;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class LogErrorCallback implements ValueConsumer<CommonResultDto<BaseDto>> {

    public final CallLogPresenter presenter;

    public LogErrorCallback(CallLogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(CommonResultDto<BaseDto> commonResultDto) {
        CallLogPresenter.dispatchLogError(this.presenter, commonResultDto);
    }
}
