/*
 * Common base for service detail fragments. On attach it copies naCode, registeredDate and title
 * from the arguments and reports a screen view named after the best available title. It also
 * rebuilds the options menu and restores the activity title when the fragment is unhidden, while
 * isNotJoinedService checks naCode against the application's shared service map.
 */
package app.velteto;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;

import analytics.Analytics;
import app.format.AlveNixTextUtils;
import app.mvp.BaseFragment;
import app.mvp.BasePresenter;
import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;

import java.util.Map;

public abstract class ServiceDetailBaseFragment<T extends BasePresenter> extends BaseFragment<T> {
    protected String naCode;
    protected String registeredDate;
    private String title;

    /**
     * A code missing from the service map counts as not joined, and so does every code while the
     * map LiveData holds no value yet.
     */
    protected boolean isNotJoinedService() {
        // Needs an attached fragment, since getActivity() is dereferenced without a null check;
        // the map is whatever the LiveData holds at this moment.
        Map map = (Map) ((MainApplication) getActivity().getApplication()).getServiceManager().getServiceMap().getValue();
        ServiceDto serviceDto = map == null ? null : (ServiceDto) map.get(this.naCode);
        return serviceDto == null || serviceDto.isNotJoined();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        readArguments();
        updateTitle();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first leaves only the items inflated here, whatever the menu held before.
        menu.clear();
        menuInflater.inflate(R.menu.service_setting_menu, menu);
        // The service_info entry is dropped while a child fragment tagged infoFragment exists.
        if (getChildFragmentManager().findFragmentByTag("infoFragment") != null) {
            menu.removeItem(R.id.service_info);
        }
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // Without arguments the three fields keep their previous values, which are null on a fresh
        // instance.
        if (arguments != null) {
            this.registeredDate = arguments.getString("registeredDate");
            this.naCode = arguments.getString("naCode");
            this.title = arguments.getString("title");
        }
    }

    private void updateTitle() {
        String str;
        String defaultTitle = this.naCode;
        // Priority is the title argument, then the activity title, then naCode; for example, a
        // null title and an empty activity title yield naCode, which may itself be null.
        if (!TextUtils.isEmpty(this.title)) {
            str = this.title;
        } else if (getActivity() == null || TextUtils.isEmpty(getActivity().getTitle())) {
            str = defaultTitle;
        } else {
            str = getActivity().getTitle().toString();
        }
        Analytics.getInstance().trackScreen(getActivity(), AlveNixTextUtils.removeWhitespace(String.format("서비스상세설정_%s", new Object[]{str})));
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Restores the title argument only when the fragment becomes visible, and passes it even
        // when it is null.
        if (!z && getActivity() != null) {
            getActivity().setTitle(this.title);
        }
    }
}
