/*
 * RxJava consumer that casts each emitted value to String and passes it, with the captured
 * fragment, to GlobalMenuFragment.invokeRecommendAgencyChanged. A non-String emission throws
 * ClassCastException.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class GlobalMenuStringConsumer implements io.reactivex.functions.Consumer {
        public final GlobalMenuFragment fragment;

        public GlobalMenuStringConsumer(GlobalMenuFragment fragment) {
            this.fragment = fragment;
        }

    @Override
            public final void accept(Object obj) {
            GlobalMenuFragment.invokeRecommendAgencyChanged(this.fragment, (String) obj);
            }
}
