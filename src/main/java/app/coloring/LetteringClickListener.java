/*
 * Click listener that forwards to LetteringCardHolder.onSettingClick with the holder captured when
 * it was built.
 */
package app.coloring;

import android.view.View;

public final class LetteringClickListener implements View.OnClickListener {

    public final LetteringCardHolder owner;

    public LetteringClickListener(LetteringCardHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        LetteringCardHolder.onSettingClick(owner, v);
    }

}
