/*
 * POST body for new lettering content holding only its name; @Keep preserves the field name
 * through shrinking.
 */
package com.evdeto.vas.model.remote.api.lettering;

import androidx.annotation.Keep;

@Keep
public class SetContentRequest {
    final String contentName;

    public SetContentRequest(String contentName) {
        this.contentName = contentName;
    }
}
