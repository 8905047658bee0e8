package safecallrequest;

/**
 * Body of PUT /safecall/v2/label/{pn}.
 */
public class LabelRequest {
    public int labelIndex;

    public LabelRequest(int labelIndex) {
        this.labelIndex = labelIndex;
    }
}
