/*
 * View contract for a block list: show a text message and refresh the list.
 */
package app.callblock.ui;

import app.mvp.DialogView;

public interface BlockListView extends DialogView {
    void showMessage(String text);
    void refreshList();
}
