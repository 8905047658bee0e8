/*
 * Application class that builds one ServiceManager at construction. In onCreate it initialises
 * Firebase, the preference stores, request headers, the token error handler, analytics, activity
 * lifecycle callbacks and call log storage, and it sets Remote Config defaults last. It also
 * records a start time from which a 30-second countdown text is built.
 */
package com.evdeto.vas;

import android.support.multidex.MultiDexApplication;

import analytics.Analytics;
import app.prefs.AccountPreferences;
import app.prefs.AppPreferences;
import app.prefs.ServicePreferences;
import app.util.ActivityLogger;
import app.util.ForegroundTracker;
import app.util.SupporterSetup;
import app.calllog.AppRepository;
import app.calllog.CallLogCache;
import apicall.CommonHeaders;
import apicall.TokenErrorHandler;

import com.app.jni.NEJni;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.galtanor.vas.R;

public class MainApplication extends MultiDexApplication {
	
    /**
     * Created in the constructor, so it exists before onCreate runs, with this application as its
     * context.
     */
    private final ServiceManager serviceManager;
    private long tarsChangeStartTime;
    private FirebaseRemoteConfig remoteConfig;
    
    public MainApplication() {
    	super();
    	serviceManager = new ServiceManager(this);
    	tarsChangeStartTime = 0;
    }
    
    
	public FirebaseRemoteConfig getRemoteConfig() { return this.remoteConfig; }
    public ServiceManager getServiceManager() { return this.serviceManager; }
	
	/**
	 * timeLeft holds the milliseconds elapsed since the start time, and the text shows the whole
	 * seconds left of 30. Example: a start 12,400 ms ago gives 30 - 12 = 18, while 30,000 ms or
	 * more, or a start time still at zero, gives an empty string.
	 */
	public String getTarsChangeLiteTimeLeftText() {
		long timeLeft = System.currentTimeMillis() - tarsChangeStartTime;
		
		if (timeLeft < (1000 * 30))
			return getString(R.string.service_title_tars_change_lite_time_limit, (30 - timeLeft/1000));
		else
			return "";
	}
	
    public void setTarsChangeStartTime(long time) { tarsChangeStartTime = time; }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase is initialised first so that initRemoteConfig, which runs last, can obtain the
        // Remote Config instance.
        FirebaseApp.initializeApp(this);
        
		NEJni.call__process2(this);

        SupporterSetup.checkSupporter(this);

        AppPreferences.init(this);
        AccountPreferences.init(this);
        ServicePreferences.init(this);

        CommonHeaders.init(this);

        TokenErrorHandler.getInstance().setContext(this);
        
        Analytics.init(this);

        registerActivityLifecycleCallbacks(new ActivityLogger());
        registerActivityLifecycleCallbacks(ForegroundTracker.getInstance());
        
        AppRepository.init(this);
        CallLogCache.create(this);
        
        // 원격 설정값
        initRemoteConfig();
    }
    
    private void initRemoteConfig () {
    	remoteConfig = FirebaseRemoteConfig.getInstance();
    	
	    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
	    		.setDeveloperModeEnabled(false)
	    		.build();

    	remoteConfig.setConfigSettings(configSettings);
    	// Only defaults are set here and no fetch is made, so values read through getRemoteConfig
    	// come from this XML until a fetch is activated.
    	remoteConfig.setDefaults(R.xml.vas_remote_config_default);
    }
}
