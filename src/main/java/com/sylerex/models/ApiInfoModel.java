/*
 * Gson-mapped configuration entry that pairs a string key with a string value and carries an
 * enable flag, read from the JSON keys named in its annotations.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiInfoModel {

    @SerializedName("configKey")
    @Expose
    private String configKey;
    @SerializedName("configValue")
    @Expose
    private String configValue;
    /**
     * Primitive boolean, so a response without "enable" leaves it false rather than null.
     */
    @SerializedName("enable")
    @Expose
    private boolean enable;

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
