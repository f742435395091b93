/*
 * Holds one salon review as Gson maps it from JSON. From the raw fields it derives a float rating,
 * a formatted date and a display name that falls back when none is given.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylerex.base.SelectableModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReviewModel  extends SelectableModel {

    /**
     * Primitive long, read as epoch milliseconds by getReviewDateFormatted. A missing key leaves
     * it 0.
     */
    @SerializedName("createdOn")
    @Expose
    private long createdOn;
    @SerializedName("ratingComment")
    @Expose
    private String ratingComment;
    @SerializedName("ratingId")
    @Expose
    private String ratingId;
    @SerializedName("ratingValue")
    @Expose
    private String ratingValue;
    @SerializedName("salonId")
    @Expose
    private String salonId;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("userName")
    @Expose
    private String userName;

    public long getCreatedOn() {
        return createdOn;
    }

    public String getRatingComment() {
        return ratingComment;
    }

    /**
     * Float.parseFloat throws NullPointerException when ratingValue is null and
     * NumberFormatException when the text is not numeric. So "4.5" gives 4.5f, but "" throws.
     */
    public float getRatingFloat() {
        return Float.parseFloat(ratingValue);
    }

    public String getRatingId() {
        return ratingId;
    }

    public String getRatingValue() {
        return ratingValue;
    }

    /**
     * Builds a new formatter on each call, using English month names and the default time zone.
     * The result is a three-letter month, a two-digit day, a comma with no space after it, and a
     * four-digit year.
     */
    public String getReviewDateFormatted() {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd,yyyy", Locale.ENGLISH);
        return formatter.format(new Date(createdOn));
    }

    public String getSalonId() {
        return salonId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Falls back to "A User" when the name is null or empty. A name made only of spaces is
     * returned as it is.
     */
    public String getUserName() {
        String name = "A User";
        if (userName != null && !userName.isEmpty()){
            name = userName;
        }
        return name;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public void setRatingComment(String ratingComment) {
        this.ratingComment = ratingComment;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    public void setRatingValue(String ratingValue) {
        this.ratingValue = ratingValue;
    }

    public void setSalonId(String salonId) {
        this.salonId = salonId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
