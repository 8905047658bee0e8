/*
 * Static builders for call-list requests; each returns a new call object holding its arguments,
 * whose doRequest later sends it.
 */
package com.evdeto.vas.model.remote.api.jaltevan;

public class JalteVanRequestFactory {
    public static GetCallListCall createGetCallList(String svcCode) {
        return new GetCallListCall(svcCode);
    }

    public static DeleteCallListItemCall createDeleteCallListItem(String svcCode, int contentIdx) {
        return new DeleteCallListItemCall(svcCode, contentIdx);
    }
}
