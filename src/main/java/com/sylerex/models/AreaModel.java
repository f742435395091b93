/*
 * Gson-mapped area of a city that is read-only after parsing, with a selectable flag inherited
 * from SelectableModel.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylerex.base.SelectableModel;

/**
 * One area of a city, listed in AreaSalonResponse's areaList.
 */
public class AreaModel extends SelectableModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cityCode")
    @Expose
    private String cityCode;
    /**
     * The coordinates are primitives, so an area whose JSON lacks latitude or longitude keeps 0.0
     * rather than null.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
