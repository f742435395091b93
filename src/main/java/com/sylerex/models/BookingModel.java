/*
 * Represents one booking as Gson maps it from JSON: date, start and end times, status, payment
 * status, total, salon, user and booked services. Besides getters, setters and chainable
 * with-setters, it builds display text for the service list, start time and date. It also decides
 * from status and payment status whether a pay action or a review action applies. The time and
 * date text comes from TimeFormatter, so their format is set there.
 */
package com.sylerex.models;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylerex.base.SelectableModel;
import com.sylerex.utils.TimeFormatter;

import java.util.List;

public class BookingModel extends SelectableModel {

    /**
     * Boxed Long, so it is null when the key is missing. getFormattedDate checks for that.
     */
    @SerializedName("bookingDate")
    @Expose
    private Long bookingDate;
    /**
     * createdOn and updatedOn are typed Object, so Gson fills them with whatever JSON shape
     * arrives. A number becomes a Double, a string becomes a String, and an object becomes a map,
     * so callers must check the type before casting.
     */
    @SerializedName("createdOn")
    @Expose
    private Object createdOn;
    @SerializedName("discountId")
    @Expose
    private String discountId;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("salonDto")
    @Expose
    private SalonModel salonDto;
    /**
     * Null when the key is absent. getDisplayServices treats null and empty the same way.
     */
    @SerializedName("services")
    @Expose
    private List<SalonServiceModel> services = null;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed Double, so a missing total is null, and unboxing it to a primitive throws
     * NullPointerException.
     */
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("updatedOn")
    @Expose
    private Object updatedOn;
    @SerializedName("user")
    @Expose
    private UserData user;

    public Long getBookingDate() {
        return bookingDate;
    }

    public Object getCreatedOn() {
        return createdOn;
    }

    public String getDiscountId() {
        return discountId;
    }

    /**
     * Shows the first service's name, plus a count of the others when there are more. Three
     * services whose first is named Cut give "Cut...{+2}", one gives "Cut", and a null or empty
     * list gives an empty string.
     */
    public String getDisplayServices() {
        if (services != null && services.size() > 0) {
            if (services.size() == 1) {
                return services.get(0).getServiceName();
            } else {
                return services.get(0).getServiceName() + "...{+" + (services.size() - 1) + "}";
            }
        }
        return "";
    }

    /**
     * Formats only the start time, and only when both start and end times are present. If either
     * is null the result is an empty string.
     */
    public String getDisplayTime(Context context) {
        if (startTime != null && endTime != null) {
            return TimeFormatter.formatTime("" + startTime);
        }
        return "";
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns an empty string for a missing date instead of passing null to the formatter.
     */
    public String getFormattedDate() {
        if (bookingDate != null) {
            return TimeFormatter.formatDate(bookingDate);
        }
        return "";
    }

    public Integer getId() {
        return id;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public SalonModel getSalonDto() {
        return salonDto;
    }

    public List<SalonServiceModel> getServices() {
        return services;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Object getUpdatedOn() {
        return updatedOn;
    }

    public UserData getUser() {
        return user;
    }

    public void setBookingDate(Long bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setCreatedOn(Object createdOn) {
        this.createdOn = createdOn;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setSalonDto(SalonModel salonDto) {
        this.salonDto = salonDto;
    }

    public void setServices(List<SalonServiceModel> services) {
        this.services = services;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUpdatedOn(Object updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    /**
     * Each with-setter assigns the same field as the matching setter and returns this, so a
     * booking can be filled in one chained expression.
     */
    public BookingModel withBookingDate(Long bookingDate) {
        this.bookingDate = bookingDate;
        return this;
    }

    public BookingModel withCreatedOn(Object createdOn) {
        this.createdOn = createdOn;
        return this;
    }

    public BookingModel withDiscountId(String discountId) {
        this.discountId = discountId;
        return this;
    }

    public BookingModel withEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public BookingModel withId(Integer id) {
        this.id = id;
        return this;
    }

    public BookingModel withPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
        return this;
    }

    public BookingModel withSalonDto(SalonModel salonDto) {
        this.salonDto = salonDto;
        return this;
    }

    public BookingModel withServices(List<SalonServiceModel> services) {
        this.services = services;
        return this;
    }

    public BookingModel withStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public BookingModel withStatus(String status) {
        this.status = status;
        return this;
    }

    public BookingModel withTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public BookingModel withUpdatedOn(Object updatedOn) {
        this.updatedOn = updatedOn;
        return this;
    }

    public BookingModel withUser(UserData user) {
        this.user = user;
        return this;
    }

    /**
     * Matching ignores case, so a status of "created" with a payment status of "failed" returns
     * true. Created with Pending or Failed allows pay, and Placed allows it only with COD, so
     * Placed with Pending returns false. A null status or null payment status returns false.
     */
    public boolean isPayVisible() {
        boolean payVisible = false;
        if (status != null && paymentStatus != null) {
            if (status.equalsIgnoreCase("Created") && (paymentStatus.equalsIgnoreCase("Pending")
                    || paymentStatus.equalsIgnoreCase("Failed") || paymentStatus.equalsIgnoreCase("COD "))) {
                payVisible = true;
            } else if (status.equalsIgnoreCase("Placed") && paymentStatus.equalsIgnoreCase("COD")) {
                payVisible = true;
            }
        }
        return payVisible;
    }

    /**
     * True only for a Completed status, compared ignoring case. A null status gives false.
     */
    public boolean isReviewVisible() {
        if (status != null) {
            return status.equalsIgnoreCase("Completed");
        }
        return false;
    }

}
