/*
 * Checked-change listener for the use switch; each change is forwarded through handleToggleChange
 * to applyToggle, which sends the new state to the presenter.
 */
package app.passwordcall;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PasswordServiceFragment fragment;
    public CheckChangeListener(PasswordServiceFragment fragment) { this.fragment = fragment; }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PasswordServiceFragment.handleToggleChange(fragment, buttonView, isChecked);
    }
}
