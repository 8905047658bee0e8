package apicall;

import com.evdeto.vas.model.remote.common.ApiClient;

/**
 * Singleton that forwards each message to ApiClient.logMessage and does nothing else.
 */
public final class EParamSetter implements nb.a_2.b_2 {

    public static final EParamSetter INSTANCE = new EParamSetter();

    private EParamSetter() { }

    @Override
    public void a(String msg) {
        ApiClient.logMessage(msg);
    }
}
