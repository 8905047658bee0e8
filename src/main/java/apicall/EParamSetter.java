package apicall;

import com.evdeto.vas.model.remote.common.ApiClient;

/**
 * Singleton that forwards each message to ApiClient.logDebug and does nothing else.
 */
public final class EParamSetter implements okhttp3.logging.HttpLoggingInterceptor.Logger {

    public static final EParamSetter INSTANCE = new EParamSetter();

    private EParamSetter() { }

    @Override
    public void log(String msg) {
        ApiClient.logDebug(msg);
    }
}
