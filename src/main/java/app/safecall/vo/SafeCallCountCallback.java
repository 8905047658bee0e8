/*
 * Success handler for SafeCallCountVo's request. It holds the item and its completion callback and
 * passes both, with the result cast to CommonResultDto, to SafeCallCountVo.onCountLoaded.
 */
package app.safecall.vo;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class SafeCallCountCallback implements ValueConsumer {
    public final SafeCallCountVo vo;
    public final Runnable callback;

    public SafeCallCountCallback(SafeCallCountVo safeCallCountVo, Runnable runnable) {
        this.vo = safeCallCountVo;
        this.callback = runnable;
    }

    @Override
    public final void accept(Object result) {
        SafeCallCountVo.onCountLoaded(this.vo, this.callback, (CommonResultDto) result);
    }
}
