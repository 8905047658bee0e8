/*
 * Base for the fragment that ServiceBaseActivity places in its service container. On attach it
 * restores the naCode, title and join date the activity put in its arguments, then sends a screen
 * view named from the best available title. It installs the service setting menu, dropping the
 * info item when an infoFragment is present, and puts the title back on the activity when shown
 * again.
 */
package ui.service.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;

import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;

import java.util.Map;

import analytics.Analytics;

import app.format.AlveNixTextUtils;
import app.ui.BaseFragment;
import app.ui.BaseViewModel;

/**
 * 서비스와 관련된 지정 프래그먼트의 기본 프래그먼트
 */
public abstract class ServiceBaseFragment<T extends BaseViewModel> extends BaseFragment<T> {

    protected String registeredDate;
    protected String naCode;
    /* 서비스 이름 */
    protected String title;

    /**
     * Fragment Argument에 저장된 서비스 정보를 찾아 복원한다.
     */
    private void restoreServiceArguments() {
        Bundle args = getArguments();
        if(args == null) {
            return;
        }
        registeredDate = args.getString("registeredDate");
        naCode = args.getString("naCode");
        title = args.getString("title");
    }

    /**
     * 프래그먼트가 attach될 때 스크린 Analytics를 기록한다.
     */
    private void sendScreenAnalytics() {
        // The name falls back from title to the activity's title and then to naCode, so a missing
        // title still yields a named screen.
        String screenName = naCode;

        if( !TextUtils.isEmpty(title)) {
            screenName = title;
        } else if( getActivity() != null && !TextUtils.isEmpty(getActivity().getTitle())) {
            screenName = getActivity().getTitle().toString();
        }

        Analytics.getInstance().sendScreenView(
                getActivity(),
                AlveNixTextUtils.removeWhitespace(String.format("서비스상세설정_%s", screenName))
        );
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden && getActivity() != null) {
            // Puts this service's title back on the activity when the fragment becomes visible
            // again.
            getActivity().setTitle(title);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 프래그먼트의 아규먼트에 미리 저장한 서비스 정보를 복원한다.
        restoreServiceArguments();
        // Runs after restoreServiceArguments because the screen name uses title and naCode.
        sendScreenAnalytics();
    }

    /**
     * @return 서비스 미가입 여부
     */
    protected boolean isServiceNotJoined() {
        // Requires the fragment to be attached, since getActivity() is dereferenced without a
        // check.
        Map map = (Map) ((MainApplication) getActivity()
                .getApplication())
                .getServiceManager()
                .getServiceMapLiveData().getValue();

        // A missing map counts as not joined, and so does a missing entry below.
        if (map == null) {
            return true;
        }

        ServiceDto serviceDto = (ServiceDto) map.get(naCode);

        return (serviceDto == null || serviceDto.isNotJoined());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu below to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so that only the service_setting_menu items remain.
        menu.clear();
        inflater.inflate(com.galtanor.vas.R.menu.service_setting_menu, menu);
        // The info item is removed whenever a fragment tagged infoFragment is in the manager.
        if (getFragmentManager().findFragmentByTag("infoFragment") != null) {
            menu.removeItem(com.galtanor.vas.R.id.service_info);
        }
    }
}
