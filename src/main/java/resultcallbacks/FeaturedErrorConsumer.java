/*
 * Forwards each result DTO, with the PublishSubject captured at construction, to
 * ServiceManager.emitFeaturedError. The subject is passed on as is and is never emitted to here.
 */
package resultcallbacks;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ServiceManager;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import io.reactivex.subjects.PublishSubject;

public final class FeaturedErrorConsumer implements ValueConsumer<CommonResultDto> {

    public final PublishSubject session;

    public FeaturedErrorConsumer(PublishSubject session) {
        this.session = session;
    }

    @Override
    public final void accept(CommonResultDto commonResultDto) {
        ServiceManager.emitFeaturedError(this.session, commonResultDto);
    }
}
