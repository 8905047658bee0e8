/*
 * Shared failure handler that casts the failed value to CommonResultDto and passes it to
 * CallBlockHistoryVo.onFailure.
 */
package app.safecall.vo;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class VasItemErrorConsumer implements ValueConsumer
{
    public static final VasItemErrorConsumer INSTANCE = new VasItemErrorConsumer();

    private VasItemErrorConsumer()
    {
    }

    @Override
    public final void accept(Object value)
    {
       CallBlockHistoryVo.onFailure((CommonResultDto) value);
    }
}
