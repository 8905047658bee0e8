/*
 * RxJava consumer that casts each emitted value to String and passes it, with the captured
 * fragment, to GlobalMenuFragment.invokeAppVersionChanged. A non-String emission throws
 * ClassCastException.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class AppVersionConsumer implements io.reactivex.functions.Consumer {
        public final GlobalMenuFragment fragment;

        public AppVersionConsumer(GlobalMenuFragment fragment) {
            this.fragment = fragment;
        }

    @Override
            public final void accept(Object obj) {
            GlobalMenuFragment.invokeAppVersionChanged(this.fragment, (String) obj);
            }
}
