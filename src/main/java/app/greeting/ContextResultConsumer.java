package app.greeting;

import android.content.Context;

import app.callback2.ValueConsumer;
import okhttp3.ResponseBody;
/**
 * Carries the context and file callback so launchPlayback gets both with each ResponseBody; other
 * value types fail the cast.
 */
public final class ContextResultConsumer implements ValueConsumer {
    public final Context context;
    public final GreetingRecordViewModel.FileCallback callback;

    public ContextResultConsumer(Context c, GreetingRecordViewModel.FileCallback cb) {
        this.context = c;
        this.callback = cb;
    }

    @Override
    public final void accept(Object value) {
        GreetingRecordViewModel.launchPlayback(this.context, this.callback, (ResponseBody) value);
    }
}
