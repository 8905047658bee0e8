/*
 * Shared failure handler that casts the failed value to CommonResultDto and passes it to
 * AlveNixItem.reportError, which logs one fixed warning.
 */
package app.safecall.vo;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class AlveNixErrorConsumer implements ValueConsumer {
  public static final AlveNixErrorConsumer INSTANCE = new AlveNixErrorConsumer();

  private AlveNixErrorConsumer() {
  }

  @Override
  public final void accept(Object value) {
      AlveNixItem.reportError((CommonResultDto) value);
  }
}
