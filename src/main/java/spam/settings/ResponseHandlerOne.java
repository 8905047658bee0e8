/*
 * Callback that casts each received object to BaseDto and routes it to
 * SpamArsViewModel.onResponseOne on its owning view model; other types throw ClassCastException.
 */
package spam.settings;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;

public final class ResponseHandlerOne implements ValueConsumer
{
    public final SpamArsViewModel owner;

    public ResponseHandlerOne(SpamArsViewModel spamArsViewModel) {
        super();
        this.owner = spamArsViewModel;
    }

    @Override
    public final void accept(Object responseDto) {
        SpamArsViewModel.onResponseOne(this.owner, (BaseDto)
                responseDto);
    }
}
