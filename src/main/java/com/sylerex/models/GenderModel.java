/*
 * Gson-mapped gender option with the same key and value shape as AmenityModel; the selected flag
 * inherited from SelectableModel lets a filter list mark which options are chosen.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylerex.base.SelectableModel;

/**
 * One gender option of the filter lists: the key goes to the salon search, the value is shown.
 */
public class GenderModel extends SelectableModel {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
