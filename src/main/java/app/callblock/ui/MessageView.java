/*
 * View contract for showing a text message and closing the view.
 */
package app.callblock.ui;

import app.mvp.DialogView;

public interface MessageView extends DialogView {
    void showMessage(String text);
    void closeView();
}
