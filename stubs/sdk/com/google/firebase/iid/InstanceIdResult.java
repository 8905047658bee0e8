package com.google.firebase.iid;

/** Stand-in for Firebase Instance ID's result (see FirebaseInstanceId). */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
