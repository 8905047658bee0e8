/*
 * Success handler bound to one CallBlockHistoryVo and a Runnable; it casts the value to
 * CommonResultDto and passes all three to CallBlockHistoryVo.onHistoryLoaded.
 */
package app.safecall.vo;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class VasItemSuccessConsumer implements ValueConsumer {
  public final CallBlockHistoryVo item;
  public final Runnable onSuccess;

  public VasItemSuccessConsumer(CallBlockHistoryVo item, Runnable onSuccess) {
       this.item = item;
       this.onSuccess = onSuccess;
  }

  @Override
  public final void accept(Object value)
  {
        CallBlockHistoryVo.onHistoryLoaded(item, onSuccess, (CommonResultDto) value);
  }
}
