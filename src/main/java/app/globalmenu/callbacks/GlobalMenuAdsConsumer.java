package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

/**
 * Hands each received value, cast to InstanceIdResult, to the fragment's copy text handler.
 */
public final class GlobalMenuAdsConsumer implements com.google.android.gms.tasks.OnSuccessListener {
        public final GlobalMenuFragment fragment;

        public GlobalMenuAdsConsumer(GlobalMenuFragment fragment) {
            this.fragment = fragment;
        }

    @Override
            public final void onSuccess(Object obj) {
            GlobalMenuFragment.invokeCopyText(this.fragment, (com.google.firebase.iid.InstanceIdResult) obj);
            }
}
