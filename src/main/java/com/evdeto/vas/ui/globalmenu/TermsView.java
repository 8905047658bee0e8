/*
 * Screen contract for terms: agreed state, agreement date and a message.
 */
package com.evdeto.vas.ui.globalmenu;

import java.util.Date;

import app.mvp.DialogView;

interface TermsView extends DialogView {

    void showAgreement(boolean agree);

    void showAgreementDate(Date currentDate);

    void showAgreementMessage(String message);
}
