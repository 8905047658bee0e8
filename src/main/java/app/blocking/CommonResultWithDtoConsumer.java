/*
 * Pairs a presenter with a result captured at construction; the accepted value is the view, cast
 * to BlockHistoryView, and all three go to notifyHistoryView.
 */
package app.blocking;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import app.callback2.ValueConsumer;

public final class CommonResultWithDtoConsumer implements ValueConsumer {
	public final BlockHistoryPresenter presenter;
	public final CommonResultDto dto;

	public CommonResultWithDtoConsumer(BlockHistoryPresenter presenter, CommonResultDto dto) {
		this.presenter = presenter;
		this.dto = dto;
	}

	@Override
	public final void accept(Object value) {
		BlockHistoryPresenter.notifyHistoryView(presenter, dto, (BlockHistoryView) value);
	}
}
