package safecallrequest;

/**
 * Body of PUT /safecall/v2/pn/{oldPn}: replaces the number genNum with chanNum.
 */
public class ModifyNumberRequest {
    public String genNum;
    public String chanNum;
    public int chanTypeCd;

    public ModifyNumberRequest(String genNum, String chanNum, int chanTypeCd) {
        this.genNum = genNum;
        this.chanNum = chanNum;
        this.chanTypeCd = chanTypeCd;
    }
}
