/*
 * Switch and result methods that the presenter's view callbacks call on the settings screen.
 */
package app.passwordcall;

import app.mvp.DialogView;

interface PasswordCallView extends DialogView {
    void showToggleResult();
    void showSettingFailed();
    void restoreToggle();
    void setUseChecked(boolean isChecked);
}
