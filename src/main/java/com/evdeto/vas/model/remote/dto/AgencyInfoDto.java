/*
 * Holds two string fields that Gson fills from JSON keys of the same names.
 */
package com.evdeto.vas.model.remote.dto;

public class AgencyInfoDto {
    public String agencyCode;
    public String agencyName;
}
