/*
 * Lets a Material NavigationView report menu item selections to MainActivity.onNavItemSelected for
 * the captured activity; the boolean that handler returns is handed straight back as this
 * listener's answer to the NavigationView.
 */
package app.ui.callbacks;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.evdeto.vas.ui.main.MainActivity;

public final class MainNavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return MainActivity.onNavItemSelected(activity, menuItem);
    }
}
