/*
 * Carries a checkout credit outcome as a status, message and title; Gson maps the JSON values ok,
 * waiting and decline onto Result's constants.
 */
package ua.telviro.data.rest.entities.api2;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CheckoutCreditResult {

    public Result result;
    public String message;
    public String title;

    @Parcel
    public static enum Result {
        @SerializedName("ok")
        OK,
        @SerializedName("waiting")
        WAITING,
        @SerializedName("decline")
        DECLINE
    }

}
