/*
 * Click listener that forwards each click, with the held activity and the clicked view, to
 * DorleTixJoinActivity.bridgeConfirmClick.
 */
package app.renbetro;

import android.view.View;

import com.evdeto.vas.ui.service.dorletix.DorleTixJoinActivity;

public final class JoinViewClickListener implements View.OnClickListener {
    public final DorleTixJoinActivity activity;

    public JoinViewClickListener(DorleTixJoinActivity dorleTixJoinActivity) {
        this.activity = dorleTixJoinActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DorleTixJoinActivity.bridgeConfirmClick(this.activity, view);
    }
}
