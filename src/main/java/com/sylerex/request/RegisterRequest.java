/*
 * Registration body for registerUser, serialized by Gson from its name, email and phone fields. It
 * is also Parcelable, so it can be passed between Android components, for example inside an Intent
 * or Bundle. The parcel constructor and writeToParcel must read and write the three strings in the
 * same order, or the fields come back swapped.
 */
package com.sylerex.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterRequest implements Parcelable {

    /**
     * Android calls this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<RegisterRequest> CREATOR = new Creator<RegisterRequest>() {
        @Override
        public RegisterRequest createFromParcel(Parcel in) {
            return new RegisterRequest(in);
        }

        @Override
        public RegisterRequest[] newArray(int size) {
            return new RegisterRequest[size];
        }
    };
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;

    public RegisterRequest() {
    }

    protected RegisterRequest(Parcel in) {
        name = in.readString();
        email = in.readString();
        phone = in.readString();
    }

    public RegisterRequest setName(String name) {
        this.name = name;
        return this;
    }

    public RegisterRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public RegisterRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(phone);
    }
}
