/*
 * Click listener that keeps one MainServiceDialog and sends each click, with the clicked view, to
 * MainServiceDialog.onConfirmClick on it.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class ActionClickListener implements View.OnClickListener {
    public final /* synthetic */ MainServiceDialog f$0;

    public /* synthetic */ ActionClickListener(MainServiceDialog mainServiceDialog) {
        this.f$0 = mainServiceDialog;
    }

    @Override
    public final void onClick(View view) {
        MainServiceDialog.onConfirmClick(this.f$0, view);
    }
}
