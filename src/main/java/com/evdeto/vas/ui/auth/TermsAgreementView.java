/*
 * Callbacks the terms screen receives: the member-info result, whole or as its data, and
 * confirmation that the agreement pairs were saved or updated, with the server timestamp.
 */
package com.evdeto.vas.ui.auth;

import android.util.Pair;

import app.mvp.DialogView;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.InitialMemberInfoDto;

import java.util.List;

interface TermsAgreementView extends DialogView {

    void onInitialResult(CommonResultDto<InitialMemberInfoDto> memberInfos);

    void onInitialInfo(InitialMemberInfoDto memberInfo);

    void onTermsSaved(List<Pair<String, Boolean>> result, long currentTimestamp);

    void onTermsUpdated(List<Pair<String, Boolean>> result, long currentTimestamp);
}
