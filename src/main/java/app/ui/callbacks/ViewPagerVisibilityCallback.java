/*
 * An RxJava Consumer of Boolean that calls MainActivity.applyLoginState with the activity and
 * ViewPager captured at construction, so every emitted value reaches that same pager.
 */
package app.ui.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.evdeto.vas.ui.main.MainActivity;
import io.reactivex.functions.Consumer;

public final class ViewPagerVisibilityCallback implements Consumer {
    public final MainActivity activity;
    public final ViewPager viewPager;

    public ViewPagerVisibilityCallback(MainActivity mainActivity, ViewPager viewPager) {
        this.activity = mainActivity;
        this.viewPager = viewPager;
    }

    @Override
    public final void accept(Object obj) {
        MainActivity.applyLoginState(this.activity, this.viewPager, (Boolean) obj);
    }
}
