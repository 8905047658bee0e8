/*
 * Callback contract with one method for a Retrofit response and one for a thrown failure.
 */
package app.net.callback;

import retrofit2.Call;
import retrofit2.Response;

public interface ApiCallback<T> {

  void onResponse(Call<T> _call, Response<T> r);

  void onFailure(Call<T> _call, Throwable t);
}
