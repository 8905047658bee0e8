/*
 * Carries one number that Gson maps from the JSON key pn; toString prints it in single quotes.
 */
package com.evdeto.vas.model.remote.dto.safecall;

import com.google.gson.annotations.SerializedName;

public class IssueNumberDto {

    @SerializedName("pn")
    public String number;

    @Override
    public String toString() {
        return "IssueNumberDto{" +
                "number='" + number + '\'' +
                '}';
    }
}
