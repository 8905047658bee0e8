package safecallrequest;

/**
 * Body of POST /safecall/v2/pn: registers the chosen number in the given slot.
 */
public class IssueNumberRequest {
    public int servCd;
    public String genNum;
    public int pageCnt;

    public IssueNumberRequest(int servCd, String genNum, int pageCnt) {
        this.servCd = servCd;
        this.genNum = genNum;
        this.pageCnt = pageCnt;
    }
}
