/*
 * Shared failure handler that casts the failed value to CommonResultDto and hands it to
 * SolritoItem.reportError, which logs one fixed warning.
 */
package app.safecall.vo;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SolritoErrorConsumer implements ValueConsumer {
  public static final SolritoErrorConsumer INSTANCE = new SolritoErrorConsumer();

  private SolritoErrorConsumer() {
  }

  @Override
  public final void accept(Object value) {
    SolritoItem.reportError((CommonResultDto) value);
  }
}
