/*
 * Routes a view click to the static invokeServiceGuideClick, passing the fragment captured at
 * construction and then the clicked view.
 */
package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class ServiceGuideClickListener implements View.OnClickListener {
    public final GlobalMenuFragment fragment;

    public ServiceGuideClickListener(GlobalMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        GlobalMenuFragment.invokeServiceGuideClick(fragment, view);
    }
}
