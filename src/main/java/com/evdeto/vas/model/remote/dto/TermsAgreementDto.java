/*
 * Adds an agreement code to a terms entry, with a check against one of the ATC codes.
 */
package com.evdeto.vas.model.remote.dto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.gson.annotations.SerializedName;

public class TermsAgreementDto extends TermsDto {
    public static final String AGREE = "ATC01";
    public static final String DISAGREE = "ATC02";
    public static final String UNKNOWN = "ATC03";

    @Retention(RetentionPolicy.SOURCE)
    public @interface AgreementType {
    }

    @SerializedName("agreeTypeCd")
    public String agreement;

    /**
     * Calls equals on the argument, so a null argument throws while a null stored agreement just
     * gives false; AgreementType is kept only in source and checks nothing itself.
     */
    public boolean is(@AgreementType String agreement) {
        return agreement.equals(this.agreement);
    }

    /**
     * Prints only agreement, not the inherited title, code or type.
     */
    @Override
    public String toString() {
        return "TermsAgreementDto{" +
                "agreement='" + agreement + '\'' +
                '}';
    }
}
