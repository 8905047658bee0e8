package apicall;

import com.evdeto.vas.model.remote.common.ApiClient;

/**
 * Singleton that forwards each message to ApiClient.logDetail and does nothing else.
 */
public final class JoinChannelSetter implements nb.a_2.b_2 {

    public static final JoinChannelSetter INSTANCE = new JoinChannelSetter();

    private JoinChannelSetter() { }

    @Override
    public void a(String msg) {
        ApiClient.logDetail(msg);
    }
}
