/*
 * Body for the spiniic endpoint; the constructor copies one code into both private fields.
 */
package com.evdeto.vas.model.remote.api.pcaspini;

import androidx.annotation.Keep;

@Keep
public class PasswordCallInternationalRequest {
    private String hlrSpiniIc;
    private String tasSpiniIc;

    public PasswordCallInternationalRequest(String hlrSpiniIc) {
        this.hlrSpiniIc = hlrSpiniIc;
        tasSpiniIc = hlrSpiniIc;
    }
}
