package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FCM's RemoteMessage (Firebase can't start here: firebase-common and
 * firebase-components are not served). Only the data map the app reads.
 */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null ? Collections.<String, String>emptyMap() : new HashMap<>(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
