/*
 * Routes a view click to GlobalMenuFragment.invokeOpenSourceClick with the fragment captured at
 * construction, so the handler always runs against that fragment.
 */
package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class GlobalMenuClickListener implements View.OnClickListener {
    public final GlobalMenuFragment fragment;

    public GlobalMenuClickListener(GlobalMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        GlobalMenuFragment.invokeOpenSourceClick(fragment, view);
    }
}
