/*
 * Holds one salon record: contact and address data, location, opening and closing times, weekly
 * holidays, amenities, payment modes and rating, plus selection state inherited from
 * SelectableModel. Gson maps it from JSON through the @SerializedName keys. The class also
 * implements Parcelable itself, with a field order shared by the Parcel constructor and
 * writeToParcel. Besides plain getters and setters, several methods turn raw fields into display
 * text or flags: hours text, holiday names, the gender list, a numeric rating and the has checks.
 * Those helpers read the list fields directly, so they need those lists to be set.
 */
package com.sylerex.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylerex.base.SelectableModel;
import com.sylerex.utils.TimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SalonModel extends SelectableModel implements Parcelable
{
    /**
     * Creator for the class's own parcel format. It calls the Parcel constructor, not the Parceler
     * wrapper, whose layout is different.
     */
    public static final Parcelable.Creator<SalonModel> CREATOR = new Parcelable.Creator<SalonModel>()
    {
        @Override
        public SalonModel createFromParcel(Parcel in)
        {
            return new SalonModel(in);
        }

        @Override
        public SalonModel[] newArray(int size)
        {
            return new SalonModel[size];
        }
    };

    /**
     * List fields default to null; the helpers that join or search them need them to be non-null
     * first.
     */
    @SerializedName(value = "paymentMode")
    @Expose
    private List<String> paymentMode = null;
    @SerializedName(value = "ownerId")
    @Expose
    private String ownerId;
    @SerializedName(value = "state")
    @Expose
    private String state;
    @SerializedName(value = "noSeatAvailable")
    @Expose
    private long noSeatAvailable;
    @SerializedName(value = "city")
    @Expose
    private String city;
    @SerializedName(value = "emailId")
    @Expose
    private String emailId;
    @SerializedName(value = "area")
    @Expose
    private String area;
    @SerializedName(value = "name")
    @Expose
    private String name;
    @SerializedName(value = "gender")
    @Expose
    private List<String> gender = null;
    @SerializedName(value = "longitude")
    @Expose
    private double longitude;
    @SerializedName(value = "createDate")
    @Expose
    private long createDate;
    @SerializedName(value = "amenities")
    @Expose
    private List<String> amenities = null;
    @SerializedName(value = "secondaryPhoneNo")
    @Expose
    private String secondaryPhoneNo;
    @SerializedName(value = "status")
    @Expose
    private String status;
    @SerializedName(value = "primaryPhoneNo")
    @Expose
    private String primaryPhoneNo;
    @SerializedName(value = "lastUpdateDate")
    @Expose
    private long lastUpdateDate;
    @SerializedName(value = "country")
    @Expose
    private String country;
    @SerializedName(value = "salonCategory")
    @Expose
    private String salonCategory;
    @SerializedName(value = "pinCode")
    @Expose
    private long pinCode;
    @SerializedName(value = "address")
    @Expose
    private String address;
    @SerializedName(value = "closingTime")
    @Expose
    private String closingTime;
    @SerializedName(value = "reviewCount")
    @Expose
    private String reviewCount;
    @SerializedName(value = "rating")
    @Expose
    private String rating;
    @SerializedName(value = "latitude")
    @Expose
    private double latitude;
    @SerializedName(value = "openingTime")
    @Expose
    private String openingTime;
    @SerializedName(value = "weeklyHoliday")
    @Expose
    private List<Integer> weeklyHoliday = null;
    /**
     * coverPhotoUrl and aboutInfo start as empty strings and are not written by writeToParcel, so
     * a copy read through CREATOR keeps these empty defaults.
     */
    @SerializedName(value = "coverPhotoUrl")
    @Expose
    private String coverPhotoUrl = "";
    @SerializedName(value = "aboutInfo")
    @Expose
    private String aboutInfo = "";
    /**
     * The JSON key is imagesUrl while the field is imagesList; the Parceler wrapper looks it up by
     * the field name, not the JSON key.
     */
    @SerializedName(value = "imagesUrl")
    @Expose
    private List<String> imagesList = null;
    @SerializedName(value = "id")
    @Expose
    private String id;

    /**
     * The Parceler wrapper creates instances through this no-argument constructor and then sets
     * fields by name.
     */
    public SalonModel()
    {
    }

    // Reads the fields in the same order as writeToParcel writes them
    protected SalonModel(Parcel in)
    {
        id = in.readString();
        // createStringArrayList returns null when writeStringList was given a null list, so null
        // string lists survive the round trip.
        paymentMode = in.createStringArrayList();
        ownerId = in.readString();
        state = in.readString();
        noSeatAvailable = in.readLong();
        city = in.readString();
        emailId = in.readString();
        area = in.readString();
        name = in.readString();
        gender = in.createStringArrayList();
        longitude = in.readDouble();
        createDate = in.readLong();
        amenities = in.createStringArrayList();
        secondaryPhoneNo = in.readString();
        status = in.readString();
        primaryPhoneNo = in.readString();
        lastUpdateDate = in.readLong();
        country = in.readString();
        salonCategory = in.readString();
        pinCode = in.readLong();
        address = in.readString();
        closingTime = in.readString();
        reviewCount = in.readString();
        rating = in.readString();
        latitude = in.readDouble();
        openingTime = in.readString();
        // Unlike the string lists, weeklyHoliday is created here and then filled in place by
        // readList.
        weeklyHoliday = new ArrayList<>();
        in.readList(weeklyHoliday, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getAboutInfo()
    {
        return aboutInfo;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getAmenities() {
        return amenities;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public String getCountry() {
        return country;
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFormattedTime() {
        // Only null is rejected; an empty string still goes to TimeFormatter. When both times are
        // present they are joined by " - ", otherwise the result is "N/A".
        if(openingTime != null && closingTime != null)
            return TimeFormatter.format(openingTime)+" - "+ TimeFormatter.format(closingTime);
        else
            return "N/A";
    }

    public List<String> getGender() {
        return gender;
    }

    public String getHolidayString()
    {
        String holidays = "";
        // The index is the day minus one, so 1 is Sunday and 7 is Saturday, and weeklyHoliday [1,
        // 7] yields "Sunday,Saturday". A value outside 1 to 7 throws
        // ArrayIndexOutOfBoundsException. A null list, or a null element unboxed into day, throws
        // NullPointerException.
        String daysInString [] = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        for(int day:weeklyHoliday)
        {
            // The first name goes in without a comma, so separators appear only between days.
            if(holidays.isEmpty())
                holidays = daysInString[day-1];
            else
                holidays = holidays+","+daysInString[day-1];
        }

        return holidays;
    }

    public String getId() {
        return id;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public long getNoSeatAvailable() {
        return noSeatAvailable;
    }

    public String getOpeningClosingTime()
    {

        // Null or empty times give an empty string here, not the "N/A" that getFormattedTime
        // returns.
        if(TextUtils.isEmpty(openingTime) || TextUtils.isEmpty(closingTime))
            return "";


        // Here the times are read as epoch milliseconds held in a String, so a non-numeric value
        // makes Long.parseLong throw NumberFormatException. SimpleDateFormat uses the default time
        // zone; with UTC, an openingTime of "0" formats as "12:00 AM".
        DateFormat formatter =   new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Date opening = new Date(Long.parseLong(openingTime));
        Date closing = new Date(Long.parseLong(closingTime));
        return formatter.format(opening)+" - "+formatter.format(closing);

    }


    public String getOpeningTime() {
        return openingTime;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public List<String> getPaymentMode() {
        return paymentMode;
    }

    public long getPinCode()
    {
        return pinCode;
    }

    public String getPrimaryPhoneNo() {
        return primaryPhoneNo;
    }

    public String getRating()
    {
        return rating;
    }

    public float getRatingFloat()
    {
        // A null or unparseable rating leaves the result at 0; "4.5" yields 4.5f.
        float ratingf = 0;
        if(rating!=null)
            try{ratingf = Float.parseFloat(rating);}catch(Exception e){}
        return ratingf;
    }

    public String getReviewCount()
    {
        return reviewCount;
    }

    public String getSalonCategory() {
        return salonCategory;
    }

    public String getSecondaryPhoneNo() {
        return secondaryPhoneNo;
    }

    public String getServeFor()
    {
        String serverFor = "";
        // Joins gender values with commas, so ["male", "female"] gives "male,female", and a null
        // list throws NullPointerException. The check looks at the text built so far, so after an
        // empty first value the next one gets no leading comma.
        for(String s: gender)
        {
            if(!serverFor.isEmpty())
                serverFor = serverFor+","+s;
            else
                serverFor = s;
        }

        return serverFor;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public List<Integer> getWeeklyHoliday() {
        return weeklyHoliday;
    }

    public boolean hasAc()
    {
        // Matching is exact and case sensitive, so "ac" does not count. A null amenities list
        // throws NullPointerException.
        return amenities.contains("AC");
    }

    public boolean hasCash()
    {
        // Payment modes are compared with lowercase keys; a null paymentMode list throws
        // NullPointerException, and the same holds for the two checks below.
        return paymentMode.contains("cash");
    }

    public boolean hasCreditCard()
    {
        return paymentMode.contains("credit_card");
    }

    public boolean hasParking()
    {
        return amenities.contains("Parking");
    }

    public boolean hasPaytm()
    {
        return paymentMode.contains("paytm");
    }

    public void setAboutInfo(String aboutInfo) {
        this.aboutInfo = aboutInfo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmenities(List<String> amenities) {
        this.amenities = amenities;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCoverPhotoUrl(String coverPhotoUrl) {
        this.coverPhotoUrl = coverPhotoUrl;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setGender(List<String> gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagesList(List<String> imagesList) {
        this.imagesList = imagesList;
    }

    public void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoSeatAvailable(long noSeatAvailable) {
        this.noSeatAvailable = noSeatAvailable;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPaymentMode(List<String> paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPinCode(long pinCode) {
        this.pinCode = pinCode;
    }

    public void setPrimaryPhoneNo(String primaryPhoneNo) {
        this.primaryPhoneNo = primaryPhoneNo;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setSalonCategory(String salonCategory) {
        this.salonCategory = salonCategory;
    }

    public void setSecondaryPhoneNo(String secondaryPhoneNo) {
        this.secondaryPhoneNo = secondaryPhoneNo;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWeeklyHoliday(List<Integer> weeklyHoliday) {
        this.weeklyHoliday = weeklyHoliday;
    }

    /**
     * Sets the id and returns this, so the call can be chained after construction.
     */
    public SalonModel withId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match the Parcel constructor field by field, since a mismatch
        // shifts every later read. The selected flag from SelectableModel is not written in this
        // format.
        dest.writeString(id);
        dest.writeStringList(paymentMode);
        dest.writeString(ownerId);
        dest.writeString(state);
        dest.writeLong(noSeatAvailable);
        dest.writeString(city);
        dest.writeString(emailId);
        dest.writeString(area);
        dest.writeString(name);
        dest.writeStringList(gender);
        dest.writeDouble(longitude);
        dest.writeLong(createDate);
        dest.writeStringList(amenities);
        dest.writeString(secondaryPhoneNo);
        dest.writeString(status);
        dest.writeString(primaryPhoneNo);
        dest.writeLong(lastUpdateDate);
        dest.writeString(country);
        dest.writeString(salonCategory);
        dest.writeLong(pinCode);
        dest.writeString(address);
        dest.writeString(closingTime);
        dest.writeString(reviewCount);
        dest.writeString(rating);
        dest.writeDouble(latitude);
        dest.writeString(openingTime);
        // writeList tags each element with its type, and readList in the constructor relies on
        // those tags to rebuild the Integer values.
        dest.writeList(weeklyHoliday);
    }

}
