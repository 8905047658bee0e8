/*
 * Routes an update result to onAlveNixUpdateResult. It passes the presenter and the PublishSubject
 * stored at construction, followed by the value cast to CommonResultDto.
 */
package app.alvenix.callback;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.alvenix.AlveNixSettingPresenter;

import io.reactivex.subjects.PublishSubject;
import app.callback2.ValueConsumer;

public final class AlveNixUpdateConsumer implements ValueConsumer {
    public final AlveNixSettingPresenter presenter;
    public final PublishSubject session;

    public AlveNixUpdateConsumer(AlveNixSettingPresenter alveNixSettingPresenter, PublishSubject accountSession) {
        this.presenter = alveNixSettingPresenter;
        this.session = accountSession;
    }

    @Override
    public final void accept(Object obj) {
        // The argument order matches the delete consumer, and a value of another type fails the
        // cast.
        AlveNixSettingPresenter.onAlveNixUpdateResult(this.presenter, this.session, (CommonResultDto) obj);
    }
}
