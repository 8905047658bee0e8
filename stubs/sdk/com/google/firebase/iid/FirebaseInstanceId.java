package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.UUID;

/**
 * Stand-in for the one class of the served firebase-iid 20.1.5 that can't run here (build/aapt.sh
 * leaves the served class out; the rest of firebase-iid is served). Its token fetch needs Google's
 * servers: it registers this install with the Firebase Installations server and asks Google Play
 * services' instance-id service for the token, neither of which can be had here, so the served
 * getInstanceId() fails (MISSING_INSTANCEID_SERVICE). The served Registrar still builds this class
 * as a component of FirebaseApp; it hands out an id made on this device for the life of the
 * process, as both id and token, in place of the token FCM would issue.
 */
public class FirebaseInstanceId {
    private final String id = UUID.randomUUID().toString();

    FirebaseInstanceId(FirebaseApp app, Subscriber subscriber, UserAgentPublisher publisher,
                       HeartBeatInfo heartBeatInfo, FirebaseInstallationsApi installations) {
    }

    public static FirebaseInstanceId getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseInstanceId getInstance(FirebaseApp app) {
        return app.get(FirebaseInstanceId.class);
    }

    public String getId() {
        return id;
    }

    /**
     * Whether FCM fetches a token and syncs topics by itself at start (served firebase-messaging's
     * FirebaseMessaging.isAutoInitEnabled asks this under its shrunk name): off, as both need Google's servers.
     */
    public final boolean zzh() {
        return false;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return id;
            }
        });
    }
}
