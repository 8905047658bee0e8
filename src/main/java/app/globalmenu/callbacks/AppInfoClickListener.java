/*
 * Passes each click to GlobalMenuFragment.invokeAppInfoTapped, along with the captured fragment,
 * an AtomicInteger counter and the clicked view. The same counter object goes to every call, so
 * any count it holds carries over from one click to the next.
 */
package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;

import java.util.concurrent.atomic.AtomicInteger;

public final class AppInfoClickListener implements View.OnClickListener {
    public final GlobalMenuFragment fragment;
    public final AtomicInteger counter;

    public AppInfoClickListener(GlobalMenuFragment fragment, AtomicInteger counter) {
        this.fragment = fragment;
        this.counter = counter;
    }

    @Override
    public final void onClick(View view) {
        GlobalMenuFragment.invokeAppInfoTapped(this.fragment, this.counter, view);
    }
}
