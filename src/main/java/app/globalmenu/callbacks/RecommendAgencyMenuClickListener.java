/*
 * Routes a view click to GlobalMenuFragment.invokeRecommendAgencyClick with the fragment captured
 * at construction; the clicked view is passed through unchanged.
 */
package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

public final class RecommendAgencyMenuClickListener implements View.OnClickListener {
    public final GlobalMenuFragment fragment;

    public RecommendAgencyMenuClickListener(GlobalMenuFragment globalMenuFragment) {
        this.fragment = globalMenuFragment;
    }

    @Override
    public void onClick(View view) {
        GlobalMenuFragment.invokeRecommendAgencyClick(fragment, view);
    }
}
