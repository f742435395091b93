/*
 * Mutable JSON body for saveBooking and saveCodBooking, filled through setters that each return
 * this, so a request can be built in one chained expression. It has no getters; its only output is
 * Gson serialization of the annotated fields.
 */
package com.sylerex.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylerex.models.SalonModel;
import com.sylerex.models.SalonServiceModel;
import com.sylerex.models.UserData;

import java.util.List;

/**
 * Every field starts null, and with Gson's default settings null fields are left out of the JSON,
 * so any field never set is simply absent from the request.
 */
public class BookingRequest {

    /**
     * The salon is sent under the JSON key salonDto rather than salon.
     */
    @Expose
    @SerializedName("salonDto")
    private SalonModel salon = null;
    @Expose
    @SerializedName("user")
    private UserData user = null;
    @Expose
    @SerializedName("totalAmount")
    private String totalAmount = null;
    /**
     * The amount is kept as a String, so whatever formatting the caller supplies is sent
     * unchanged.
     */
    @Expose
    @SerializedName("services")
    private List<SalonServiceModel> services = null;
    @Expose
    @SerializedName("status")
    private String status = null;
    @Expose
    @SerializedName("bookingDate")
    private String bookingDate = null;
    @Expose
    @SerializedName("discountId")
    private String discountId = null;
    @Expose
    @SerializedName("startTime")
    private String startTime = null;
    @Expose
    @SerializedName("endTime")
    private String endTime = null;
    @Expose
    @SerializedName("paymentStatus")
    private String paymentStatus = null;

    public BookingRequest() {
    }

    public BookingRequest setSalon(SalonModel salon) {
        this.salon = salon;
        return this;
    }

    public BookingRequest setUser(UserData user) {
        this.user = user;
        return this;
    }

    public BookingRequest setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it change what gets
     * serialized.
     */
    public BookingRequest setServices(List<SalonServiceModel> services) {
        this.services = services;
        return this;
    }

    public BookingRequest setStatus(String status) {
        this.status = status;
        return this;
    }

    public BookingRequest setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
        return this;
    }

    public BookingRequest setDiscountId(String discountId) {
        this.discountId = discountId;
        return this;
    }

    public BookingRequest setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public BookingRequest setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public BookingRequest setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
        return this;
    }
}
