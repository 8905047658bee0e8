/*
 * Static builders for the member calls; each method constructs one call object from its arguments
 * and returns it, leaving the request to that object's doRequest. Several call constructors are
 * package-private, so code outside this package must go through these methods.
 */
package com.evdeto.vas.model.remote.api.member;

import android.util.Pair;

import com.evdeto.vas.model.remote.dto.PushConfigListDto;

import java.util.List;

public class MemberRequestFactory {
    public static InitCall createInit() {
        return new InitCall();
    }

    public static CallVolumeCall createCallVolume() {
        return new CallVolumeCall();
    }

    public static PushConfigCall createPushConfig() {
        return new PushConfigCall();
    }

    /**
     * Varargs, so codes may be passed singly or as an array; they are comma-joined only when the
     * request is sent.
     */
    public static TermsAgreementListCall createTermsAgreementList(String... termCds) {
        return new TermsAgreementListCall(termCds);
    }

    public static LogoutCall createLogout() {
        return new LogoutCall();
    }

    public static WithdrawCall createWithdraw() {
        return new WithdrawCall();
    }

    public static WithdrawCheckCall createWithdrawCheck() {
        return new WithdrawCheckCall();
    }

    /**
     * No event index is passed here; createSubscribeWithEvent below builds the same call type with
     * eventIdx added.
     */
    public static SubscribeCall createSubscribe(String svcCode, List<String> multiNoList) {
        return new SubscribeCall(svcCode, multiNoList);
    }

    public static SubscribeCall createSubscribeWithEvent(String svcCode, List<String> multiNoList, String eventIdx) {
        return new SubscribeCall(svcCode, multiNoList, eventIdx);
    }

    public static UnsubscribeCall createUnsubscribe(String svcCode) {
        return new UnsubscribeCall(svcCode);
    }

    public static RelationCall createRelation(String svcCode) {
        return new RelationCall(svcCode);
    }

    public static RelationsCall createRelations(List<String> svcCodeList) {
        return new RelationsCall(svcCodeList);
    }

    public static PutPushConfigCall createPutPushConfig(PushConfigListDto pushConfigListDto) {
        return new PutPushConfigCall(pushConfigListDto);
    }

    public static PutPushTokenCall createPutPushToken(String pushToken) {
        return new PutPushTokenCall(pushToken);
    }

    /**
     * Single-term form; inside PutServiceTermsCall true maps to ATC01 and false to ATC02.
     */
    public static PutServiceTermsCall createPutServiceTermsAgreement(String termsCd, boolean isAgree) {
        return new PutServiceTermsCall(termsCd, isAgree);
    }

    /**
     * Batch form: one terms entry per pair in list order; an empty list sends an empty agreement
     * list.
     */
    public static PutServiceTermsCall createPutServiceTermsAgreements(List<Pair<String, Boolean>> pairs) {
        return new PutServiceTermsCall(pairs);
    }
}
