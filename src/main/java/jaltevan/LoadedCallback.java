/*
 * Forwards a call-list result DTO and the captured presenter to CallLogPresenter.dispatchLoaded,
 * which does all handling of the result.
 */
package jaltevan;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.GetCallListDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class LoadedCallback implements ValueConsumer<CommonResultDto<GetCallListDto>> {

    public final CallLogPresenter presenter;

    public LoadedCallback(CallLogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(CommonResultDto<GetCallListDto> commonResultDto) {
        CallLogPresenter.dispatchLoaded(this.presenter, commonResultDto);
    }
}
