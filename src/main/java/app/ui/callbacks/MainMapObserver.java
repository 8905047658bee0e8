/*
 * Observer that casts each emitted value to a raw Map and passes it to the bound activity's static
 * service-map handler; non-Map values throw ClassCastException.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.main.MainActivity;

import java.util.Map;

public final class MainMapObserver implements Observer<Object> {

  public final MainActivity activity;

  public MainMapObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onChanged(Object obj) {
    MainActivity.onServiceMapUpdate(activity, (Map) obj);
  }
}
