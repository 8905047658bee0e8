/*
 * Forwards each app bar offset change, with the layout and the offset value exactly as received,
 * to a static handler on the bound activity.
 */
package app.ui.callbacks;

import com.google.android.material.appbar.AppBarLayout;
import com.evdeto.vas.ui.main.MainActivity;

public final class MainAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

  public final MainActivity activity;

  public MainAppBarOffsetListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
    MainActivity.onAppBarOffsetChanged(activity, appBarLayout, offset);
  }
}
