/*
 * Holds one salon together with its service categories, plus the inherited selected flag, for Gson
 * mapping and parceling.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylerex.base.SelectableModel;

import java.util.List;

public class SalonDetailModel extends SelectableModel {

    @SerializedName(value = "salonDetail")
    @Expose
    private SalonModel salonDetail;
    /**
     * Gson fills this list from the JSON key categories, not from a key named services.
     */
    @SerializedName(value = "categories")
    @Expose
    private List<ServiceCategoryModel> services;

    public SalonModel getSalonDetail() {
        return salonDetail;
    }

    public List<ServiceCategoryModel> getServices() {
        return services;
    }

    public void setSalonDetail(SalonModel salonDetail) {
        this.salonDetail = salonDetail;
    }

    public void setServices(List<ServiceCategoryModel> services) {
        this.services = services;
    }
}
