/*
 * Plain model of a token response: access token, refresh token and expiry value.
 */
package ua.telviro.data.rest.entities;

public class AuthTokenResponse {
    public String access_token;
    public String refresh_token;
    public int expires_in;
}
