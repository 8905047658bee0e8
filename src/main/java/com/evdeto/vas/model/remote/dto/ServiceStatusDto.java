/*
 * Holds a status title, text, normal flag and image URL.
 */
package com.evdeto.vas.model.remote.dto;

public class ServiceStatusDto {
    public String title;

    public String contents;

    public boolean isNormalStatus;

    public String imageUrl;
}
