/*
 * JSON body for submitFeedback holding one feedback string; its setter returns this for chaining.
 */
package com.sylerex.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackRequest {

    @SerializedName("feedback")
    @Expose
    private String feedback;

    public FeedbackRequest() {
    }

    public FeedbackRequest setFeedback(String feedback) {
        this.feedback = feedback;
        return this;
    }
}
