package com.evdeto.vas.model.remote.api.alvenix;

/**
 * Static factories for the safe-SMS calls. They are the public way to create PostAlveNixMent,
 * whose constructor is package-private.
 */
public class AlveNixRequests {

    public static GetAlveNixList newAlveNixList() {
        return new GetAlveNixList();
    }

    public static GetAlveNixStatus newAlveNixStatus() {
        return new GetAlveNixStatus();
    }

    public static PostAlveNixMent newAlveNixMent(String ment) {
        return new PostAlveNixMent(ment);
    }

    public static PutAlveNixMentIndex newAlveNixMentIndex(int idx) {
        return new PutAlveNixMentIndex(idx);
    }

    public static PutAlveNixStatus newAlveNixStatusUpdate(boolean isActive) {
        return new PutAlveNixStatus(isActive);
    }
}
