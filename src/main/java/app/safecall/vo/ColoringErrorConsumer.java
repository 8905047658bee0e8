/*
 * Shared failure handler that casts the failed value to CommonResultDto and hands it to
 * ColoringItem.reportError, which logs one fixed warning.
 */
package app.safecall.vo;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class ColoringErrorConsumer implements ValueConsumer {
  public static final ColoringErrorConsumer INSTANCE = new ColoringErrorConsumer();

  private ColoringErrorConsumer() {
  }

  @Override
  public final void accept(Object value) {
    ColoringItem.reportError((CommonResultDto) value);
  }
}
