package lettering;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;
import app.util.Logger;

/**
 * Shared failure handler of the lettering config request: it only logs the server message.
 */
public final class ConfigFailureLogger implements ValueConsumer {
    public static final ConfigFailureLogger instance = new ConfigFailureLogger();

    private ConfigFailureLogger() {
    }

    @Override
    public final void accept(Object dto) {
        Logger.logWarning("ConfigFailureLogger", ((BaseDto) dto).message);
    }
}
