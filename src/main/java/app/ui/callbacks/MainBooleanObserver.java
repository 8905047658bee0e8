/*
 * LiveData observer that casts each emitted value to Boolean and passes it to the activity's
 * static refresh-done handler; a null value arrives there as null.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.main.MainActivity;

public final class MainBooleanObserver implements Observer<Object> {

  public final MainActivity activity;

  public MainBooleanObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onChanged(Object obj) {
    MainActivity.onRefreshDone(activity, (Boolean) obj);
  }
}
