/*
 * RxJava consumer that casts each emitted value to Boolean and passes it, with the captured
 * fragment, to GlobalMenuFragment.invokeLoggedInStateChanged. Other types throw
 * ClassCastException.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class LoggedInStateConsumer implements io.reactivex.functions.Consumer {
        public final GlobalMenuFragment fragment;

        public LoggedInStateConsumer(GlobalMenuFragment fragment) {
            this.fragment = fragment;
        }

    @Override
            public final void accept(Object obj) {
            GlobalMenuFragment.invokeLoggedInStateChanged(this.fragment, (Boolean) obj);
            }
}
