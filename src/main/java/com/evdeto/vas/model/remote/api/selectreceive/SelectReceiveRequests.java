/*
 * Static factories for the selectreceive calls. Each method forwards its arguments unchanged to
 * one constructor and returns the new call without running it. Outside this package it is the way
 * to obtain PutMessageConfig, whose constructor is package-private.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

public class SelectReceiveRequests {
    public static GetSelectReceiveConfig newGetSelectReceiveConfig() {
        return new GetSelectReceiveConfig();
    }

    public static PutSelectReceiveConfig newPutSelectReceiveConfig(String bwListCode) {
        return new PutSelectReceiveConfig(bwListCode);
    }

    public static GetResponseMentList newGetResponseMentList() {
        return new GetResponseMentList();
    }

    public static GetMessageConfig newGetMessageConfig() {
        return new GetMessageConfig();
    }

    /**
     * Needed because the PutMessageConfig constructor cannot be reached from other packages.
     */
    public static PutMessageConfig newPutMessageConfig(int mentIndex) {
        return new PutMessageConfig(mentIndex);
    }

    public static GetBlockAlarmConfig newGetBlockAlarmConfig() {
        return new GetBlockAlarmConfig();
    }

    public static PutBlockAlarmConfig newPutBlockAlarmConfig(String blockalarmCode) {
        return new PutBlockAlarmConfig(blockalarmCode);
    }

    /**
     * page and size are passed in that order, matching the GetBlockNumberList constructor.
     */
    public static GetBlockNumberList newGetBlockNumberList(int page, int size) {
        return new GetBlockNumberList(page, size);
    }

    /**
     * mdn is the number to add; mentIdx and the two flags are the same fields that
     * newPutBlockNumberIndex later updates.
     */
    public static PostBlockNumber newPostBlockNumber(String mdn, int mentIdx, boolean isVoiceBlockActive, boolean isSmsBlockActive) {
        return new PostBlockNumber(mdn, mentIdx, isVoiceBlockActive, isSmsBlockActive);
    }

    public static DeleteBlockNumber newDeleteBlockNumber(int blockNumberIdx) {
        return new DeleteBlockNumber(blockNumberIdx);
    }

    /**
     * blockNumberIdx picks the entry through the URL path, while the other three values form the
     * request body.
     */
    public static PutBlockNumberIndex newPutBlockNumberIndex(int blockNumberIdx, int mentIdx, boolean isVoiceBlockActive, boolean isSmsBlockActive) {
        return new PutBlockNumberIndex(blockNumberIdx, mentIdx, isVoiceBlockActive, isSmsBlockActive);
    }

    /**
     * Takes page before size, like the constructor; GetBlockHistoryList reorders them for the
     * interface call.
     */
    public static GetBlockHistoryList newGetBlockHistoryList(int page, int size, String bwListCode) {
        return new GetBlockHistoryList(page, size, bwListCode);
    }

    /**
     * The index fills the history path's {idx} segment, not the block/num path that
     * newDeleteBlockNumber uses.
     */
    public static DeleteBlockHistory newDeleteBlockHistory(int blockNumberIdx, String bwListCode) {
        return new DeleteBlockHistory(blockNumberIdx, bwListCode);
    }
}
