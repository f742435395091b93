/*
 * Holds one salon service as Gson reads it from JSON, with each @Expose field mapped to the JSON
 * name given in its @SerializedName. amount and timetakenInMinutes are kept as strings rather than
 * numbers. id, salonId and creationDate are primitive longs, so they read as 0 when absent. The
 * selected flag comes from SelectableModel. The Parcelable wrapper reaches these fields by their
 * names, so renaming one means changing it there as well.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylerex.base.SelectableModel;

/**
 * salon service
 */
public class SalonServiceModel extends SelectableModel {
	@Expose
	@SerializedName("serviceName")
	private String serviceName;

	@Expose
	@SerializedName("description")
	private String description;

	@Expose
	@SerializedName("amount")
	private String amount;

	@Expose
	@SerializedName("timetakenInMinutes")
	private String timetakenInMinutes;

	@Expose
	@SerializedName("applicableFor")
	private String applicableFor;

	@Expose
	@SerializedName("creationDate")
	private long creationDate;

	@Expose
	@SerializedName("id")
	private long id;

	@Expose
	@SerializedName("salonId")
	private long salonId;

	@Expose
	@SerializedName("status")
	private String status;


	/**
	 * The parcel reader builds instances through this constructor and then sets the fields one by
	 * one.
	 */
	public SalonServiceModel() {
	}

	/**
	 * Only the name, cost and duration are set; the other strings stay null and the longs stay 0.
	 */
	public SalonServiceModel(String name, String cost, String duration) {
		this.serviceName = name;
		this.amount = cost;
		this.timetakenInMinutes = duration;
	}


	public String getAmount() {
		// Returned exactly as stored; parse it before doing arithmetic.
		return amount;
	}


	public String getApplicableFor() {
		return applicableFor;
	}

	public long getCreationDate() {
		return creationDate;
	}

	public String getDescription() {
		return description;
	}

	public long getId() {
		return id;
	}

	public long getSalonId() {
		return salonId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getStatus() {
		return status;
	}

	public String getTimetakenInMinutes() {
		// A string, so "30" must be parsed before it can be used as a number of minutes.
		return timetakenInMinutes;
	}

	//end region getters//

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setApplicableFor(String applicableFor) {
		this.applicableFor = applicableFor;
	}

	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setSalonId(long salonId) {
		this.salonId = salonId;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTimetakenInMinutes(String timetakenInMinutes) {
		this.timetakenInMinutes = timetakenInMinutes;
	}

	/**
	 * Sets the id and returns this same instance, so it can be chained after a constructor.
	 */
	public SalonServiceModel withId(long id) {
		this.id = id;
		return this;
	}
}
