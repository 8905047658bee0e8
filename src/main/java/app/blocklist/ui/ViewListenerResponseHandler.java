/*
 * ValueConsumer that keeps a ChoiceCallPresenter and a PublishSubject fixed at construction. For
 * each value, it casts the value to CommonResultDto and passes it, with the presenter and subject,
 * to ChoiceCallPresenter.onAlarmLoadError. The same subject instance goes to every call.
 */
package app.blocklist.ui;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.choicecall.ChoiceCallPresenter;

import io.reactivex.subjects.PublishSubject;
import app.callback2.ValueConsumer;

public final class ViewListenerResponseHandler implements ValueConsumer {
    public final ChoiceCallPresenter presenter;
    public final PublishSubject accountSession;

    public ViewListenerResponseHandler(ChoiceCallPresenter choiceCallPresenter, PublishSubject accountSession) {
        this.presenter = choiceCallPresenter;
        this.accountSession = accountSession;
    }

    @Override // app.callback2.ValueConsumer
    public void accept(Object obj) {
        ChoiceCallPresenter.onAlarmLoadError(this.presenter, this.accountSession, (CommonResultDto) obj);
    }
}
