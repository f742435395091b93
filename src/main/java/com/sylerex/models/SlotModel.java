/*
 * Holds one bookable time slot and its seat count as strings from JSON, and turns the 24-hour time
 * into 12-hour text for display.
 */
package com.sylerex.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylerex.base.SelectableModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Slot time and number of available seats
 */
public class SlotModel extends SelectableModel {
	@Expose
	@SerializedName("time")
	private String time;
	/**
	 * The seat count is kept as a string, so parse it before comparing it with a number.
	 */
	@Expose
	@SerializedName("noOfSeatAvailable")
	private String noOfSeatAvailable;

	public String getFormattedTime() {
		String formattedTime = "";
		// A null or empty time returns "" without trying to parse it.
		if (TextUtils.isEmpty(time)) {
			return formattedTime;
		}
		// For example, "14:30:00" parses as 14:30 and is printed as "02:30 PM", with the AM/PM
		// marker taken from the default locale.
		SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
		try {

			formattedTime = outputFormat.format(inputFormat.parse(time));
		} catch (ParseException e) {
			// A time not in HH:mm:ss form is logged, and formattedTime stays "".
			e.printStackTrace();
		} finally {
			// Because this return sits in finally, the method always returns a string, whether or
			// not parsing failed.
			return formattedTime;
		}
	}

	public String getNoOfSeatAvailable() {
		return noOfSeatAvailable;
	}

	public String getTime() {
		return time;
	}

	public void setNoOfSeatAvailable(String seatCount) {
		this.noOfSeatAvailable = seatCount;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
