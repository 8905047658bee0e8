package apicall;

import com.evdeto.vas.model.remote.common.ApiClient;

/**
 * Singleton that forwards each message to ApiClient.logWarning and does nothing else.
 */
public final class JoinChannelSetter implements okhttp3.logging.HttpLoggingInterceptor.Logger {

    public static final JoinChannelSetter INSTANCE = new JoinChannelSetter();

    private JoinChannelSetter() { }

    @Override
    public void log(String msg) {
        ApiClient.logWarning(msg);
    }
}
