/*
 * A click listener bound to one banner: onClick passes the MainActivity, that MainBannerDto and
 * the clicked view to MainActivity.onBannerClick, so each banner view needs its own instance.
 */
package app.ui.callbacks;

import android.view.View;

import com.evdeto.vas.model.remote.dto.MainBannerDto;
import com.evdeto.vas.ui.main.MainActivity;

public final class MainBannerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final MainBannerDto banner;

    public MainBannerClickListener(MainActivity mainActivity, MainBannerDto mainBannerDto) {
        this.activity = mainActivity;
        this.banner = mainBannerDto;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onBannerClick(this.activity, this.banner, view);
    }
}
