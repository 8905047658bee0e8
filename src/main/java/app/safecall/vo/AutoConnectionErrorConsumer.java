/*
 * Shared failure handler that casts the failed value to CommonResultDto and hands it to
 * AutoConnectionItem.reportError, which logs one fixed warning.
 */
package app.safecall.vo;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class AutoConnectionErrorConsumer implements ValueConsumer {
  public static final AutoConnectionErrorConsumer INSTANCE = new AutoConnectionErrorConsumer();

  private AutoConnectionErrorConsumer() {
  }

  @Override
  public final void accept(Object value) {
      AutoConnectionItem.reportError((CommonResultDto) value);
  }
}
