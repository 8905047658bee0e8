package app.api;

/**
 * One page of the safe-call log: all call types, 20 entries a page, pages counted from 1.
 */
public class PageRequest {
    public final int callType;
    public final int pageSize;
    public final int pageNo;

    public PageRequest(int pageNo) {
        this.callType = 0;
        this.pageSize = 20;
        this.pageNo = pageNo;
    }
}
