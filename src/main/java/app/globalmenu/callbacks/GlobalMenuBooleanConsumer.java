/*
 * RxJava consumer that casts each emitted value to Boolean and passes it, with the captured
 * fragment, to GlobalMenuFragment.invokeNoticeBadgeChanged. An emission of any other type throws
 * ClassCastException.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class GlobalMenuBooleanConsumer implements io.reactivex.functions.Consumer {
        public final GlobalMenuFragment fragment;

        public GlobalMenuBooleanConsumer(GlobalMenuFragment fragment) {
            this.fragment = fragment;
        }

    @Override
            public final void accept(Object obj) {
            GlobalMenuFragment.invokeNoticeBadgeChanged(this.fragment, (Boolean) obj);
            }
}
