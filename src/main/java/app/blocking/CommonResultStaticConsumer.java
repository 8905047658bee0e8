/*
 * Stateless singleton that casts each value to CommonResultDto and passes it to the static
 * BlockHistoryPresenter.notifyResultMessage, with no presenter instance involved.
 */
package app.blocking;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import app.callback2.ValueConsumer;

public final class CommonResultStaticConsumer implements ValueConsumer {
	public static final CommonResultStaticConsumer INSTANCE = new CommonResultStaticConsumer();

	private CommonResultStaticConsumer() {
	}

	@Override
	public final void accept(Object value) {
		BlockHistoryPresenter.notifyResultMessage((CommonResultDto) value);
	}
}
