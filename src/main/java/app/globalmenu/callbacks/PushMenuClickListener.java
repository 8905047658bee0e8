/*
 * Sends a view click to the static invokePushClick, passing the fragment captured at construction
 * and then the clicked view.
 */
package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class PushMenuClickListener implements View.OnClickListener {
    public final GlobalMenuFragment fragment;

    public PushMenuClickListener(GlobalMenuFragment globalMenuFragment) {
        this.fragment = globalMenuFragment;
    }

    @Override
    public void onClick(View view) {
        GlobalMenuFragment.invokePushClick(fragment, view);
    }
}
