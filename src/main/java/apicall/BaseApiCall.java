/*
 * Wraps one Retrofit request in a chain of handler setters and routes each Retrofit callback to
 * those handlers. execute runs the before handlers and then the subclass's doRequest. onResponse
 * sends ResponseBody bodies straight to success. For statuses 200 through 399 it may schedule a
 * retry or signal a mandatory update; otherwise it dispatches a BaseDto by its result code and
 * then notifies the response handler. Other statuses go to onServerError2. onFailure sorts the
 * throwable into a network, timeout or generic error, and the after handlers run at the end of
 * both callbacks unless a retry was scheduled.
 */
package apicall;

import android.os.Bundle;
import android.os.Handler;

import app.net.callback.ApiCallback;
import app.callback2.ValueConsumer;
import app.util.Logger;
import app.util.Version;

import com.evdeto.vas.model.remote.common.ApiClient;
import com.evdeto.vas.model.remote.common.RemoteApiException;
import com.evdeto.vas.model.remote.dto.BaseDto;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * R is the concrete subclass type; the setters return self() so that chained calls keep the
 * subclass's methods.
 */
public abstract class BaseApiCall<T, R extends BaseApiCall> implements ApiCallback<T>, Callback<T> {

    /**
     * These are optional: the notify methods do nothing when they are unset.
     */
    private ValueConsumer<T> responseHandler;
    private ValueConsumer<T> successHandler;
    private ValueConsumer<T> failureHandler;

    /**
     * The network, error, timeout and update handlers are required once their case occurs; the
     * matching private method throws IllegalStateException when one is unset.
     */
    private Runnable networkErrorHandler;
    private ValueConsumer<Throwable> errorHandler;
    private ValueConsumer<Integer> serverErrorHandler;
    private Runnable timeOutHandler;
    private Runnable updateHandler;

    private final List<Runnable> beforeHandlers = new ArrayList<>();
    private final List<Runnable> afterHandlers = new ArrayList<>();
    /**
     * Retries happen only while retryCount is nonzero and retryCodes is set; each scheduled retry
     * decrements the count, so setRetry(2, codes) allows two.
     */
    private String[] retryCodes;
    private int retryCount;

    public R setUpdateHandler(Runnable updateHandler) {
        this.updateHandler = updateHandler;
        return self();
    }

    public R setRetry(int retryCount, String ... retryCodes){
        this.retryCount = retryCount;
        this.retryCodes = retryCodes;
        return self();
    }

    private void onTimeOut() {
        if (timeOutHandler != null) {
            timeOutHandler.run();
        } else {
            throw new IllegalStateException("Time out handler is not set");
        }
    }

    private void onUpdateRequired() {
        if (this.updateHandler != null) {
            updateHandler.run();
        } else {
            throw new IllegalStateException("Update handler is not set");
        }
    }

    /**
     * A missing header means no update; otherwise Version decides whether the fixed current
     * version 1.8.3 is lower than the version in the header.
     */
    private boolean isMandatoryUpdate(Headers headers) {
        String appVersionInHeader = headers.get("X-TCALL-MANDATORY-UPDATE-VERSION");

        if (appVersionInHeader == null) {
            return false;
        } else {
            Version mandatoryVersion = Version.parse(appVersionInHeader);
            Version currentVersion = Version.parse("1.8.3");

            return currentVersion.isLowerThan(mandatoryVersion);
        }
    }

    /**
     * Same as setListeners; the presenters and view models hand themselves in here.
     */
    public R attach(ErrorListener errorListener) {
        return setListeners(errorListener);
    }

    public R bind(ErrorListener errorListener) {
        return attach(errorListener);
    }

    public R bindTo(ErrorListener errorListener) {
        return attach(errorListener);
    }

    /**
     * onStart, onFinish, onErrorCode, onSuccess and onFailure(ValueConsumer) alias the matching
     * add and set methods, and request aliases execute.
     */
    public R onStart(Runnable beforeHandler) {
        return addBeforeHandler(beforeHandler);
    }

    public R onFinish(Runnable afterHandler) {
        return addAfterHandler(afterHandler);
    }

    public R onErrorCode(ValueConsumer<Integer> serverErrorHandler) {
        return setServerErrorHandler(serverErrorHandler);
    }

