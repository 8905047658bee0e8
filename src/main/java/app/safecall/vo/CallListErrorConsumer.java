/*
 * Shared failure handler that casts the failed value to CommonResultDto and hands it to
 * CallListItem.reportError, which logs one fixed warning.
 */
package app.safecall.vo;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class CallListErrorConsumer implements ValueConsumer {
  public static final CallListErrorConsumer INSTANCE = new CallListErrorConsumer();

  private CallListErrorConsumer() {
  }

  @Override
  public final void accept(Object value) {
        CallListItem.reportError((CommonResultDto) value);
  }
}
