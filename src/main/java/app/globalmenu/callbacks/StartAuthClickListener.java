/*
 * Forwards a view click to GlobalMenuFragment.invokeStartAuthClick with the fragment captured at
 * construction and the clicked view.
 */
package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class StartAuthClickListener implements View.OnClickListener {
    public final GlobalMenuFragment fragment;

    public StartAuthClickListener(GlobalMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        GlobalMenuFragment.invokeStartAuthClick(fragment, view);
    }
}
