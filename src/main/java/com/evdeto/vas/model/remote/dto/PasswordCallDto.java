/*
 * Holds status codes from two sources, in fields prefixed hlr and tas, and derives four on/off
 * checks from them. Each check is true when either source holds the matching code, so the Off and
 * On checks for one pair are not mutually exclusive.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class PasswordCallDto
{
    @SerializedName("tasPrivateId")
    public String tasPrivateId;

    @SerializedName("tasResultCode")
    public String tasResultCode;

    @SerializedName("tasSpiniAc")
    public String tasSpiniAc;

    @SerializedName("tasSpiniIc")
    public String tasSpiniIc;

    @SerializedName("hlrResultCode")
    public String hlrResultCode;

    @SerializedName("hlrPca")
    public String hlrPca;

    @SerializedName("tasPca")
    public String tasPca;

    @SerializedName("hlrSpiniAc")
    public String hlrSpiniAc;

    @SerializedName("hlrSpiniIc")
    public String hlrSpiniIc;

    /**
     * The check short-circuits: tasSpiniAc is read only when hlrSpiniAc does not equal PSTC02, and
     * every field that is read must be non-null. Example: with hlrSpiniAc set to PSTC03 and
     * tasSpiniAc set to PSTC02, both isPasswordCallOff and isPasswordCallOn return true.
     */
    public boolean isPasswordCallOff()
    {
        return hlrSpiniAc.equals("PSTC02") || tasSpiniAc.equals("PSTC02");
    }

    public boolean isPasswordCallOn()
    {
        return hlrSpiniAc.equals("PSTC03") || tasSpiniAc.equals("PSTC03");
    }

    /**
     * Applies the same either-source rule to hlrPca and tasPca; if neither holds PSTC02 or PSTC03,
     * both callee checks return false.
     */
    public boolean isPasswordCalleeOff()
    {
        return hlrPca.equals("PSTC02") || tasPca.equals("PSTC02");
    }

    public boolean isPasswordCalleeOn()
    {
        return hlrPca.equals("PSTC03") || tasPca.equals("PSTC03");
    }

    @Override
    public String toString()
    {
        return "PasswordCallDto{" +
                "tasPrivateId='" + tasPrivateId + '\'' +
                ", tasResultCode='" + tasResultCode + '\'' +
                ", tasSpiniAc='" + tasSpiniAc + '\'' +
                ", tasSpiniIc='" + tasSpiniIc + '\'' +
                ", hlrResultCode='" + hlrResultCode + '\'' +
                ", hlrPca='" + hlrPca + '\'' +
                ", tasPca='" + tasPca + '\'' +
                ", hlrSpiniAc='" + hlrSpiniAc + '\'' +
                ", hlrSpiniIc='" + hlrSpiniIc + '\'' +
                '}';
    }
}
