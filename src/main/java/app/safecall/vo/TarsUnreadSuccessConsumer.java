/*
 * Success handler bound to one TarsUnreadItem and a completion Runnable; it casts the value to
 * CommonResultDto and passes all three to TarsUnreadItem.handleResponse.
 */
package app.safecall.vo;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class TarsUnreadSuccessConsumer implements ValueConsumer {
  public final TarsUnreadItem item;
  public final Runnable onSuccess;

  public TarsUnreadSuccessConsumer(TarsUnreadItem item,
                                   Runnable onSuccess) {
    this.item = item;
    this.onSuccess = onSuccess;
  }

  @Override
  public final void accept(Object value) {
    TarsUnreadItem.handleResponse(item, onSuccess, (CommonResultDto) value);
  }
}
