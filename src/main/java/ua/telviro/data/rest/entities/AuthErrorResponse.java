/*
 * Gson model of an authentication error body, where the error and description strings map to enums
 * through their serialized names.
 */
package ua.telviro.data.rest.entities;

import com.google.gson.annotations.SerializedName;

public class AuthErrorResponse {
    public ErrorType error;
    public ErrorDescription error_description;

    /**
     * True only for invalid_request paired with the inactive-user description. Gson turns unknown
     * enum strings into null, so those give false.
     */
    public boolean isInactivatedUser(){
        return error == ErrorType.INVALID_REQUEST && error_description == ErrorDescription.INACTIVE_USER;
    }

    public enum ErrorType {
        @SerializedName("invalid_request")
        INVALID_REQUEST,
    }

    public enum ErrorDescription {
        @SerializedName("Inactive user.")
        INACTIVE_USER,
        @SerializedName("User authentication failed.")
        AUTHENTICATION_FAILED,
    }
}
