/*
 * Turns API-call callbacks into one-shot LiveData signals for the base fragments and activities.
 * Each AccessTokenErrorListener error callback logs and then touches its matching
 * SingleEventLiveData channel, and the getters hand those channels to observers. Access-token
 * errors signal no channel; the failed call is queued on the TokenErrorHandler singleton instead.
 */
package app.ui;

import app.mvp.SingleEventLiveData;
import apicall.AccessTokenErrorListener;
import apicall.OAuthApiCall;
import apicall.TokenErrorHandler;
import app.util.Logger;

public abstract class BaseViewModel extends androidx.lifecycle.ViewModel implements AccessTokenErrorListener {

    /**
     * Object.toString() is not overridden here, so the tag is the class name followed by @ and a
     * hex hash code.
     */
    protected final String logTag = toString();
    /**
     * The channels are final and created with the view model, so the getters never return null.
     * Subclasses post to them directly because they are protected.
     */
    protected final SingleEventLiveData<Integer> primaryResId = new SingleEventLiveData<>();
    protected final SingleEventLiveData<Integer> secondaryResId = new SingleEventLiveData<>();
    protected final SingleEventLiveData<String> stringMessage = new SingleEventLiveData<>();
    protected final SingleEventLiveData<Boolean> loadingState = new SingleEventLiveData<>();
    protected final SingleEventLiveData<String> textMessage = new SingleEventLiveData<>();
    protected final SingleEventLiveData<Integer> codeResId = new SingleEventLiveData<>();
    protected final SingleEventLiveData<Void> networkErrorEvent = new SingleEventLiveData<>();
    protected final SingleEventLiveData<Integer> serverErrorCode = new SingleEventLiveData<>();
    protected final SingleEventLiveData<Void> timeoutEvent = new SingleEventLiveData<>();
    protected final SingleEventLiveData<Void> errorEvent = new SingleEventLiveData<>();
    protected final SingleEventLiveData<String> textEvent = new SingleEventLiveData<>();
    protected final SingleEventLiveData<Void> updateRequiredEvent = new SingleEventLiveData<>();

    @Override
    public void onError(Throwable t) {
        Logger.logException(t);
        // Only the throwable is logged. errorEvent is Void-typed and is touched through
        // clearValue(), so its observers get no payload.
        errorEvent.clearValue();
    }

    @Override
    public void onServerError(int responseCode) {
        Logger.logException(new RuntimeException("Server error: " + responseCode));
        // For example, a 503 response logs a RuntimeException with the message Server error: 503
        // and posts 503, which the base fragments then ignore when showing their fixed message.
        serverErrorCode.setValue(responseCode);
    }

    @Override
    public void onTimeOut() {
        Logger.logWarning(logTag, "Network TimeOut");
        timeoutEvent.clearValue();
    }

    @Override
    public void onNetworkError() {
        Logger.logWarning(logTag, "Network Error");
        networkErrorEvent.clearValue();
    }

    @Override
    public void onUpdateRequired() {
        // Unlike the other callbacks, this one logs nothing before touching its channel.
        updateRequiredEvent.clearValue();
    }

    @Override
    public void onAccessTokenError(OAuthApiCall call) {
        // No channel is touched, so observing screens show nothing for this error.
        TokenErrorHandler.getInstance().enqueue(call);
    }

    public SingleEventLiveData<Integer> getPrimaryResId() {
        return primaryResId;
    }

    public SingleEventLiveData<Integer> getSecondaryResId() {
        return secondaryResId;
    }

    public SingleEventLiveData<String> getStringMessage() {
        return stringMessage;
    }

    public SingleEventLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public SingleEventLiveData<String> getTextEvent() {
        return textEvent;
    }

    public SingleEventLiveData<Integer> getServerErrorCode() {
        return serverErrorCode;
    }

    public SingleEventLiveData<Void> getNetworkErrorEvent() {
        return networkErrorEvent;
    }

    public SingleEventLiveData<Void> getTimeoutEvent() {
        return timeoutEvent;
    }

    public SingleEventLiveData<Void> getErrorEvent() {
        return errorEvent;
    }

    public SingleEventLiveData<Void> getUpdateRequiredEvent() {
        return updateRequiredEvent;
    }

    public SingleEventLiveData<String> getTextMessage() {
        return textMessage;
    }

    public SingleEventLiveData<Integer> getCodeResId() {
        return codeResId;
    }
}
