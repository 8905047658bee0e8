package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

/**
 * Forwards each String to the fragment's recommend agency handler. Other value types fail the
 * cast.
 */
public final class GlobalMenuStringConsumer implements n9.d_2 {
        public final GlobalMenuFragment fragment;

        public GlobalMenuStringConsumer(GlobalMenuFragment fragment) {
            this.fragment = fragment;
        }

    @Override
            public final void d(Object obj) {
            GlobalMenuFragment.invokeRecommendAgencyChanged(this.fragment, (String) obj);
            }
}
