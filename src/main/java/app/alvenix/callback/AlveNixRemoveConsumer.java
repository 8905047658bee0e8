/*
 * Passes a remove result, cast to CommonResultDto, to onAlveNixRemoveResult together with the
 * stored PublishSubject. No presenter is involved, and a value of any other type makes the cast
 * throw.
 */
package app.alvenix.callback;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.alvenix.AlveNixSettingPresenter;

import io.reactivex.subjects.PublishSubject;
import app.callback2.ValueConsumer;

public final class AlveNixRemoveConsumer implements ValueConsumer {
    public final PublishSubject session;

    public AlveNixRemoveConsumer(PublishSubject accountSession) {
        this.session = accountSession;
    }

    @Override
    public final void accept(Object obj) {
        AlveNixSettingPresenter.onAlveNixRemoveResult(this.session, (CommonResultDto) obj);
    }
}
