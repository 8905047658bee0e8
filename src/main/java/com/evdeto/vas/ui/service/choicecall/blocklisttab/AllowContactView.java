/*
 * Dialog view for the allow flow; showMessage receives a string resource id.
 */
package com.evdeto.vas.ui.service.choicecall.blocklisttab;

import app.mvp.DialogView;

interface AllowContactView extends DialogView {
    void showMessage(int messageId);
}
