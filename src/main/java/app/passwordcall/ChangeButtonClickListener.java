/*
 * Click listener for the change button that routes each click through handleArsClick to the
 * fragment's ARS phone call.
 */
package app.passwordcall;

import android.view.View;

public final class ChangeButtonClickListener implements View.OnClickListener {
    public final PasswordServiceFragment fragment;
    public ChangeButtonClickListener(PasswordServiceFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View view) { PasswordServiceFragment.handleArsClick(fragment, view); }
}
