/*
 * Display contract for agency info: either a full agency record or a plain message string.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.AgencyInfoDto;

import app.mvp.DialogView;

interface AgencyInfoView extends DialogView {
    void showAgencyInfo(AgencyInfoDto agency);

    void showAgencyMessage(String s);
}
