/*
 * Forwards each result DTO, with the PublishSubject captured at construction, to
 * ServiceManager.emitServiceListResult. The subject is passed on as is and is never emitted to
 * here.
 */
package resultcallbacks;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ServiceManager;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import io.reactivex.subjects.PublishSubject;

public final class ServiceListResultConsumer implements ValueConsumer<CommonResultDto> {

    public final PublishSubject session;

    public ServiceListResultConsumer(PublishSubject session) {
        this.session = session;
    }

    @Override
    public final void accept(CommonResultDto commonResultDto) {
        ServiceManager.emitServiceListResult(this.session, commonResultDto);
    }
}
