package com.evdeto.vas.model.remote.common;

/**
 * Network 레이어에서 발생하는 예외에 대한 Exception Type
 */
public class RemoteApiException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public RemoteApiException(final String detailMessage) {
        super(detailMessage);
    }

    public RemoteApiException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
