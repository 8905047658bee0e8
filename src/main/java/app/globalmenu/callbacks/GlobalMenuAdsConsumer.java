package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

/**
 * Hands each received value, cast to z5.a_2, to the fragment's copy text handler.
 */
public final class GlobalMenuAdsConsumer implements i4.d_2 {
        public final GlobalMenuFragment fragment;

        public GlobalMenuAdsConsumer(GlobalMenuFragment fragment) {
            this.fragment = fragment;
        }

    @Override
            public final void c(Object obj) {
            GlobalMenuFragment.invokeCopyText(this.fragment, (z5.a_2) obj);
            }
}
