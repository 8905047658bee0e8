package app.globalmenu.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.AgencyInfoPresenter;

/**
 * Delivers a CommonResultDto to bridgeShowAgencyError on the captured presenter. A value of
 * another type fails at the cast.
 */
public final class AgencyErrorResultHandler implements ValueConsumer {
    public final AgencyInfoPresenter presenter;

    public AgencyErrorResultHandler(AgencyInfoPresenter agencyInfoPresenter) {
        this.presenter = agencyInfoPresenter;
    }

    @Override
    public void accept(Object obj) {
        AgencyInfoPresenter.bridgeShowAgencyError(presenter, (CommonResultDto) obj);
    }
}
