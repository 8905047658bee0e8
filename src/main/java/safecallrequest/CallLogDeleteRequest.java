package safecallrequest;

import java.util.List;

/**
 * Body of DELETE /safecall/v2/callhistory/{pn}: the ids of the log entries to remove.
 */
public class CallLogDeleteRequest {
    public List<String> idList;

    public CallLogDeleteRequest(List<String> idList) {
        this.idList = idList;
    }
}
