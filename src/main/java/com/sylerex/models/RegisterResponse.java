/*
 * Gson-mapped token pair that maps the snake_case JSON names to camelCase fields. After a refresh,
 * the dialogs store both tokens in SessionPrefs before retrying.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tokens answered by register, login and token refresh.
 */
public class RegisterResponse {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
