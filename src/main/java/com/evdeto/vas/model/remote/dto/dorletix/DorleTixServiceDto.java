/*
 * Describes one service from a vpSvcList entry, with its code, name, prices with and without VAT,
 * and a registration date string. The service code alone is its identity: equals and hashCode
 * ignore name, prices and date. So an object built with only a code matches a full one in
 * collections, for example list.contains(new DorleTixServiceDto("X")).
 */
package com.evdeto.vas.model.remote.dto.dorletix;

import com.evdeto.vas.model.remote.dto.BaseDto;

import com.google.gson.annotations.SerializedName;

public class DorleTixServiceDto extends BaseDto {

    @SerializedName("svcCd")
    public String svcCd;

    @SerializedName("svcName")
    public String svcName;

    @SerializedName("svcPrice")
    public int svcPrice;

    @SerializedName("svcPriceExclVAT")
    public int svcPriceExclVAT;

    @SerializedName("regDate")
    public String regDate;

    public DorleTixServiceDto(String svcCd) {
        this.svcCd = svcCd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null)
            return false;

        // Unlike a getClass() check, instanceof also lets subclass instances compare equal.
        if (!(o instanceof DorleTixServiceDto))
            return false;

        DorleTixServiceDto rhs = (DorleTixServiceDto) o;
        // Two null codes are equal, and a null code never equals a non-null one.
        if (svcCd == null)
            return rhs.svcCd == null;

        if (svcCd != null && rhs.svcCd == null)
            return false;

        return svcCd.equals(rhs.svcCd);
    }

    @Override
    public int hashCode() {
        // With a null svcCd the result is 31*1+0 = 31; otherwise it is 31 plus the code's hash.
        int result = 1;
        result = 31 * result + (svcCd == null ? 0 : svcCd.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DorleTixServiceDto{" +
                "svcCd='" + svcCd + '\'' +
                ", svcName='" + svcName + '\'' +
                ", svcPrice=" + svcPrice +
                ", svcPriceExclVAT=" + svcPriceExclVAT +
                ", regDate='" + regDate + '\'' +
                '}';
    }
}
