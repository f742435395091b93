/*
 * Holds the area list and the salon list of one JSON response as mapped by Gson. It has plain
 * setters and chainable with-setters that return the same instance.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaSalonResponse {
    /**
     * Both lists stay null when their key is absent from the JSON, because Gson keeps the field's
     * initial value. Callers must check for null before iterating.
     */
    @SerializedName("areaList")
    @Expose
    private List<AreaModel> areaList = null;
    @SerializedName("salonList")
    @Expose
    private List<SalonModel> salonList = null;

    public List<AreaModel> getAreaList() {
        return areaList;
    }

    public List<SalonModel> getSalonList() {
        return salonList;
    }

    public void setAreaList(List<AreaModel> areaList) {
        this.areaList = areaList;
    }

    public void setSalonList(List<SalonModel> salonList) {
        this.salonList = salonList;
    }

    public AreaSalonResponse withAreaList(List<AreaModel> areaList) {
        this.areaList = areaList;
        return this;
    }

    public AreaSalonResponse withSalonList(List<SalonModel> salonList) {
        this.salonList = salonList;
        return this;
    }

}
