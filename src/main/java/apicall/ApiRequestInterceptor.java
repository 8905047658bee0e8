/*
 * Stateless OkHttp interceptor singleton that hands every chain straight to ApiClient.intercept
 * and returns whatever response that produces.
 */
package apicall;

import com.evdeto.vas.model.remote.common.ApiClient;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class ApiRequestInterceptor implements Interceptor {

    public static final ApiRequestInterceptor INSTANCE = new ApiRequestInterceptor();

    private ApiRequestInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) {
        return ApiClient.intercept(chain);
    }
}
