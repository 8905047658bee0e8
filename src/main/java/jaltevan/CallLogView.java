/*
 * Screen contract the call-log presenter drives: list display, count updates, error messages and
 * the delete-success notice.
 */
package jaltevan;

import app.mvp.DialogView;

import java.util.ArrayList;

interface CallLogView extends DialogView {

    void showList(ArrayList<JalteVanContact> contacts);

    void updateCounts(int todayCount, int totalCount);

    void showError(int errorResId);

    void onDeleteSuccess();
}
