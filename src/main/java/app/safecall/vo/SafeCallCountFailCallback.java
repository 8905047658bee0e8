/*
 * Stateless shared failure handler for SafeCallCountVo's request. It casts the result to
 * CommonResultDto and hands it to SafeCallCountVo.onFailure, which only logs a warning.
 */
package app.safecall.vo;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class SafeCallCountFailCallback implements ValueConsumer {
    public static final SafeCallCountFailCallback INSTANCE = new SafeCallCountFailCallback();

    private SafeCallCountFailCallback() {
    }

    @Override
    public final void accept(Object result) {
        SafeCallCountVo.onFailure((CommonResultDto) result);
    }
}
