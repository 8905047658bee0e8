/*
 * Request body whose two fields always hold the same code, set once in the only constructor.
 */
package com.evdeto.vas.model.remote.api.pcaspini;

import androidx.annotation.Keep;

@Keep
public class PasswordCallAllRequest {
    private String hlrSpiniAc;
    private String tasSpiniAc;

    public PasswordCallAllRequest(String hlrSpiniAc) {
        this.hlrSpiniAc = hlrSpiniAc;
        tasSpiniAc = hlrSpiniAc;
    }
}
