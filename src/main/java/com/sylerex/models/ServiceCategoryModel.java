/*
 * Gson-mapped category whose JSON "services" array is parsed into SalonServiceModel objects;
 * ServiceCategoryModel$$Parcelable copies it through reflection. Which fields are filled depends
 * on the response it came from, so any getter may return null.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylerex.base.SelectableModel;

import java.util.List;

/**
 * A service category. In the filter lists it carries key and value; in a salon's detail it
 * carries its name and the salon's services in it.
 */
public class ServiceCategoryModel extends SelectableModel {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The field names are set and read by name in the parcel wrapper, so renaming them breaks
     * parceling.
     */
    @SerializedName("services")
    @Expose
    private List<SalonServiceModel> serviceModelList;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the parsed list itself, so a change to a service's selected flag is seen by every
     * holder of this category.
     */
    public List<SalonServiceModel> getServiceModelList() {
        return serviceModelList;
    }
}
