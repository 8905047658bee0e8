/*
 * Loads a member's terms-agreement state and submits agreement changes through
 * MemberRequestFactory requests, with this presenter passed as access-token error listener. Static
 * entry points let handler objects reach the private methods, which wrap results in view callbacks
 * handed to invokeView; applyTimestampResult instead acts on a view it is given.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.TermsAgreementDto;
import com.evdeto.vas.model.remote.dto.TermsAgreementListDto;

import java.util.Date;
import java.util.List;

import app.globalmenu.callbacks.MenuStatusBaseDtoConsumer;
import app.globalmenu.callbacks.MenuStatusResultConsumer;
import app.globalmenu.callbacks.MenuStatusResultWithTextConsumer;
import app.globalmenu.callbacks.TermsBaseResultConsumer;
import app.mvp.BasePresenter;

public class TermsPresenter extends BasePresenter<TermsView> {

    /**
     * The terms code goes both into the request and into the success handler, since the response
     * is a list that must be searched for it.
     */
    public void requestAgreement(String termsCode) {

        MemberRequestFactory.createTermsAgreementList(termsCode)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new MenuStatusResultWithTextConsumer(this, termsCode))
                .setFailureHandler(new MenuStatusResultConsumer(this))
                .execute();
    }

    public void requestTermsUpdate(String termsCode, boolean agree) {

        MemberRequestFactory.createPutServiceTermsAgreement(termsCode, agree)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new TermsBaseResultConsumer(this))
                .setFailureHandler(new MenuStatusBaseDtoConsumer(this))
                .execute();

    }

    public static void onTermsListResult(TermsPresenter presenter, String termsCode, CommonResultDto resultDto) {
        presenter.onTermsListLoaded(termsCode, resultDto);
    }

    public static void postResultResult(TermsPresenter presenter, CommonResultDto resultDto) {
        presenter.postResult(resultDto);
    }

    public static void showBaseResult(TermsPresenter presenter, BaseDto baseDto) {
        presenter.postBase(baseDto);
    }

    public static void postMessageResult(TermsPresenter presenter, BaseDto baseDto) {
        presenter.postMessage(baseDto);
    }

    /**
     * Static and presenter-free: it writes the timestamp straight to the view it is given.
     */
    public static void applyTimestampResult(BaseDto baseDto, TermsView view) {
        applyTimestamp(baseDto, view);
    }

    private void onTermsListLoaded(String termsCode, CommonResultDto<TermsAgreementListDto> resultDto) {
        // Throws NullPointerException when the result carries no data or no agreement list.
        findAgreement(termsCode, resultDto.data.termsAgreementList);
    }

    /**
     * Only the first entry whose code equals termsCode reaches the view, thanks to the break: for
     * codes [A, B, A] and termsCode A, one callback is sent; with no match nothing is shown, and
     * an entry with a null code throws.
     */
    private void findAgreement(String termsCode, List<TermsAgreementDto> termsAgreementList) {

        for (TermsAgreementDto agreement : termsAgreementList) {
            if (agreement.code.equals(termsCode)) {
                invokeView(new TermsAgreementConsumer(agreement));
                break;
            }
        }

    }

    private void postBase(BaseDto baseDto) {
        invokeView(new ServiceTermsCallback(baseDto));
    }

    private void postMessage(BaseDto baseDto) {
        invokeView(new BaseDtoConsumer(baseDto));
    }

    private void postResult(CommonResultDto resultDto) {
        invokeView(new ResultMessageConsumer(resultDto));
    }


    private static void applyTimestamp(BaseDto baseDto, TermsView view) {
        // The Date constructor reads currentTimestamp as milliseconds since the epoch.
        view.showAgreementDate(new Date(baseDto.currentTimestamp));
    }

}
