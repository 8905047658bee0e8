/*
 * Casts each accepted value to CommonResultDto and forwards it, with the held presenter, to
 * notifyHistoryResult; any other type throws ClassCastException.
 */
package app.blocking;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import app.callback2.ValueConsumer;

public final class HistoryResultConsumer implements ValueConsumer {
	public final BlockHistoryPresenter presenter;

	public HistoryResultConsumer(BlockHistoryPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object value) {
		BlockHistoryPresenter.notifyHistoryResult(presenter, (CommonResultDto) value);
	}
}
