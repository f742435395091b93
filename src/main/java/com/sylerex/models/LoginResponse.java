/*
 * Gson-mapped body with a single field; getDetails returns null when the JSON has no details
 * entry, because Gson leaves the field unset.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to an OTP request: details holds the checksum that goes back with the code.
 */
public class LoginResponse {

    @SerializedName("details")
    @Expose
    private String details;

    public String getDetails() {
        return details;
    }
}
