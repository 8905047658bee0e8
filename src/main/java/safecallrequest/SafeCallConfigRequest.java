/*
 * Request body of four boolean switches, set by the constructor in the order recordFlag, callFlag,
 * sorisemFlag, mentringFlag. Because all four are boolean, passing them in the wrong order still
 * compiles.
 */
package safecallrequest;

/**
 * Body of PUT /safecall/v2/config/{pn}: the per-number switches.
 */
public class SafeCallConfigRequest {
    public boolean recordFlag;
    public boolean callFlag;
    public boolean sorisemFlag;
    public boolean mentringFlag;

    public SafeCallConfigRequest(boolean recordFlag, boolean callFlag, boolean sorisemFlag, boolean mentringFlag) {
        this.recordFlag = recordFlag;
        this.callFlag = callFlag;
        this.sorisemFlag = sorisemFlag;
        this.mentringFlag = mentringFlag;
    }
}
