/*
 * Maps an OAuth 2.0 token response, binding snake_case keys such as access_token and expires_in to
 * camel-case fields.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class OAuthDto
{
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("token_type")
    public String tokenType;

    @SerializedName("refresh_token")
    public String refreshToken;

    /**
     * Kept as the int sent; OAuth 2.0 defines it in seconds, and no expiry time is computed here.
     */
    @SerializedName("expires_in")
    public int expiresIn;

    public String scope;

    @Override
    public String toString()
    {
        return "OAuthDto{" +
                "accessToken='" + accessToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", expiresIn=" + expiresIn +
                ", scope='" + scope + '\'' +
                '}';
    }
}
