/*
 * Forwards a load result to the static onAlveNixLoadResult. Unlike the presenter-bound consumers,
 * it holds only the PublishSubject given at construction, which it passes with each
 * CommonResultDto.
 */
package app.alvenix.callback;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.alvenix.AlveNixSettingPresenter;

import io.reactivex.subjects.PublishSubject;
import app.callback2.ValueConsumer;

public final class AlveNixLoadConsumer implements ValueConsumer {
    public final PublishSubject session;

    public AlveNixLoadConsumer(PublishSubject accountSession) {
        this.session = accountSession;
    }

    @Override
    public final void accept(Object obj) {
        AlveNixSettingPresenter.onAlveNixLoadResult(this.session, (CommonResultDto) obj);
    }
}
