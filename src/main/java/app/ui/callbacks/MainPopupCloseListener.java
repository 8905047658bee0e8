/*
 * Click listener bound to an activity and one popup; each click forwards that same popup and the
 * clicked view to the activity's static popup action handler.
 */
package app.ui.callbacks;

import android.view.View;

import com.evdeto.vas.model.remote.dto.PopupDto;
import com.evdeto.vas.ui.main.MainActivity;

public final class MainPopupCloseListener implements View.OnClickListener {

  public final MainActivity activity;
  public final PopupDto popup;

  public MainPopupCloseListener(MainActivity activity, PopupDto popup) {
    this.activity = activity;
    this.popup = popup;
  }

  @Override public void onClick(View v) {
    MainActivity.onPopupActionClick(activity, popup, v);
  }
}
