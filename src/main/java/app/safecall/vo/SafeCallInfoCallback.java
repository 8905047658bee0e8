/*
 * Success handler holding only a SafeCallInfoVo. It passes the result, cast to CommonResultDto, to
 * SafeCallInfoVo.onInfoLoaded. The completion callback lives in the item's doneCallback field
 * instead.
 */
package app.safecall.vo;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class SafeCallInfoCallback implements ValueConsumer {
    public final SafeCallInfoVo vo;

    public SafeCallInfoCallback(SafeCallInfoVo safeCallInfoVo) {
        this.vo = safeCallInfoVo;
    }

    @Override
    public final void accept(Object result) {
        SafeCallInfoVo.onInfoLoaded(this.vo, (CommonResultDto) result);
    }
}
