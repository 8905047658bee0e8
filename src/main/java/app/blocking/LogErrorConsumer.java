/*
 * Stateless failure handler for list loads; it only logs the result's message through
 * BlockNumberPresenter.notifyResultMessage.
 */
package app.blocking;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class LogErrorConsumer implements ValueConsumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    private LogErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        BlockNumberPresenter.notifyResultMessage((CommonResultDto) obj);
    }
}
