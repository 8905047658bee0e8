package sorisam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanor.vas.R;

import app.mvp.BasePresenter;
import app.velteto.ServiceDetailBaseFragment;

/**
 * Sorisam (voice mail) detail screen. The service has no settings of its own in the app, so it
 * shows the join date; service info and closing come from the base fragment's menu.
 */
public class SorisamFragment extends ServiceDetailBaseFragment {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_sorisam_setting, container, false);
        ((TextView) layout.findViewById(R.id.join_date)).setText(registeredDate);
        return layout;
    }
}
