/*
 * Holds a single playUrl string read from a response.
 */
package com.evdeto.vas.model.remote.dto;

public class UrlDto{
    public String playUrl;
}
