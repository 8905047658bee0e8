/*
 * Immutable subscription POST body holding a service code, multiNoList, an optional eventIdx and
 * an optional vpSvcCodeList; @Keep preserves field names through shrinking.
 */
package com.evdeto.vas.model.remote.api.member;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SubscribeRequest {
    final String svcCode;
    final List<String> multiNoList;
    final String eventIdx;
    final List<String> vpSvcCodeList;

    public SubscribeRequest(String svcCode, List<String> multiNoList, String eventIdx) {
        this.svcCode = svcCode;
        this.multiNoList = multiNoList;
        this.eventIdx = eventIdx;
        // The three-argument form sets vpSvcCodeList to null; both lists are stored by reference,
        // not copied.
        this.vpSvcCodeList = null;
    }

    public SubscribeRequest(String svcCode, List<String> multiNoList, String eventIdx, List<String> vpSvcCodeList) {
        this.svcCode = svcCode;
        this.multiNoList = multiNoList;
        this.eventIdx = eventIdx;
        this.vpSvcCodeList = vpSvcCodeList;
    }
}
