/*
 * Stateless singleton RxJava consumer that casts each value to Throwable and passes it to
 * Logger.logException. It can serve as a shared error callback.
 */
package app.globalmenu.callbacks;

import app.util.Logger;

public final class ThrowableLogConsumer implements io.reactivex.functions.Consumer {
        public static final ThrowableLogConsumer INSTANCE = new ThrowableLogConsumer();

    private ThrowableLogConsumer() {
    }

            @Override
            public final void accept(Object obj) {
            Logger.logException((Throwable) obj);
            }
}
