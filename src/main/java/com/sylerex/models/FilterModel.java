/*
 * Bundles lists of cities, amenities, genders and service categories, together with a nested
 * ConfigModel, as Gson maps them from one JSON object. Plain setters and chainable with-setters
 * write the same fields, so either style can build an instance by hand.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylerex.base.SelectableModel;

import java.util.List;

public class FilterModel extends SelectableModel {
    /**
     * Each list starts as null and stays null when its key is absent, because Gson leaves
     * unmatched fields at their initial values. An empty JSON array gives an empty list instead.
     */
    @SerializedName("cities")
    @Expose
    private List<CityModel> cities = null;
    @SerializedName("amenities")
    @Expose
    private List<AmenityModel> amenities = null;
    @SerializedName("genders")
    @Expose
    private List<GenderModel> genders = null;
    @SerializedName("serviceCategories")
    @Expose
    private List<ServiceCategoryModel> serviceCategories = null;
    /**
     * Maps the nested "sysConfig" object onto ConfigModel. It is null when the key is absent, so
     * getSysConfig() must be checked before reading its settings.
     */
    @SerializedName("sysConfig")
    @Expose
    private ConfigModel sysConfig;

    public List<AmenityModel> getAmenities() {
        return amenities;
    }

    public List<CityModel> getCities() {
        return cities;
    }

    public List<GenderModel> getGenders() {
        return genders;
    }

    public List<ServiceCategoryModel> getServiceCategories() {
        return serviceCategories;
    }

    public ConfigModel getSysConfig() {
        return sysConfig;
    }

    public void setAmenities(List<AmenityModel> amenities) {
        this.amenities = amenities;
    }

    public void setCities(List<CityModel> cities) {
        this.cities = cities;
    }

    public void setGenders(List<GenderModel> genders) {
        this.genders = genders;
    }

    public void setServiceCategories(List<ServiceCategoryModel> serviceCategories) {
        this.serviceCategories = serviceCategories;
    }

    public void setSysConfig(ConfigModel sysConfig) {
        this.sysConfig = sysConfig;
    }

    /**
     * With-setters return this, so several lists can be set in one chained expression.
     */
    public FilterModel withAmenities(List<AmenityModel> amenities) {
        this.amenities = amenities;
        return this;
    }

    public FilterModel withCities(List<CityModel> cities) {
        this.cities = cities;
        return this;
    }

    public FilterModel withGenders(List<GenderModel> genders) {
        this.genders = genders;
        return this;
    }

    public FilterModel withServiceCategories(List<ServiceCategoryModel> serviceCategories) {
        this.serviceCategories = serviceCategories;
        return this;
    }

    public FilterModel withSysConfig(ConfigModel sysConfig) {
        this.sysConfig = sysConfig;
        return this;
    }

}
