/*
 * Carries three version-related strings that Gson fills from same-named JSON keys.
 */
package com.evdeto.vas.model.remote.dto;

public class AppVersionDto {
    public String version;

    public String mandatoryUpdateVersion;

    public String description;
}
