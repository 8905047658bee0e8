/*
 * Callback that casts each received object to BaseDto and routes it to
 * SpamArsViewModel.onResponseThree on its owning view model; other types throw ClassCastException.
 */
package spam.settings;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;

public final class ResponseHandlerThree implements ValueConsumer
{
    public final SpamArsViewModel owner;

    public ResponseHandlerThree(SpamArsViewModel spamArsViewModel) {
        super();
        this.owner = spamArsViewModel;
    }

    @Override
    public final void accept(Object responseDto) {
        SpamArsViewModel.onResponseThree(this.owner, (BaseDto)
                responseDto);
    }
}
