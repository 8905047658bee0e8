/*
 * Sends the member-info and terms-agreement requests and relays their outcomes to
 * TermsAgreementView. Each request is a call object from MemberRequestFactory with handler objects
 * attached. Those handlers come back in through the public static dispatch methods, because the
 * posting and applying methods are private. Dispatch methods that take a presenter queue an event
 * with invokeView, while those that take a view call it directly. Saving and updating send the
 * same request built from the same list and differ only in the handlers attached.
 */
package com.evdeto.vas.ui.auth;

import app.mvp.BasePresenter;

import com.evdeto.vas.model.remote.api.member.InitCall;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.api.member.PutServiceTermsCall;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.InitialMemberInfoDto;

import java.util.List;

class TermsAgreementPresenter extends BasePresenter<TermsAgreementView> {

    TermsAgreementPresenter() {
    }

    /**
     * Shows the message a result carries; applyDtoMessage does the same for other callers.
     */
    private static void applyMessage(final BaseDto result, final TermsAgreementView view) {
        view.showMessage(result.message);
    }

    /**
     * Passes the shared LoadingStateEvent.INSTANCE to invokeView; reached through dispatchShow,
     * which the save call runs before sending.
     */
    private void postShowEvent() {
        invokeView(LoadingStateEvent.INSTANCE);
    }

    /**
     * Queues the same shared LoadingStateEvent.INSTANCE as postShowEvent; reached through
     * dispatchHide.
     */
    private void postHideEvent() {
        invokeView(LoadingStateEvent.INSTANCE);
    }

    /**
     * The result data must be an InitialMemberInfoDto for this cast to pass.
     */
    private static void applyInitialInfo(final CommonResultDto<InitialMemberInfoDto> result, final TermsAgreementView view) {
        view.onInitialInfo((InitialMemberInfoDto) result.data);
    }

    /**
     * Reached when the member-info call succeeds, through InitialResultConsumer and
     * dispatchInitialResult.
     */
    private void postInitialResult(final CommonResultDto result) {
        invokeView(new InitialInfoDispatcher(result));
    }

    /**
     * Passes the whole result to the view, not only its data.
     */
    private static void applyCommonResult(final CommonResultDto result, final TermsAgreementView view) {
        view.onInitialResult(result);
    }

    private void postCommonResult(final CommonResultDto result) {
        invokeView(new CommonResultDispatcher(result));
    }

    /**
     * Queues the shared CompleteEvent.INSTANCE, the same event postCompleteEvent queues.
     */
    private void postEmptyEvent() {
        invokeView(CompleteEvent.INSTANCE);
    }

    private void postCompleteEvent() {
        invokeView(CompleteEvent.INSTANCE);
    }

    /**
     * Forwards the submitted list with the server's currentTimestamp from the response, not a
     * local time.
     */
    private static void applyTermsSave(final List<android.util.Pair<String, Boolean>> list, final BaseDto result, final TermsAgreementView view) {
        view.onTermsSaved(list, result.currentTimestamp);
    }

    /**
     * Puts the submitted list and the response into one event, so the view receives both together.
     */
    private void postTermsSaved(final List<android.util.Pair<String, Boolean>> list, final BaseDto result) {
        invokeView(new TermsListSavedEvent(list, result));
    }

    /**
     * Works like applyTermsSave but calls onTermsUpdated.
     */
    private static void applyTermsUpdate(final List<android.util.Pair<String, Boolean>> list, final BaseDto result, final TermsAgreementView view) {
        view.onTermsUpdated(list, result.currentTimestamp);
    }

    private void postListEvent(final List<android.util.Pair<String, Boolean>> list, final BaseDto result) {
        invokeView(new TermsListUpdatedEvent(list, result));
    }

    private void postDtoEvent(final BaseDto result) {
        invokeView(new DtoMessageDispatcher(result));
    }

    private static void applyDtoMessage(final BaseDto result, final TermsAgreementView view) {
        view.showMessage(result.message);
    }

    /**
     * Wraps a failed result in MessageDispatcher, while postDtoEvent uses DtoMessageDispatcher.
     */
    private void postDtoFailure(final BaseDto result) {
        invokeView(new MessageDispatcher(result));
    }

    public void requestMemberInfo() {
        // The presenter passes itself to withAccessTokenErrorListener before the call runs;
        // failure is handed to MemberInfoErrorConsumer.
        final InitCall initCall = MemberRequestFactory.createInit().withAccessTokenErrorListener(this);

        initCall.setSuccessHandler(new InitialResultConsumer(this))
                .setFailureHandler(new MemberInfoErrorConsumer(this))
                .execute();
    }

