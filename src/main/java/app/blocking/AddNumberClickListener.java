/*
 * Click listener for the add-number button that hands the click to BlockNumberFragment.onAddClick
 * for the fragment it was built with.
 */
package app.blocking;

import android.view.View;

public final class AddNumberClickListener implements View.OnClickListener {
    public final BlockNumberFragment fragment;

    public AddNumberClickListener(BlockNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BlockNumberFragment.onAddClick(this.fragment, view);
    }
}
