/*
 * Turns clicks on a View into an Observable, failing fast with "view == null" when the view is
 * null.
 */
package app.rxbinding;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;

public final class RxView
{
    public static Observable<Object> clicks(View view) {
        Preconditions.checkNotNull(view, "view == null");
        return new ViewClickObservable(view);
    }
}
