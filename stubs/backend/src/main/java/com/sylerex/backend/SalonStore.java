/*
 * Stand-in for the app's backend: the data and rules behind each endpoint, held in memory and seeded
 * from seed.json. BackendServer maps the HTTP calls onto these methods.
 */
package com.sylerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class SalonStore {

    /** An answer other than 200: the status and the message that goes under the route's error key. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static class Salon {
        JsonObject json;
        JsonArray categories = new JsonArray();
        int open;
        int close;
        int seats;
    }

    private static class Booking {
        JsonObject json;
        String salonId;
        String userId;
        LocalDate day;
        int start;
        int end;
    }

    private static class Otp {
        String phone;
        String code;
        boolean register;
        long expiresAt;
    }

    private static class Session {
        String userId;
        long expiresAt;
    }

    private static final long OTP_LIFETIME_MS = 10 * 60 * 1000;
    private static final String PAYMENT_RETURN_URL = "https://bookingsite.example/v1/order/process/payment";
    private static final String MERCHANT_ID = "stand-in-merchant";
    private static final byte[] PAYMENT_SECRET = "stand-in-secret".getBytes(StandardCharsets.UTF_8);
    private static final List<DateTimeFormatter> DATE_FORMATS = List.of(DateTimeFormatter.ISO_LOCAL_DATE,
            DateTimeFormatter.ofPattern("dd-MM-yyyy"), DateTimeFormatter.ofPattern("dd/MM/yyyy"),
            DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH), DateTimeFormatter.ofPattern("EEE, d MMM yyyy", Locale.ENGLISH));

    private final JsonObject config = new JsonObject();
    private final JsonArray areas;
    private final Map<String, Salon> salons = new LinkedHashMap<>();
    private final Map<Long, JsonObject> services = new HashMap<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    private final Map<String, JsonObject> usersByPhone = new HashMap<>();
    private final Map<String, JsonObject> usersById = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final List<Booking> bookings = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final ZoneId zone = ZoneId.systemDefault();
    private final long tokenLifetimeSeconds;
    private final int slotMinutes;
    private int nextId = 1000;

    SalonStore(JsonObject seed, long tokenLifetimeSeconds, String baseUrl) {
        this.tokenLifetimeSeconds = tokenLifetimeSeconds;
        for (String key : new String[]{"cities", "amenities", "genders", "serviceCategories", "sysConfig"}) {
            config.add(key, seed.get(key));
        }
        slotMinutes = Integer.parseInt(seed.getAsJsonObject("sysConfig").get("slotTimeInMinutes").getAsString());
        areas = seed.getAsJsonArray("areas");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            addUser(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("salons")) {
            JsonObject json = e.getAsJsonObject().deepCopy();
            Salon salon = new Salon();
            salon.json = json;
            salon.open = minutes(json.get("openingTime").getAsString());
            salon.close = minutes(json.get("closingTime").getAsString());
            salon.seats = json.get("noSeatAvailable").getAsInt();
            // The app reads the hours as epoch milliseconds and formats them in its own time zone.
            json.addProperty("openingTime", String.valueOf(epochMillis(LocalDate.EPOCH, salon.open)));
            json.addProperty("closingTime", String.valueOf(epochMillis(LocalDate.EPOCH, salon.close)));
            json.addProperty("coverPhotoUrl", baseUrl + json.get("coverPhotoUrl").getAsString());
            JsonArray images = new JsonArray();
            for (JsonElement image : json.getAsJsonArray("imagesUrl")) {
                images.add(baseUrl + image.getAsString());
            }
            json.add("imagesUrl", images);
            json.addProperty("status", "ACTIVE");
            String salonId = json.get("id").getAsString();
            for (JsonElement c : json.remove("categories").getAsJsonArray()) {
                JsonObject category = find(seed.getAsJsonArray("serviceCategories"), "key",
                        c.getAsJsonObject().get("key").getAsString()).deepCopy();
                category.add("services", c.getAsJsonObject().get("services"));
                for (JsonElement s : category.getAsJsonArray("services")) {
                    JsonObject service = s.getAsJsonObject();
                    service.addProperty("salonId", Long.parseLong(salonId));
                    service.addProperty("status", "ACTIVE");
                    service.addProperty("creationDate", 0L);
                    services.put(service.get("id").getAsLong(), service);
                }
                salon.categories.add(category);
            }
            salons.put(salonId, salon);
        }
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            JsonObject review = e.getAsJsonObject().deepCopy();
            review.addProperty("ratingId", String.valueOf(nextId++));
            reviews.add(review);
        }
        for (String salonId : salons.keySet()) {
            updateRating(salonId);
        }
    }

    // ---- catalogue ----

    JsonObject config() {
        return config;
    }

    /** The city's areas and the salons that stand in them. */
    JsonObject city(String cityCode) {
        JsonArray areaList = new JsonArray();
        Set<String> codes = new HashSet<>();
        for (JsonElement e : areas) {
            if (e.getAsJsonObject().get("cityCode").getAsString().equalsIgnoreCase(cityCode)) {
                areaList.add(e);
                codes.add(e.getAsJsonObject().get("code").getAsString().toLowerCase());
            }
        }
        if (areaList.size() == 0) {
            throw new ApiError(404, "No areas found for city " + cityCode);
        }
        JsonArray salonList = new JsonArray();
        for (Salon salon : salons.values()) {
            if (codes.contains(salon.json.get("area").getAsString().toLowerCase())) {
                salonList.add(salon.json);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("areaList", areaList);
        answer.add("salonList", salonList);
        return answer;
    }

    /**
     * Each filter is a comma-separated list; an empty one is not applied. A salon stands in any of
     * the given areas and has every given category, gender and amenity.
     */
    JsonArray listing(String area, String categories, String gender, String amenities) {
        JsonArray answer = new JsonArray();
        for (Salon salon : salons.values()) {
            Set<String> categoryKeys = new HashSet<>();
            for (JsonElement c : salon.categories) {
                categoryKeys.add(c.getAsJsonObject().get("key").getAsString().toLowerCase());
            }
            Set<String> areaCodes = csv(area);
            if ((areaCodes.isEmpty() || areaCodes.contains(salon.json.get("area").getAsString().toLowerCase()))
                    && categoryKeys.containsAll(csv(categories))
                    && lower(salon.json.getAsJsonArray("gender")).containsAll(csv(gender))
                    && lower(salon.json.getAsJsonArray("amenities")).containsAll(csv(amenities))) {
                answer.add(salon.json);
            }
        }
        return answer;
    }

    JsonObject salonDetail(String salonId) {
        Salon salon = salon(salonId);
        JsonObject answer = new JsonObject();
        answer.add("salonDetail", salon.json);
        answer.add("categories", salon.categories);
        return answer;
    }

    JsonArray ratings(String salonId) {
        salon(salonId);
        JsonArray answer = new JsonArray();
        reviews.stream().filter(r -> r.get("salonId").getAsString().equals(salonId))
                .sorted(Comparator.comparingLong((JsonObject r) -> r.get("createdOn").getAsLong()).reversed())
                .forEach(answer::add);
        return answer;
    }

    /**
     * The day's slots from opening time on, one every slotTimeInMinutes while the service time still
     * ends by closing time, each with the seats left at the busiest moment of that span. A weekly
     * holiday has no slots.
     */
    JsonArray slots(String salonId, String date, int serviceMinutes) {
        Salon salon = salon(salonId);
        LocalDate day = date(date);
        JsonArray answer = new JsonArray();
        if (isHoliday(salon, day)) {
            return answer;
        }
        int length = serviceMinutes > 0 ? serviceMinutes : slotMinutes;
        for (int start = salon.open; start + length <= salon.close; start += slotMinutes) {
            JsonObject slot = new JsonObject();
            slot.addProperty("time", time(start));
            slot.addProperty("noOfSeatAvailable", String.valueOf(Math.max(0, salon.seats - busySeats(salonId, day, start, start + length, null))));
            answer.add(slot);
        }
        return answer;
    }

    // ---- users, OTP and tokens ----

    /** Makes a six-digit code for the phone, prints it (the SMS), and answers the checksum that goes with it. */
    JsonObject generateOtp(String phone, boolean register) {
        if (phone == null || !phone.matches("\\+?\\d{10,13}")) {
            throw new ApiError(400, "Please enter a valid phone number");
        }
        if (register && usersByPhone.containsKey(phone)) {
            throw new ApiError(409, "This phone number is already registered");
        }
        if (!register && !usersByPhone.containsKey(phone)) {
            throw new ApiError(404, "No account is registered with this phone number");
        }
        Otp otp = new Otp();
        otp.phone = phone;
        otp.code = String.format("%06d", random.nextInt(1_000_000));
        otp.register = register;
        otp.expiresAt = System.currentTimeMillis() + OTP_LIFETIME_MS;
        String checksum = token();
        otps.put(checksum, otp);
        System.out.println("[SMS to " + phone + "] Your OTP is " + otp.code);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Success");
        answer.addProperty("details", checksum);
        return answer;
    }

    JsonObject login(String authorization, String phone) {
        checkOtp(authorization, phone, false);
        return issueTokens(usersByPhone.get(phone).get("id").getAsString());
    }

    JsonObject register(String authorization, String phone, JsonObject body) {
        String name = string(body, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError(400, "Name is required");
        }
        checkOtp(authorization, phone, true);
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(nextId++));
        user.addProperty("name", name.trim());
        user.addProperty("email", string(body, "email"));
        user.addProperty("phone", phone);
        addUser(user);
        return issueTokens(user.get("id").getAsString());
    }

    /** The user that a "Bearer" access token belongs to; an unknown or expired token is a 401. */
    JsonObject user(String authorization) {
        String token = authorization == null ? "" : authorization.replaceFirst("(?i)^Bearer\\s*", "").trim();
        Session session = accessTokens.get(token);
        if (session == null) {
            throw new ApiError(401, "Invalid access token: " + token);
        }
        if (session.expiresAt < System.currentTimeMillis()) {
            accessTokens.remove(token);
            throw new ApiError(401, "Access token expired: " + token);
        }
        return usersById.get(session.userId);
    }

    /** Trades a refresh token for a new access and refresh token; the old refresh token is spent. */
    JsonObject refresh(String refreshToken) {
        String userId = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (userId == null) {
            throw new ApiError(401, "Invalid refresh token: " + refreshToken);
        }
        return issueTokens(userId);
    }

    // ---- bookings, ratings, feedback ----

    /**
     * Books the request's services at its salon, date and start time: CREATED with payment pending, or
     * PLACED and paid at the salon (COD). The same user's booking at the same salon, date and time is
     * updated rather than made twice, as when a booking is paid from the history.
     */
    JsonObject book(JsonObject user, JsonObject request, boolean cod) {
        JsonObject salonDto = request.getAsJsonObject("salonDto");
        Salon salon = salon(salonDto == null ? null : string(salonDto, "id"));
        String salonId = salon.json.get("id").getAsString();
        JsonArray chosen = new JsonArray();
        int minutes = 0;
        double amount = 0;
        if (request.has("services") && request.get("services").isJsonArray()) {
            for (JsonElement e : request.getAsJsonArray("services")) {
                JsonObject service = services.get(e.getAsJsonObject().get("id").getAsLong());
                if (service == null || service.get("salonId").getAsLong() != Long.parseLong(salonId)) {
                    throw new ApiError(400, "Service " + e.getAsJsonObject().get("id") + " is not offered by this salon");
                }
                chosen.add(service);
                minutes += Integer.parseInt(service.get("timetakenInMinutes").getAsString());
                amount += Double.parseDouble(service.get("amount").getAsString());
            }
        }
        if (chosen.size() == 0) {
            throw new ApiError(400, "Please select at least one service");
        }
        LocalDate day = date(string(request, "bookingDate"));
        int start = minutes(string(request, "startTime"));
        int end = start + minutes;
        if (isHoliday(salon, day) || start < salon.open || end > salon.close) {
            throw new ApiError(400, "The salon is closed at the chosen time");
        }
        String userId = user.get("id").getAsString();
        Booking booking = bookings.stream().filter(b -> b.userId.equals(userId) && b.salonId.equals(salonId)
                && b.day.equals(day) && b.start == start).findFirst().orElse(null);
        if (busySeats(salonId, day, start, end, booking) >= salon.seats) {
            throw new ApiError(409, "No seat is left in the chosen slot");
        }
        long now = System.currentTimeMillis();
        if (booking == null) {
            booking = new Booking();
            booking.json = new JsonObject();
            booking.json.addProperty("id", nextId++);
            booking.json.addProperty("createdOn", now);
            bookings.add(booking);
        }
        booking.salonId = salonId;
        booking.userId = userId;
        booking.day = day;
        booking.start = start;
        booking.end = end;
        JsonObject json = booking.json;
        json.addProperty("bookingDate", epochMillis(day, 0));
        json.addProperty("startTime", time(start));
        json.addProperty("endTime", time(end));
        json.addProperty("discountId", string(request, "discountId"));
        json.addProperty("status", cod ? "PLACED" : "CREATED");
        json.addProperty("paymentStatus", cod ? "COD" : "Pending");
        json.addProperty("totalAmount", amount);
        json.addProperty("updatedOn", now);
        json.add("salonDto", salon.json);
        json.add("services", chosen);
        json.add("user", user);
        return json;
    }

    /** The form fields that the payment page posts for a CREATED booking, in order, each as a one-value list. */
    LinkedHashMap<String, List<String>> paymentFields(JsonObject booking, JsonObject user) {
        LinkedHashMap<String, List<String>> fields = new LinkedHashMap<>();
        fields.put("amount", List.of(String.valueOf(Math.round(booking.get("totalAmount").getAsDouble()))));
        fields.put("buyerEmail", List.of(user.has("email") && !user.get("email").isJsonNull() ? user.get("email").getAsString() : ""));
        fields.put("buyerPhoneNumber", List.of(user.get("phone").getAsString()));
        fields.put("currency", List.of("INR"));
        fields.put("txnDate", List.of(LocalDate.now(zone).toString()));
        fields.put("txnType", List.of("1"));
        fields.put("mode", List.of("0"));
        fields.put("merchantIdentifier", List.of(MERCHANT_ID));
        fields.put("orderId", List.of(booking.get("id").getAsString()));
        fields.put("zpPayOption", List.of("1"));
        fields.put("returnUrl", List.of(PAYMENT_RETURN_URL));
        StringBuilder signed = new StringBuilder();
        fields.forEach((name, value) -> signed.append(name).append('=').append(value.get(0)).append('&'));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(PAYMENT_SECRET, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(signed.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            fields.put("checksum", List.of(hex.toString()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return fields;
    }

    /** The user's bookings, newest first; a PLACED booking whose end has passed is COMPLETED. */
    JsonArray history(JsonObject user) {
        JsonArray answer = new JsonArray();
        long now = System.currentTimeMillis();
        for (int i = bookings.size() - 1; i >= 0; i--) {
            Booking booking = bookings.get(i);
            if (booking.userId.equals(user.get("id").getAsString())) {
                if (booking.json.get("status").getAsString().equals("PLACED") && epochMillis(booking.day, booking.end) < now) {
                    booking.json.addProperty("status", "COMPLETED");
                    booking.json.addProperty("updatedOn", now);
                }
                answer.add(booking.json);
            }
        }
        return answer;
    }

    JsonObject rate(JsonObject user, String salonId, JsonObject body) {
        salon(salonId);
        double value;
        try {
            value = Double.parseDouble(string(body, "ratingValue"));
        } catch (RuntimeException e) {
            value = 0;
        }
        if (value < 1 || value > 5) {
            throw new ApiError(400, "Please give a rating from 1 to 5");
        }
        String userName = string(body, "userName");
        JsonObject review = new JsonObject();
        review.addProperty("ratingId", String.valueOf(nextId++));
        review.addProperty("salonId", salonId);
        review.addProperty("userId", user.get("id").getAsString());
        review.addProperty("userName", userName == null || userName.isEmpty() ? user.get("name").getAsString() : userName);
        review.addProperty("ratingValue", string(body, "ratingValue"));
        review.addProperty("ratingComment", string(body, "ratingComment"));
        review.addProperty("createdOn", System.currentTimeMillis());
        reviews.add(review);
        updateRating(salonId);
        return reply("Thank you for your rating", "ratingId", review.get("ratingId").getAsString());
    }

    JsonObject feedback(JsonObject user, JsonObject body) {
        String text = string(body, "feedback");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError(400, "Please write your feedback");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("feedback", text.trim());
        entry.addProperty("userId", user.get("id").getAsString());
        entry.addProperty("createdOn", System.currentTimeMillis());
        feedback.add(entry);
        return reply("Thank you for your feedback", "feedbackId", String.valueOf(feedback.size()));
    }

    // ---- helpers ----

    private void addUser(JsonObject user) {
        usersByPhone.put(user.get("phone").getAsString(), user);
        usersById.put(user.get("id").getAsString(), user);
    }

    private void checkOtp(String authorization, String phone, boolean register) {
        String pair;
        try {
            pair = new String(Base64.getDecoder().decode(authorization.replaceFirst("(?i)^Basic\\s*", "").trim()), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            throw new ApiError(401, "Invalid OTP");
        }
        int colon = pair.lastIndexOf(':');
        Otp otp = colon < 0 ? null : otps.get(pair.substring(0, colon));
        if (otp == null || otp.register != register || !otp.phone.equals(phone) || !otp.code.equals(pair.substring(colon + 1))) {
            throw new ApiError(401, "Invalid OTP");
        }
        if (otp.expiresAt < System.currentTimeMillis()) {
            otps.remove(pair.substring(0, colon));
            throw new ApiError(401, "The OTP has expired, please ask for a new one");
        }
        otps.remove(pair.substring(0, colon));
    }

    private JsonObject issueTokens(String userId) {
        Session session = new Session();
        session.userId = userId;
        session.expiresAt = System.currentTimeMillis() + tokenLifetimeSeconds * 1000;
        String access = token();
        String refresh = token();
        accessTokens.put(access, session);
        refreshTokens.put(refresh, userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", access);
        answer.addProperty("token_type", "bearer");
        answer.addProperty("refresh_token", refresh);
        answer.addProperty("expires_in", tokenLifetimeSeconds);
        return answer;
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The most bookings that run at one moment of [start, end) on that day, leaving out one booking. */
    private int busySeats(String salonId, LocalDate day, int start, int end, Booking except) {
        List<Booking> overlapping = new ArrayList<>();
        for (Booking b : bookings) {
            if (b != except && b.salonId.equals(salonId) && b.day.equals(day) && b.start < end && b.end > start) {
                overlapping.add(b);
            }
        }
        int busiest = 0;
        for (Booking at : overlapping) {
            int moment = Math.max(start, at.start);
            busiest = Math.max(busiest, (int) overlapping.stream().filter(b -> b.start <= moment && b.end > moment).count());
        }
        return busiest;
    }

    private void updateRating(String salonId) {
        int count = 0;
        double sum = 0;
        for (JsonObject review : reviews) {
            if (review.get("salonId").getAsString().equals(salonId)) {
                count++;
                sum += Double.parseDouble(review.get("ratingValue").getAsString());
            }
        }
        // Whole numbers: the app sorts salons by Integer.valueOf(rating).
        salons.get(salonId).json.addProperty("rating", String.valueOf(count == 0 ? 0 : Math.round(sum / count)));
        salons.get(salonId).json.addProperty("reviewCount", String.valueOf(count));
    }

    private Salon salon(String salonId) {
        Salon salon = salonId == null ? null : salons.get(salonId);
        if (salon == null) {
            throw new ApiError(404, "Salon " + salonId + " not found");
        }
        return salon;
    }

    private boolean isHoliday(Salon salon, LocalDate day) {
        int dayNumber = day.getDayOfWeek().getValue() % 7 + 1; // 1 = Sunday ... 7 = Saturday
        for (JsonElement e : salon.json.getAsJsonArray("weeklyHoliday")) {
            if (e.getAsInt() == dayNumber) {
                return true;
            }
        }
        return false;
    }

    /** A date as yyyy-MM-dd, dd-MM-yyyy, dd/MM/yyyy, "d MMM yyyy", "EEE, d MMM yyyy" or epoch milliseconds. */
    private LocalDate date(String text) {
        if (text != null && text.trim().matches("\\d{9,}")) {
            return Instant.ofEpochMilli(Long.parseLong(text.trim())).atZone(zone).toLocalDate();
        }
        for (DateTimeFormatter format : DATE_FORMATS) {
            try {
                return LocalDate.parse(text.trim(), format);
            } catch (RuntimeException ignored) {
                // try the next format
            }
        }
        throw new ApiError(400, "Invalid date: " + text);
    }

    /** Minutes after midnight of a time as HH:mm, HH:mm:ss or hh:mm a. */
    private static int minutes(String text) {
        try {
            LocalTime t = text.toUpperCase().matches(".*[AP]M")
                    ? LocalTime.parse(text.toUpperCase(), DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH))
                    : LocalTime.parse(text.trim());
            return t.getHour() * 60 + t.getMinute();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Invalid time: " + text);
        }
    }

    private static String time(int minutes) {
        return String.format("%02d:%02d:00", minutes / 60, minutes % 60);
    }

    private long epochMillis(LocalDate day, int minutes) {
        return day.atStartOfDay(zone).plusMinutes(minutes).toInstant().toEpochMilli();
    }

    private static Set<String> csv(String text) {
        Set<String> values = new HashSet<>();
        if (text != null) {
            for (String s : text.split(",")) {
                if (!s.trim().isEmpty()) {
                    values.add(s.trim().toLowerCase());
                }
            }
        }
        return values;
    }

    private static Set<String> lower(JsonArray array) {
        Set<String> values = new HashSet<>();
        for (JsonElement e : array) {
            values.add(e.getAsString().toLowerCase());
        }
        return values;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("seed.json: no " + key + " " + value);
    }

    static String string(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject reply(String message, String key, String value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("reply", message);
        answer.addProperty(key, value);
        return answer;
    }
}
