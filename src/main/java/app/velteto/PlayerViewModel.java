package app.velteto;

import app.mvp.DialogView;

/**
 * View contract of the purchase screen (PaidJoinFragment) driven by PaidJoinPresenter.
 */
public interface PlayerViewModel extends DialogView {
    void showMessage3(CharSequence message);

    void showError(String message);

    void reportPurchaseSuccess();
}
