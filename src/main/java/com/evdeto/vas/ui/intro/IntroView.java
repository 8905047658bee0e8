/*
 * Screen operations the presenter's callbacks drive: server status, app version, updated or
 * initial terms, finishing the intro, the completion screen, and moving to home or login.
 */
package com.evdeto.vas.ui.intro;

import app.mvp.DialogView;

import com.evdeto.vas.model.remote.dto.AppVersionDto;
import com.evdeto.vas.model.remote.dto.ServiceStatusDto;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;

import java.util.List;

interface IntroView extends DialogView {
    void showServerStatus(ServiceStatusDto serviceStatusDto);
    void showAppVersion(AppVersionDto appVersionDto);
    void showUpdateTerms(List<TermsInfoDto> termsInfoDtos);
    void finishIntro();
    void showDone();
    void navigateToHome();
    void navigateToLogin();
    void showInitialTerms();
}
