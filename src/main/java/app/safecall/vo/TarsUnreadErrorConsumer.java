/*
 * Shared failure handler that casts the failed value to CommonResultDto and hands it to
 * TarsUnreadItem.reportError, which logs one fixed warning.
 */
package app.safecall.vo;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class TarsUnreadErrorConsumer implements ValueConsumer {
  public static final TarsUnreadErrorConsumer INSTANCE = new TarsUnreadErrorConsumer();

  private TarsUnreadErrorConsumer() {
  }

  @Override
  public final void accept(Object value) {
    TarsUnreadItem.reportError((CommonResultDto) value);
  }
}
