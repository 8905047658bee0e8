/*
 * Body for the pca endpoint; both fields receive the constructor's single code.
 */
package com.evdeto.vas.model.remote.api.pcaspini;

import androidx.annotation.Keep;

@Keep
public class PasswordCalleeRequest {
    private String hlrPca;
    private String tasPca;

    public PasswordCalleeRequest(String hlrPca) {
        this.hlrPca = hlrPca;
        tasPca = hlrPca;
    }
}
