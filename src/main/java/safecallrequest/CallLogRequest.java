package safecallrequest;

/**
 * Body of POST /safecall/v2/callhistory/{pn}: the date range of a log search.
 */
public class CallLogRequest {
    public String startDate;
    public String endDate;

    public CallLogRequest(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
