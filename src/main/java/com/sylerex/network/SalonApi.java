/*
 * Retrofit declaration of the salon backend's HTTP endpoints; each returns a Call that the caller
 * enqueues or executes. Login and registration take two steps. A generate/otp call is made for the
 * phone number, then loginUser or registerUser sends a value in the Authorization header along
 * with the phoneNo header; registerUser passes its otp argument there. Both return
 * RegisterResponse, as does refreshToken, which takes a refresh_token header instead. The
 * v1/protected methods and rateSalon take an Authorization header; the other salon, config and
 * area calls send none.
 */
package com.sylerex.network;

import okhttp3.ResponseBody;

import com.sylerex.models.AreaSalonResponse;
import com.sylerex.models.BookingModel;
import com.sylerex.models.FilterModel;
import com.sylerex.models.LoginResponse;
import com.sylerex.models.RegisterResponse;
import com.sylerex.models.ReviewModel;
import com.sylerex.models.SalonModel;
import com.sylerex.models.SlotModel;
import com.sylerex.models.UserData;
import com.sylerex.request.BookingRequest;
import com.sylerex.request.FeedbackRequest;
import com.sylerex.request.RatingRequest;
import com.sylerex.request.RegisterRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.LinkedHashMap;
import java.util.List;

public interface SalonApi {

    @POST("v1/user/login/generate/otp")
    Call<LoginResponse> sendLoginOtp(@Query("phoneNo") String phoneNo);

    @POST("v1/user/register/generate/otp")
    Call<LoginResponse> sendRegisterOtp(@Query("phoneNo") String phoneNo);

    /**
     * The fixed Content-Type header marks the RegisterRequest body as JSON.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/user/register")
    Call<RegisterResponse> registerUser(
            @Header("Authorization") String otp,
            @Header("phoneNo") String phoneNo,
            @Body RegisterRequest registerRequest);

    @Headers("Content-Type:application/json")
    @POST("v1/user/login")
    Call<RegisterResponse> loginUser(@Header("Authorization") String authorization,
                                @Header("phoneNo") String phoneNo);

    @GET("v1/protected/me")
    Call<UserData> getProfile(@Header("Authorization") String authorization);

    @GET("v1/protected/order/history")
    Call<List<BookingModel>> getBookingHistory(@Header("Authorization") String authorization);

    /**
     * The reply is decoded as string keys mapped to string lists, with LinkedHashMap keeping the
     * server's key order. The cash-on-delivery variant below returns the raw body instead.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/protected/order/save")
    Call<LinkedHashMap<String, List<String>>> saveBooking(@Header("Authorization") String authorization,
                                                     @Body BookingRequest bookingRequest);

    @Headers("Content-Type:application/json")
    @POST("v1/protected/order/save/cod")
    Call<ResponseBody> saveCodBooking(@Header("Authorization") String authorization,
                                       @Body BookingRequest bookingRequest);

    @Headers("Content-Type:application/json")
    @POST("v1/protected/feedback")
    Call<ResponseBody> submitFeedback(@Header("Authorization") String authorization,
                                       @Body FeedbackRequest data);

    @POST("v1/user/generate/token")
    Call<RegisterResponse> refreshToken(@Header("refresh_token") String refreshToken);

    @GET("v1/salon/listing")
    Call<List<SalonModel>> searchSalons(
            @Query("area") String area,
            @Query("categories") String categories,
            @Query("gender") String gender,
            @Query("amenities") String amenities
    );

    @GET("v1/salon/{id}/ratings")
    Call<List<ReviewModel>> getSalonRatings(@Path("id") String salonId);

    @Headers("Content-Type:application/json")
    @POST("v1/salon/{id}/rating")
    Call<ResponseBody> rateSalon(@Header("Authorization") String authorization,
                               @Path("id") String salonId,
                               @Body RatingRequest data);

    /**
     * The salon id goes into the path, while the salonServiceIds argument is sent under the query
     * name salonId. totalServiceTime is a primitive int, so it is always sent.
     */
    @GET("v1/salon/mobile/{id}/slots")
    Call<List<SlotModel>> getSlots(@Path("id") String salonId,
                                 @Query("date") String date,
                                 @Query("totalServiceTime") int totalServiceTime,
                                 @Query("salonId") String salonServiceIds);

    /**
     * Returned as a raw ResponseBody, so the caller parses the salon payload itself.
     */
    @GET("v1/salon/mobile/{salonId}")
    Call<ResponseBody> getSalon(@Path("salonId") String salonId);

    @GET("config/mobile")
    Call<FilterModel> getConfig();

    /**
     * The city value is placed into the path, and Retrofit URL-encodes it.
     */
    @GET("v1/masterdata/mobile/city/{city}")
    Call<AreaSalonResponse> getAreas(@Path("city") String city);
}
