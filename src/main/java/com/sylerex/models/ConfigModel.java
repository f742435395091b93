/*
 * Holds system settings mapped by Gson: an API version, a popular city and a slot length, all kept
 * as strings. It has setters and chainable with-setters.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigModel {

    @SerializedName("apiVersion")
    @Expose
    private String apiVersion;
    @SerializedName("popularCity")
    @Expose
    private String popularCity;
    /**
     * Stored as text even though it names a count of minutes. Arithmetic needs Integer.parseInt or
     * similar, which throws on null or non-numeric text.
     */
    @SerializedName("slotTimeInMinutes")
    @Expose
    private String slotTimeInMinutes;

    public String getApiVersion() {
        return apiVersion;
    }

    public String getPopularCity() {
        return popularCity;
    }

    public String getSlotTimeInMinutes() {
        return slotTimeInMinutes;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setPopularCity(String popularCity) {
        this.popularCity = popularCity;
    }

    public void setSlotTimeInMinutes(String slotTimeInMinutes) {
        this.slotTimeInMinutes = slotTimeInMinutes;
    }

    /**
     * Each with-setter assigns its field and returns this, so settings can be set in one chained
     * expression.
     */
    public ConfigModel withApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }

    public ConfigModel withPopularCity(String popularCity) {
        this.popularCity = popularCity;
        return this;
    }

    public ConfigModel withSlotTimeInMinutes(String slotTimeInMinutes) {
        this.slotTimeInMinutes = slotTimeInMinutes;
        return this;
    }

}
