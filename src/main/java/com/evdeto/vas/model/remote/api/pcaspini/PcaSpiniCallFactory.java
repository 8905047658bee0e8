/*
 * Static constructors for the password-call calls; the ctn argument passes through unchanged as
 * the tasPrivateId that fills the path segment.
 */
package com.evdeto.vas.model.remote.api.pcaspini;

public class PcaSpiniCallFactory {
    public static PasswordCallConfigCall passwordCallConfig() {
        return new PasswordCallConfigCall();
    }

    public static PasswordCallAllOnOffCall passwordCallAllOnOff(String ctn, boolean isOn) {
        return new PasswordCallAllOnOffCall(ctn, isOn);
    }

    public static PasswordCalleeOnOffCall passwordCalleeOnOff(String ctn, boolean isOn) {
        return new PasswordCalleeOnOffCall(ctn, isOn);
    }
}
