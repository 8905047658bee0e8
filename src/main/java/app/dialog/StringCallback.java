/*
 * DialogView extension whose implementers receive a single String result through onStringResult.
 */
package app.dialog;

import app.mvp.DialogView;

public interface StringCallback extends DialogView {
    void onStringResult(String value);
}