    public void saveTermsAgreement(final List<android.util.Pair<String, Boolean>> termsList) {
        // The same list goes into the request and into SaveTermsSuccessCallback.
        final PutServiceTermsCall putServiceTermsCall = MemberRequestFactory.createPutServiceTermsAgreements(termsList).withAccessTokenErrorListener(this);

        // PresenterShowRunnable is the before-handler, so the loading event is queued through
        // dispatchShow.
        putServiceTermsCall.addBeforeHandler(new PresenterShowRunnable(this))
                .addAfterHandler(new PresenterTaskRunnable(this))
                .setSuccessHandler(new SaveTermsSuccessCallback(this, termsList))
                .setFailureHandler(new PostDtoDispatcher(this))
                .execute();
    }

    public void updateTermsAgreement(final List<android.util.Pair<String, Boolean>> termsList) {
        final PutServiceTermsCall putServiceTermsCall = MemberRequestFactory.createPutServiceTermsAgreements(termsList)
                .withAccessTokenErrorListener(this);
        // Sends the same request as saveTermsAgreement; only the handler objects differ.
        putServiceTermsCall.addBeforeHandler(new ShowUpdateLoadingRunnable(this))
                .addAfterHandler(new PresenterRunnable(this))
                .setSuccessHandler(new UpdateTermsSuccessCallback(this, termsList))
                .setFailureHandler(new DtoFailureDispatcher(this))
                .execute();
    }

    /**
     * Presenter-taking dispatchers queue an event on that presenter, and view-taking ones apply a
     * result to the view at once.
     */
    public static void dispatchShow(final TermsAgreementPresenter termsAgreementPresenter) {
        termsAgreementPresenter.postShowEvent();
    }

    public static void dispatchMessage(final BaseDto baseDto, final TermsAgreementView termsAgreementView) {
        applyMessage(baseDto, termsAgreementView);
    }

    public static void dispatchTermsEvent(final TermsAgreementPresenter termsAgreementPresenter, final List<android.util.Pair<String, Boolean>> list, final BaseDto baseDto) {
        termsAgreementPresenter.postTermsSaved(list, baseDto);
    }

    public static void dispatchDtoFailure(final TermsAgreementPresenter termsAgreementPresenter, final BaseDto baseDto) {
        termsAgreementPresenter.postDtoFailure(baseDto);
    }

    public static void dispatchHide(final TermsAgreementPresenter termsAgreementPresenter) {
        termsAgreementPresenter.postHideEvent();
    }

    public static void dispatchInitialInfo(final CommonResultDto commonResultDto, final TermsAgreementView termsAgreementView) {
        applyInitialInfo(commonResultDto, termsAgreementView);
    }

    /**
     * Takes a raw List so handlers can pass it without generic types; its elements still have to
     * be Pair<String, Boolean> for the view.
     */
    public static void dispatchSaveTerms(final List list, final BaseDto baseDto, final TermsAgreementView termsAgreementView) {
        applyTermsSave(list, baseDto, termsAgreementView);
    }

    public static void dispatchEmptyEvent(final TermsAgreementPresenter termsAgreementPresenter) {
        termsAgreementPresenter.postEmptyEvent();
    }

    public static void dispatchUpdateTerms(final List list, final BaseDto baseDto, final TermsAgreementView termsAgreementView) {
        applyTermsUpdate(list, baseDto, termsAgreementView);
    }

    public static void dispatchCommonResult(final TermsAgreementPresenter termsAgreementPresenter, final CommonResultDto commonResultDto) {
        termsAgreementPresenter.postCommonResult(commonResultDto);
    }

    public static void dispatchListResult(final TermsAgreementPresenter termsAgreementPresenter, final List list, final BaseDto baseDto) {
        termsAgreementPresenter.postListEvent(list, baseDto);
    }

    public static void dispatchCommonToView(final CommonResultDto commonResultDto, final TermsAgreementView termsAgreementView) {
        applyCommonResult(commonResultDto, termsAgreementView);
    }

    public static void dispatchComplete(final TermsAgreementPresenter termsAgreementPresenter) {
        termsAgreementPresenter.postCompleteEvent();
    }

    public static void dispatchDtoMessage(final BaseDto baseDto, final TermsAgreementView termsAgreementView) {
        applyDtoMessage(baseDto, termsAgreementView);
    }

    public static void dispatchPostDto(final TermsAgreementPresenter termsAgreementPresenter, final BaseDto baseDto) {
        termsAgreementPresenter.postDtoEvent(baseDto);
    }

    /**
     * Called by InitialResultConsumer when member info arrives.
     */
    public static void dispatchInitialResult(final TermsAgreementPresenter termsAgreementPresenter, final CommonResultDto commonResultDto) {
        termsAgreementPresenter.postInitialResult(commonResultDto);
    }
}
