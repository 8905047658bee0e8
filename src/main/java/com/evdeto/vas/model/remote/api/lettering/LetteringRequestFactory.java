/*
 * Static builders for each lettering call; each method constructs one call object from its
 * arguments and returns it, leaving the network request to that object's doRequest.
 */
package com.evdeto.vas.model.remote.api.lettering;

import app.lettering.LetteringRequest;

public class LetteringRequestFactory {
    public static GetLetteringConfigCall createGetLetteringConfig() {
        return new GetLetteringConfigCall();
    }

    public static GetLetteringContentCall createGetLetteringContent() {
        return new GetLetteringContentCall();
    }

    public static GetReadyMadeContentCall createGetReadyMadeContent() {
        return new GetReadyMadeContentCall();
    }

    /**
     * Only the content name is needed; it becomes the whole POST body.
     */
    public static AddLetteringContentCall createAddLetteringContent(String contentName) {
        return new AddLetteringContentCall(contentName);
    }

    /**
     * The call's constructor converts LetteringRequest into the wire body at once, so a null
     * letteringRequest throws NullPointerException here rather than when sending.
     */
    public static SetLetteringConfigCall createSetLetteringConfig(LetteringRequest letteringRequest) {
        return new SetLetteringConfigCall(letteringRequest);
    }

    public static DeleteLetteringConfigCall createDeleteLetteringConfig(String contentCode) {
        return new DeleteLetteringConfigCall(contentCode);
    }
}
