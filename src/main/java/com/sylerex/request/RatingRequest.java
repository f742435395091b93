/*
 * JSON body for rateSalon carrying value, comment, user name and user id, set through chainable
 * setters that return this.
 */
package com.sylerex.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingRequest {


    /**
     * The rating value is a String, so it is sent as JSON text rather than as a JSON number.
     */
    @SerializedName("ratingValue")
    @Expose
    private String ratingValue;
    @SerializedName("ratingComment")
    @Expose
    private String ratingComment;
    @SerializedName("userName")
    @Expose
    private String userName;
    /**
     * Serialized under the lowercase key userid, unlike the camel-case Java field.
     */
    @SerializedName("userid")
    @Expose
    private String userId;

    public RatingRequest() {
    }

    public RatingRequest setRatingValue(String ratingValue) {
        this.ratingValue = ratingValue;
        return this;
    }

    public RatingRequest setRatingComment(String ratingComment) {
        this.ratingComment = ratingComment;
        return this;
    }

    public RatingRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public RatingRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
