/*
 * Static factories for the call-block requests; each method passes its arguments unchanged to the
 * matching constructor and returns a new object per call.
 */
package com.evdeto.vas.model.remote.api.callblock;

public class CallBlockApiFactory {

    public static GetCallBlockNumberListRequest createGetCallBlockNumberListRequest() {
        return new GetCallBlockNumberListRequest();
    }

    public static GetCallBlockHistoryRequest createGetCallBlockHistoryRequest() {
        return new GetCallBlockHistoryRequest();
    }

    public static GetCallBlockMentListRequest createGetCallBlockMentListRequest() {
        return new GetCallBlockMentListRequest();
    }

    public static GetCallBlockConfigSmsRequest createGetCallBlockConfigSmsRequest() {
        return new GetCallBlockConfigSmsRequest();
    }

    /**
     * Takes mdn, mentIdx, then the voice and SMS flags, and the number travels in the POST body
     * rather than the URL.
     */
    public static SetCallBlockNumberCall createSetCallBlockNumberRequest(String mdn, int mentIdx, boolean isVoiceBlockActive, boolean isSmsBlockActive) {
        return new SetCallBlockNumberCall(mdn, mentIdx, isVoiceBlockActive, isSmsBlockActive);
    }

    /**
     * Here mentIdx comes last, after the two flags, unlike the register method; blockNumberIdx
     * names the entry in the PUT path.
     */
    public static SetCallBlockNumberConfigCall createSetCallBlockNumberConfigRequest(int blockNumberIdx, boolean isVoiceBlockActive, boolean isSmsBlockActive, int mentIdx) {
        return new SetCallBlockNumberConfigCall(blockNumberIdx, isVoiceBlockActive, isSmsBlockActive, mentIdx);
    }

    public static SetCallBlockConfigSmsCall createSetCallBlockConfigSmsRequest(boolean isSmsAlarmActive) {
        return new SetCallBlockConfigSmsCall(isSmsAlarmActive);
    }

    /**
     * blockNumberIdx fills the DELETE path; no body is sent.
     */
    public static DeleteCallBlockNumberRequest createDeleteCallBlockNumberRequest(int blockNumberIdx) {
        return new DeleteCallBlockNumberRequest(blockNumberIdx);
    }

    /**
     * historyIdx becomes the {idx} segment of the history DELETE path.
     */
    public static DeleteCallBlockHistoryRequest createDeleteCallBlockHistoryRequest(int historyIdx) {
        return new DeleteCallBlockHistoryRequest(historyIdx);
    }

}
