/*
 * Gson-mapped city with a code and a name; both fields are private with no accessors, so only
 * Gson's reflection sets them.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city of FilterModel's cities list.
 */
public class CityModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
}
