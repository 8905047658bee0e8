/*
 * Routes a view click to the static invokeMenuButtonClick, passing the fragment captured at
 * construction followed by the clicked view.
 */
package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class MenuButtonClickListener implements View.OnClickListener {
    public final GlobalMenuFragment fragment;

    public MenuButtonClickListener(GlobalMenuFragment globalMenuFragment) {
        this.fragment = globalMenuFragment;
    }

    @Override
    public void onClick(View view) {
        GlobalMenuFragment.invokeMenuButtonClick(fragment, view);
    }
}
