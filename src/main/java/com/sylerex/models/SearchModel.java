/*
 * Carries one item from a search API result, with all its fields optional and filled by Gson from
 * the JSON names in each @SerializedName. It mixes generic code, key and value strings with
 * salon-style details such as address, contact numbers, hours, location and rating. Any field
 * missing from the JSON keeps its default: null for strings and lists, and 0 for numbers. itemType
 * is the one field without @Expose and is meant to be set in code. Selection state comes from
 * SelectableModel.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylerex.base.SelectableModel;

import java.util.List;

/**
 * Model for results of api request
 */
public class SearchModel extends SelectableModel {


	/**
	 * The generic code, key and value strings are filled only when the JSON carries them;
	 * otherwise they stay null.
	 */
	@Expose
	@SerializedName("code")
	private String code;

	@Expose
	@SerializedName("key")
	private String key;

	@Expose
	@SerializedName("value")
	private String value;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("address")
	private String address;

	@Expose
	@SerializedName("city")
	private String city;

	@Expose
	@SerializedName("state")
	private String state;

	@Expose
	@SerializedName("country")
	private String country;

	@Expose
	@SerializedName("cityCode")
	private String cityCode;

	/**
	 * Stored as a long, so it reads as 0 when the JSON omits it.
	 */
	@Expose
	@SerializedName("pinCode")
	private long pinCode;

	@Expose
	@SerializedName("status")
	private String status;

	@Expose
	@SerializedName("openingTime")
	private String openingTime;

	@Expose
	@SerializedName("closingTime")
	private String closingTime;

	@Expose
	@SerializedName("ownerId")
	private String ownerId;

	@Expose
	@SerializedName("primaryPhoneNo")
	private String primaryPhoneNo;

	@Expose
	@SerializedName("secondaryPhoneNo")
	private String secondaryPhoneNo;

	@Expose
	@SerializedName("emailId")
	private String emailId;

	/**
	 * The id is a string here, unlike the long id in SalonServiceModel, so compare it with equals.
	 */
	@Expose
	@SerializedName("id")
	private String id;

	/**
	 * A long count that defaults to 0 if absent, which cannot be told apart from a real zero.
	 */
	@Expose
	@SerializedName("noSeatAvailable")
	private long noSeatAvailable;

	/**
	 * latitude and longitude are doubles that default to 0.0, so a missing location looks like a
	 * real coordinate of 0.
	 */
	@Expose
	@SerializedName("latitude")
	private double latitude;

	@Expose
	@SerializedName("longitude")
	private double longitude;

	@Expose
	@SerializedName("area")
	private String area;

	/**
	 * rating and reviewCount are strings and must be parsed before any numeric use.
	 */
	@Expose
	@SerializedName("rating")
	private String rating;

	@Expose
	@SerializedName("reviewCount")
	private String reviewCount;

	@Expose
	@SerializedName("salonCategory")
	private String salonCategory;

	private String itemType;

	@Expose
	@SerializedName("lastUpdateDate")
	private long lastUpdateDate;

	@Expose
	@SerializedName("createDate")
	private long createDate;

	/**
	 * These lists start as null and stay null when the JSON omits them, so callers must check
	 * before iterating.
	 */
	@Expose
	@SerializedName("paymentMode")
	private List<String> paymentMode = null;

	@Expose
	@SerializedName("gender")
	private List<String> gender = null;

	@Expose
	@SerializedName("amenities")
	private List<String> amenities = null;

	/**
	 * Holds integers rather than strings, unlike the other lists.
	 */
	@Expose
	@SerializedName("weeklyHoliday")
	private List<Integer> weeklyHoliday = null;


	//region getters//
	public String getAddress() {
		return address;
	}

	public List<String> getAmenities() {
		// Returns the stored list itself, so changes made to it by a caller also change this
		// model.
		return amenities;
	}

	public String getArea() {
		return area;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getClosingTime() {
		return closingTime;
	}

	public String getCode() {
		return code;
	}

	public String getCountry() {
		return country;
	}

	public long getCreateDate() {
		return createDate;
	}

	public String getEmailId() {
		return emailId;
	}

	public List<String> getGender() {
		return gender;
	}

	public String getId() {
		return id;
	}

	public String getItemType() {
		// Null unless setItemType was called, since JSON parsing does not fill it.
		return itemType;
	}

	public String getKey() {
		return key;
	}

	public long getLastUpdateDate() {
		return lastUpdateDate;
	}

	public double getLatitude() {
		// Returns 0.0 when no coordinate came in the JSON.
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

	public String getOpeningTime() {
		return openingTime;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public List<String> getPaymentMode() {
		// May be null, just like the gender, amenities and weeklyHoliday lists.
		return paymentMode;
	}

	public long getPinCode() {
		return pinCode;
	}

	public String getPrimaryPhoneNo() {
		return primaryPhoneNo;
	}

	public String getRating() {
		return rating;
	}

	public String getReviewCount() {
		return reviewCount;
	}

	public String getSalonCategory() {
		return salonCategory;
	}

	public String getSecondaryPhoneNo() {
		return secondaryPhoneNo;
	}

	public String getState() {
		return state;
	}

	public String getStatus() {
		return status;
	}

	public String getValue() {
		return value;
	}

	public List<Integer> getWeeklyHoliday() {
		return weeklyHoliday;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAmenities(List<String> amenities) {
		// Keeps the reference it is given, so later changes to that list show up here.
		this.amenities = amenities;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setClosingTime(String closingTime) {
		this.closingTime = closingTime;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCountry(String country) {
		this.country = country;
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

	public void setItemType(String itemType) {
		// The only way this field gets a value.
		this.itemType = itemType;
	}

	public void setKey(String key) {
		this.key = key;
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
		// Null is accepted and restores the state of a field missing from the JSON.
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

	public void setValue(String value) {
		this.value = value;
	}

	public void setWeeklyHoliday(List<Integer> weeklyHoliday) {
		this.weeklyHoliday = weeklyHoliday;
	}
}
