package app.safecall.vo;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

/**
 * Success handler that passes its AlveNixItem and the caller's callback to
 * AlveNixItem.handleResponse. The result must be a CommonResultDto.
 */
public final class SafeCallCountResultCallback implements ValueConsumer {
    public final AlveNixItem vo;
    public final Runnable callback;

    public SafeCallCountResultCallback(AlveNixItem alveNixItem, Runnable runnable) {
        this.vo = alveNixItem;
        this.callback = runnable;
    }

    @Override
    public final void accept(Object result) {
        AlveNixItem.handleResponse(this.vo, this.callback, (CommonResultDto) result);
    }
}
