/*
 * Body for both user-config PUT endpoints; its fields are final and set once by a package-private
 * constructor.
 */
package com.evdeto.vas.model.remote.api.tars;

import androidx.annotation.Keep;

@Keep
public class PutUserConfigRequest {
    public final boolean isAutoresponseActive;
    public final boolean isNotifyPushActive;
    public final boolean isNotifyMmsActive;
    public final String notifyMmsTermCode;

    PutUserConfigRequest(boolean isAutoresponseActive,
                         boolean isNotifyMmsActive, String notifyMmsTermCode) {

        this.isNotifyPushActive = true; // push notification is always sent as active

        this.isAutoresponseActive = isAutoresponseActive;
        this.isNotifyMmsActive = isNotifyMmsActive;
        this.notifyMmsTermCode = notifyMmsTermCode;
    }

    @Override
    public String toString() {
        // Lists all four fields; a null term code prints in quotes as notifyMmsTermCode='null'.
        return "PutUserConfigRequest{" +
                "isAutoresponseActive=" + isAutoresponseActive +
                ", isNotifyPushActive=" + isNotifyPushActive +
                ", isNotifyMmsActive=" + isNotifyMmsActive +
                ", notifyMmsTermCode='" + notifyMmsTermCode + '\'' +
                '}';
    }
}
