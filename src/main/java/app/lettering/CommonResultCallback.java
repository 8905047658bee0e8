/*
 * Single shared instance with no state that casts each received value to CommonResultDto and
 * passes it to LetteringConfigPresenter.logMessage; other types throw ClassCastException.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.lettering.LetteringConfigPresenter;

import app.callback2.ValueConsumer;

public final class CommonResultCallback implements ValueConsumer {
    
    public static final CommonResultCallback instance = new CommonResultCallback();
    
    private CommonResultCallback() {
    }
    
    @Override
    public void accept(Object data) {
        LetteringConfigPresenter.logMessage((CommonResultDto) data);
    }
}
