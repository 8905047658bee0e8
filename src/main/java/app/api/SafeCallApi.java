/*
 * Static factories that turn screen arguments into safe-number and call-log request objects. They
 * cover reading the current numbers; issuing, replacing and looking up a number; and paging,
 * searching by date range and deleting its call-log entries.
 */
package app.api;

import com.evdeto.vas.model.remote.api.safecall.DeleteCallLogCall;
import com.evdeto.vas.model.remote.api.safecall.GetCallLogCall;
import com.evdeto.vas.model.remote.api.safecall.GetSafeCallInfoCall;
import com.evdeto.vas.model.remote.api.safecall.IssueNumberCall;
import com.evdeto.vas.model.remote.api.safecall.ModifyNumberCall;
import com.evdeto.vas.model.remote.api.safecall.SearchCallLogCall;
import com.evdeto.vas.model.remote.api.safecall.SearchNumberCall;

import java.util.List;

import safecallrequest.CallLogDeleteRequest;
import safecallrequest.CallLogRequest;
import safecallrequest.IssueNumberRequest;
import safecallrequest.ModifyNumberRequest;

/**
 * Safe-number issue and call-log requests.
 */
public class SafeCallApi {

    /**
     * Loads the current numbers; the caller picks the issued one out of them.
     */
    public static GetSafeCallInfoCall issueNumber() {
        return new GetSafeCallInfoCall();
    }

    /**
     * Replaces the number genNum with chanNum.
     */
    public static ModifyNumberCall reissueNumber(String genNum, String chanNum, int chanTypeCd) {
        // genNum is passed twice: as the number the call targets, and as the old number in the
        // request body next to the new one and its change type code.
        return new ModifyNumberCall(genNum, new ModifyNumberRequest(genNum, chanNum, chanTypeCd));
    }

    public static IssueNumberCall registerNumber(int servCd, String genNum, int pageCnt) {
        // Unlike the other factories, this takes no separate number argument; the service code,
        // number and count all go in the request body.
        return new IssueNumberCall(new IssueNumberRequest(servCd, genNum, pageCnt));
    }

    public static SearchNumberCall fetchNumberInfo(String number) {
        return new SearchNumberCall(number);
    }

    public static GetCallLogCall fetchCallLogs(String number, PageRequest page) {
        // Copies the page's fields out; new PageRequest(2) asks for call type 0, 20 entries and
        // page 2.
        return new GetCallLogCall(number, page.callType, page.pageSize, page.pageNo);
    }

    public static SearchCallLogCall searchCallLogs(String number, String startDate, String endDate) {
        // The start and end dates are passed through as given; nothing here parses them or checks
        // their order.
        return new SearchCallLogCall(number, new CallLogRequest(startDate, endDate));
    }

    public static DeleteCallLogCall deleteCallLogs(String number, List<String> ids) {
        // The ids list goes into the request body as given; an empty list is not rejected here.
        return new DeleteCallLogCall(number, new CallLogDeleteRequest(ids));
    }
}
