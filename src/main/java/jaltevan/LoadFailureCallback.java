/*
 * Forwards a call-list result DTO, with the presenter captured at construction, to
 * CallLogPresenter.dispatchLoadFailure; this class does no checks of its own on the result.
 */
package jaltevan;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.GetCallListDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class LoadFailureCallback implements ValueConsumer<CommonResultDto<GetCallListDto>> {

    public final CallLogPresenter presenter;

    public LoadFailureCallback(CallLogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(CommonResultDto<GetCallListDto> commonResultDto) {
        CallLogPresenter.dispatchLoadFailure(this.presenter, commonResultDto);
    }
}