    public void request() {
        execute();
    }

    public R onSuccess(ValueConsumer<T> successHandler) {
        return setSuccessHandler(successHandler);
    }

    public R onFailure(ValueConsumer<T> failureHandler) {
        return setFailureHandler(failureHandler);
    }

    /**
     * Replaces five handlers with adapters that forward to one listener; the success, failure and
     * response handlers stay as they were, and later setter calls can override single adapters.
     */
    public R setListeners(ErrorListener errorListener){
        setServerErrorHandler(new ServerErrorDispatcher(errorListener));
        setNetworkErrorHandler(new NetworkErrorRunnable(errorListener));
        setTimeOutHandler(new TimeOutRunnable(errorListener));
        setErrorHandler(new ErrorDispatcher(errorListener));
        setUpdateHandler(new UpdateRequiredRunnable(errorListener));
        return self();
    }

    public static void retryCall(BaseApiCall apiCall) {
            apiCall.retryAfterDelay();
    }

    private boolean retryOnMandatoryUpdate(Headers headers) {
        if (isMandatoryUpdate(headers)) {
            onUpdateRequired();
            return true;
        }
        return false;
    }

    /**
     * Stops at the first code that dto.results accepts. The no-argument Handler binds to the
     * calling thread's Looper, so this needs a Looper thread; the retry fires after 1000 ms.
     */
    private boolean retryIfNeeded(BaseDto dto){
        if (dto != null && retryCount != 0 && retryCodes != null){
            for (String retryTargetCode : retryCodes){
                if (dto.results(retryTargetCode)){
                    retryCount--;
                    new Handler().postDelayed(new RetryRunnable(this), 1000);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Calls doRequest rather than execute, so the before handlers do not run again and a
     * RuntimeException from doRequest is not caught here.
     */
    private void retryAfterDelay() {
        Logger.logDebug("Retry call! -" + this.self().toString());
        doRequest();
    }

    /**
     * Any exception raised while handling, including one thrown by a handler, is rethrown as a
     * RemoteApiException carrying the class name, status and body; the finally block runs the
     * after handlers first.
     */
    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        boolean retrying = false;
        try {

            // ResponseBody bodies skip the status and retry checks and go straight to success.
            if (response.body() instanceof ResponseBody) {
                ((ResponseBody) response.body()).contentType();
                notifySuccess(response.body());
            } else {
                int responseCode = response.code();

                // For example, 204 or 302 take this branch, while 401 or 500 go to onServerError2.
                if (200 <= responseCode && responseCode < 400) {
                    // A null body, or one that is not a BaseDto, gives null; that skips the retry
                    // check and dispatchByCode and leaves only the response handler.
                    final BaseDto baseDto = response.body() instanceof BaseDto ? (BaseDto) response.body() : null;
                    // The retry check comes before the update check, so a retryable result code is
                    // retried even when the update header is present.
                    if (retryIfNeeded(baseDto)) {
                        // after handlers are left to the retried call
                        retrying = true;
                        return;
                    }
                    // Returning here skips dispatch and the response handler, but the finally
                    // block still runs the after handlers.
                    if (retryOnMandatoryUpdate(response.headers())) return;

                    if (baseDto != null) {
                        dispatchByCode(call, response, baseDto);
                    }
                    notifyResponse(response.body());
                } else {
                    Logger.logDebug("xyz", "[XYZ][BaseApi] onServerError() call ... responseCode = " + responseCode);
                    onServerError2(call, response);
                }
            }
        } catch (Exception e) {
            final T body = response.body();
            final int code = response.code();
            throw new RemoteApiException(new StringBuilder()
                    .append(getClass().getSimpleName())
                    .append(": ")
                    .append("Failed to handle response: ")
                    .append("{code: ").append(code)
                    .append(body != null ? ", body: " + body : "").append("}")
                    .toString(), e);
        } finally {
            if (!retrying && afterHandlers.size() > 0) {
                for (Runnable runnable : afterHandlers) {
                    runnable.run();
                }
            }
        }
    }


    /**
     * Dispatches a successful response by the result code of its DTO.
     * "TC200" notifies success, any other code notifies failure.
     */
    protected void dispatchByCode(Call<T> call, Response<T> response, BaseDto dto){
        // A null dto.code makes this string switch throw NullPointerException, which onResponse
        // wraps in a RemoteApiException.
        switch (dto.code){
            case "TC200":
                notifySuccess(response.body());
                break;
            case "TC400":
                notifyFailure(response.body());
                break;
            case "TC405":
                notifyFailure(response.body());
                break;
            default:
                notifyFailure(response.body());
                break;
        }
    }

    /**
     * # NOT REPLACEABLE #
     */
    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        Logger.logError("! onFailure: " + this);
        Logger.reportError(t);

        Bundle bundle = new Bundle();
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            bundle.putString("ERR_MSG", t.getMessage());
            onNetworkError();

        } else if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
            bundle.putString("ERR_MSG", t.getMessage());
            onTimeOut();
        } else {
            onError(t);
        }
        // Unlike in onResponse, these run outside a finally block, so an IllegalStateException
        // from a missing handler above skips them.
        if (afterHandlers.size() > 0) {
            for (Runnable runnable : afterHandlers) {
                runnable.run();
            }
        }
    }

