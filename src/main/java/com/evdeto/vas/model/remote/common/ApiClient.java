/*
 * Provides one process-wide Retrofit setup through a lazily created singleton. That singleton
 * holds a Retrofit built from the configured server URL, a Gson with byte array, Date and Boolean
 * adapters, and an OkHttp client with a request interceptor and a logging interceptor. Request
 * classes get API interfaces through createService, and setBaseUrl swaps in a freshly built
 * Retrofit. Static helpers let interceptor and logger code add the common headers to a request and
 * write log lines tagged "OkHttp".
 */
package com.evdeto.vas.model.remote.common;

import android.util.Base64;

import apicall.ApiRequestInterceptor;
import apicall.CommonHeaders;
import apicall.EParamSetter;
import apicall.JoinChannelSetter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import app.certtype.AppConfig;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util.Logger;

public class ApiClient {
    /**
     * Read once when the class initializes; setBaseUrl does not change it.
     */
    private static final String baseUrl = AppConfig.serverUrl;
    /**
     * Replaced as a whole by setBaseUrl. Proxies made earlier by createService keep the Retrofit,
     * and so the URL and client, they were made from.
     */
    private Retrofit retrofit;

    private ApiClient() {
        retrofit = createRetrofit(baseUrl);
    }

    /**
     * An IOException from the chain reaches the caller as that same exception, even though this
     * method declares no checked exception.
     */
    public static Response intercept(final Interceptor.Chain chain) {
        Response response;
        try {
            response = proceedChain(chain);
        } catch (IOException e) {
            // the checked exception is passed on unchanged
            throw sneakyThrow(e);
        }
        return response;
    }

    public static void logDebug(final String text) {
        printDebug(text);
    }

    public static void logWarning(final String text) {
        printWarning(text);
    }

    /**
     * The RxJava2 adapter lets service methods return RxJava types as well as Call. Every call
     * also builds a new OkHttpClient, so each base URL switch gets its own client and connection
     * pool.
     */
    private Retrofit createRetrofit(final String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(createHttpClient())
                // as Retrofit's Android platform does on a device: callbacks on the main thread
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
    }

    private Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(byte[].class, new ByteArrayAdapter());
        gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
        // One adapter instance is registered for both Boolean and boolean, so primitive fields
        // such as isAllow also accept "1" or 0 from the server.
        BooleanAdapter booleanAdapter = new BooleanAdapter();
        gsonBuilder.registerTypeAdapter(Boolean.class, booleanAdapter);
        gsonBuilder.registerTypeAdapter(boolean.class, booleanAdapter);

        return gsonBuilder.create();
    }

    public static ApiClient getInstance() {
        // The holder class is initialized only on the first call here, and JVM class
        // initialization ensures a single instance even when first calls run concurrently.
        return InstanceHolder.INSTANCE;
    }

    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // Application interceptors run in the order they are added, so the logging interceptor
        // below sees the request after this one has handled it.
        clientBuilder.addInterceptor(ApiRequestInterceptor.INSTANCE);

        // full body logging only in debug builds
        if(AppConfig.debugMode)
        {
            clientBuilder.addInterceptor(new HttpLoggingInterceptor(EParamSetter.INSTANCE).setLevel(HttpLoggingInterceptor.Level.BODY));
        } else {
            clientBuilder.addInterceptor(new HttpLoggingInterceptor(JoinChannelSetter.INSTANCE).setLevel(HttpLoggingInterceptor.Level.BASIC));
        }

        // A connect attempt fails after 10 seconds, and a read fails after 15 seconds without
        // data. The write timeout keeps OkHttp's default.
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.readTimeout(15, TimeUnit.SECONDS);

        return clientBuilder.build();
    }

    private static Response proceedChain(final Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        // newBuilder copies the URL, method, headers and body, so the rebuilt request differs only
        // by the headers added below.
        final Request.Builder newRequestBuilder = request.newBuilder()
                .method(request.method(), request.body());

        // rebuild the request with the common headers applied
        CommonHeaders.applyHeaders(newRequestBuilder);

        final Request newRequest = newRequestBuilder.build();

        return chain.proceed(newRequest);
    }

    private static void printDebug(final String text) {
        Logger.logDebug("OkHttp", text);
    }

    private static void printWarning(final String text) {
        // Warnings are logged at error level under the same tag.
        Logger.logError("OkHttp", text);
    }

    public <T> T createService(final Class<T> serviceClass) {
        // Each call makes a new proxy bound to whichever Retrofit is current at that moment.
        return retrofit.create(serviceClass);
    }

    public void setBaseUrl(final String baseUrl) {
        // Only services created after this call use the new URL.
        retrofit = createRetrofit(baseUrl);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static class InstanceHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    private static class BooleanAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {
        @Override
        public Boolean deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            final String value = json.getAsString();

            if ("1".equals(value) || "true".equalsIgnoreCase(value)) {
                return Boolean.TRUE;
            } else if ("0".equals(value) || "false".equalsIgnoreCase(value)) {
                return Boolean.FALSE;
            }
            throw new JsonParseException("Unknown value for Boolean: " + value);
        }

        @Override
        public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    private static class DateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {
        @Override
        public Date deserialize(final JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return new Date(json.getAsLong());
        }

        @Override
        public JsonElement serialize(final Date src, final Type typeOfSrc, final JsonSerializationContext context) {
            return new JsonPrimitive(Long.valueOf(src.getTime()));
        }
    }

    private static class ByteArrayAdapter implements JsonDeserializer<byte[]>, JsonSerializer<byte[]> {
        @Override
        public byte[] deserialize(final JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return Base64.decode(json.getAsString(), Base64.NO_WRAP);
            } catch (Exception e) {
                Logger.logException(e);
                return null;
            }
        }

        @Override
        public JsonElement serialize(final byte[] src, final Type typeOfSrc, final JsonSerializationContext context) {
            // NO_WRAP keeps the encoded text on one line with no trailing newline.
            return new JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP));
        }
    }
}
