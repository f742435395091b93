package com.sylerex.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time and date text for the screens, and the checks of the login and register inputs. Times
 * travel as 24-hour "HH:mm:ss" strings, dates as epoch milliseconds.
 */
public class TimeFormatter {

    /**
     * "14:05:00" becomes "02:05 PM"; a time that cannot be parsed is returned as it is.
     */
    public static String formatTime(String time) {
        try {
            Date date = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(time);
            return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Epoch milliseconds as "16 Dec 2026".
     */
    public static String formatDate(Long millis) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(millis));
    }

    /**
     * The start time plus the given minutes, as "HH:mm:ss"; null when the start cannot be parsed.
     */
    public static String getEndTime(String startTime, int minutes) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(startTime));
            calendar.add(Calendar.MINUTE, minutes);
            return format.format(calendar.getTime());
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Ten digits, nothing else.
     */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{10}");
    }
}
