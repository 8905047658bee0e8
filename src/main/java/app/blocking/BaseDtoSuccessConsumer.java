/*
 * Casts the callback value to BaseDto and hands it, with the held presenter, to
 * BlockHistoryPresenter.notifySuccess.
 */
package app.blocking;

import com.evdeto.vas.model.remote.dto.BaseDto;
import app.callback2.ValueConsumer;

public final class BaseDtoSuccessConsumer implements ValueConsumer {
	public final BlockHistoryPresenter presenter;

	public BaseDtoSuccessConsumer(BlockHistoryPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object value) {
		// The cast throws ClassCastException for any value that is not a BaseDto.
		BlockHistoryPresenter.notifySuccess(presenter, (BaseDto) value);
	}
}
