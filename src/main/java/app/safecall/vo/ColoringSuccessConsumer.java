/*
 * Success handler bound to one ColoringItem and a completion Runnable; it casts the value to
 * CommonResultDto and passes all three to ColoringItem.handleResponse.
 */
package app.safecall.vo;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class ColoringSuccessConsumer implements ValueConsumer {
  public final ColoringItem item;
  public final Runnable onSuccess;

  public ColoringSuccessConsumer(ColoringItem item,
                                 Runnable onSuccess) {
    this.item = item;
    this.onSuccess = onSuccess;
  }

  @Override
  public final void accept(Object value) {
    ColoringItem.handleResponse(item, onSuccess, (CommonResultDto) value);
  }
}
