/*
 * Gson-mapped profile of an id and a name. withId sets the id on this same object and returns it,
 * so calls can be chained, and the name stays as it was.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user's profile; bookings send it with the id alone.
 */
public class UserData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public UserData withId(String id) {
        this.id = id;
        return this;
    }
}