    /**
     * The before handlers run even if doRequest then fails; a RuntimeException from doRequest is
     * reported and not rethrown, and no after handler runs for it.
     */
    public void execute() {
        if (beforeHandlers.size() > 0) {
            for (Runnable runnable : beforeHandlers) {
                runnable.run();
            }
        }
        try {
            doRequest();
        } catch (RuntimeException e){
            Logger.reportError(e);
        }
    }

    /**
     * This is called again on each retry, so it must be able to send the request more than once.
     */
    protected abstract void doRequest();

    protected <K> K getService(Class<K> clazz){
        return ApiClient.getInstance().createService(clazz);
    }

    public R setResponseHandler(ValueConsumer<T> responseHandler) {
        this.responseHandler = responseHandler;
        return self();
    }

    protected void notifyResponse(T body) {
        if (this.responseHandler != null) {
            this.responseHandler.accept(body);
        }
    }

    public R setErrorHandler(ValueConsumer<Throwable> errorHandler) {
        this.errorHandler = errorHandler;
        return self();
    }

    private void onError(Throwable throwable) {
        Logger.logWarning("!! Error on " + this);
        if (this.errorHandler != null) {
            this.errorHandler.accept(throwable);
        } else {
            throw new IllegalStateException("Error handler is not set");
        }
    }

    public R setFailureHandler(ValueConsumer<T> failureHandler) {
        this.failureHandler = failureHandler;
        return self();
    }

    protected void notifyFailure(T response){
        if (this.failureHandler != null) {
            this.failureHandler.accept(response);
        }
    }

    public R setNetworkErrorHandler(Runnable handler) {
        this.networkErrorHandler = handler;
        return self();
    }

    private void onNetworkError() {
        if (this.networkErrorHandler != null) {
            this.networkErrorHandler.run();
        } else {
            throw new IllegalStateException("Network error handler is not set");
        }
    }

    /**
     * An unchecked cast: a mismatched R shows up as a ClassCastException only where the returned
     * value is used as an R.
     */
    public R self() {
        return (R)this;
    }

    public R addAfterHandler(Runnable afterHandler) {
        afterHandlers.add(afterHandler);
        return self();
    }

    public R addBeforeHandler(Runnable beforeHandler) {
        beforeHandlers.add(beforeHandler);
        return self();
    }

    public R setServerErrorHandler(ValueConsumer<Integer> serverErrorHandler) {
        this.serverErrorHandler = serverErrorHandler;
        return self();
    }

    /**
     * Receives only the status code; OAuthApiCall overrides this to read the error body. Does
     * nothing when no server error handler is set.
     */
    protected void onServerError2(Call<T> call, Response<T> response) {
        if (this.serverErrorHandler != null) {
            this.serverErrorHandler.accept(response.code());
        }
    }

    public R setSuccessHandler(ValueConsumer<T> successHandler) {
        this.successHandler = successHandler;
        return self();
    }

    protected void notifySuccess(T response){
        if (this.successHandler != null) {
            this.successHandler.accept(response);
        }
    }

    public R setTimeOutHandler(Runnable handler) {
        this.timeOutHandler = handler;
        return self();
    }
}
