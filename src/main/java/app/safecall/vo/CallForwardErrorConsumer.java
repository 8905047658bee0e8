/*
 * Shared failure handler that casts the failed value to CommonResultDto and hands it to
 * CallForwardItem.reportError, which logs one fixed warning.
 */
package app.safecall.vo;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class CallForwardErrorConsumer implements ValueConsumer {
  public static final CallForwardErrorConsumer INSTANCE = new CallForwardErrorConsumer();

  private CallForwardErrorConsumer() {
  }

  @Override
  public final void accept(Object value) {
      CallForwardItem.reportError((CommonResultDto) value);
  }
}
