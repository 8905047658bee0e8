package app.globalmenu.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.AgencyInfoPresenter;

/**
 * Delivers a CommonResultDto to bridgeShowAgencyInfo on the captured presenter. Any other value
 * type throws ClassCastException at the cast.
 */
public final class AgencyInfoResultHandler implements ValueConsumer {
    public final AgencyInfoPresenter presenter;

    public AgencyInfoResultHandler(AgencyInfoPresenter agencyInfoPresenter) {
        this.presenter = agencyInfoPresenter;
    }

    @Override
    public void accept(Object obj) {
        AgencyInfoPresenter.bridgeShowAgencyInfo(presenter, (CommonResultDto) obj);
    }
}
