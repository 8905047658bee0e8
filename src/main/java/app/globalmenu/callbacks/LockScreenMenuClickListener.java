/*
 * Routes a view click to GlobalMenuFragment.invokeLockScreenClick with the fragment captured at
 * construction; the clicked view is passed on unchanged as the second argument.
 */
package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class LockScreenMenuClickListener implements View.OnClickListener {
    public final GlobalMenuFragment fragment;

    public LockScreenMenuClickListener(GlobalMenuFragment globalMenuFragment) {
        this.fragment = globalMenuFragment;
    }

    @Override
    public void onClick(View view) {
        GlobalMenuFragment.invokeLockScreenClick(fragment, view);
    }
}
