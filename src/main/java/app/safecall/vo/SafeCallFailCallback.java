/*
 * Stateless shared failure handler for SafeCallInfoVo's request. It casts the result to
 * CommonResultDto and passes it to SafeCallInfoVo.onFailure, which only logs.
 */
package app.safecall.vo;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class SafeCallFailCallback implements ValueConsumer {
    public static final SafeCallFailCallback INSTANCE = new SafeCallFailCallback();

    private SafeCallFailCallback() {
    }

    @Override
    public final void accept(Object result) {
        SafeCallInfoVo.onFailure((CommonResultDto) result);
    }
}
