/*
 * Abstract base for terms entries, mapping title, termsCd and mandatoryTypeCd onto title, code and
 * type. The TTC constants list values for code and the MTC constants list values for type.
 * TermsType, like AgreementType, is kept only in source.
 */
package com.evdeto.vas.model.remote.dto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.gson.annotations.SerializedName;

public abstract class TermsDto {
    public static final String TERMS01 = "TTC01";
    public static final String TERMS02 = "TTC02";
    public static final String TERMS03 = "TTC03";
    public static final String TERMS04 = "TTC04";
    public static final String TERMS05 = "TTC05";
    public static final String TERMS06 = "TTC06";
    public static final String TERMS07 = "TTC07";

    public static final String TYPE_OPTIONAL = "MTC01";
    public static final String TYPE_MANDATORY = "MTC02";
    public static final String TYPE_INFO = "MTC03";

    @Retention(RetentionPolicy.SOURCE)
    public @interface TermsType {
    }

    @SerializedName("title")
    public String title;

    /**
     * Gson fills these inherited fields together with a subclass's own fields, and a missing key
     * leaves each one null.
     */
    @SerializedName("termsCd")
    public String code;

    @SerializedName("mandatoryTypeCd")
    public String type;

    @Override
    public String toString() {
        return "TermsDto{" +
                "title='" + title + '\'' +
                ", code='" + code + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
