/*
 * Immutable value holding an installation response's uri, fid, refresh token, auth token and
 * response code, each of which may be null. equals accepts any BaseInstallationResponse and
 * compares through its getters, field by field, with null matching only null. hashCode mixes the
 * same five fields in the same order, so objects that are equal hash alike.
 */
package com.bank;

import androidx.annotation.Nullable;

public final class InstallationResponse extends BaseInstallationResponse {
    public final AuthToken authToken;
    public final String fid;
    public final String refreshToken;
    public final BaseInstallationResponse.ResponseCode responseCode;
    public final String uri;

    /**
     * Declares four public mutable fields and no methods of its own; it has no responseCode field
     * here.
     */
    public static final class Builder extends BaseInstallationResponse.Builder {
        public AuthToken authToken;
        public String fid;
        public String refreshToken;
        public String uri;
    }

    @Override
    @Nullable
    public AuthToken getAuthToken() {
        return this.authToken;
    }

    @Override
    @Nullable
    public String getFid() {
        return this.fid;
    }

    @Override
    @Nullable
    public String getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    @Nullable
    public BaseInstallationResponse.ResponseCode getResponseCode() {
        return this.responseCode;
    }

    @Override
    @Nullable
    public String getUri() {
        return this.uri;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparing through getters lets another BaseInstallationResponse subclass with the same
        // five values be equal to this one.
        if (!(obj instanceof BaseInstallationResponse)) {
            return false;
        }
        BaseInstallationResponse response = (BaseInstallationResponse) obj;
        String uri = this.uri;
        // Each of these checks fails if exactly one side is null or both are non-null but unequal.
        if (uri != null ? !uri.equals(response.getUri()) : response.getUri() != null) {
            return false;
        }
        String fid = this.fid;
        if (fid != null ? !fid.equals(response.getFid()) : response.getFid() != null) {
            return false;
        }
        String refreshToken = this.refreshToken;
        if (refreshToken != null ? !refreshToken.equals(response.getRefreshToken()) : response.getRefreshToken() != null) {
            return false;
        }
        AuthToken authToken = this.authToken;
        if (authToken != null ? !authToken.equals(response.getAuthToken()) : response.getAuthToken() != null) {
            return false;
        }
        BaseInstallationResponse.ResponseCode responseCode = this.responseCode;
        // The last field decides the result directly instead of through another early return.
        return responseCode == null ? response.getResponseCode() == null : responseCode.equals(response.getResponseCode());
    }

    @Override
    public int hashCode() {
        String uri = this.uri;
        int i = 0;
        // Multiply-xor chain with constant 1000003: start from the uri hash xor 1000003, then for
        // each further field multiply by 1000003 and xor in its hash, counting null as 0. With
        // every field null, each xor adds 0, so the result is 1000003 to the fifth power wrapped
        // to int.
        int hashCode = (((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003) ^ (this.fid == null ? 0 : this.fid.hashCode());
        String refreshToken = this.refreshToken;
        int hashCode2 = (hashCode * 1000003) ^ (refreshToken == null ? 0 : refreshToken.hashCode());
        AuthToken authToken = this.authToken;
        // The trailing multiply prepares the value for the final xor with the response code's hash
        // at the return.
        int hashCode3 = ((hashCode2 * 1000003) ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        BaseInstallationResponse.ResponseCode responseCode = this.responseCode;
        if (responseCode != null) {
            i = responseCode.hashCode();
        }
        return hashCode3 ^ i;
    }

    @Override
    public String toString() {
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + this.responseCode + "}";
    }

    /**
     * The five values are stored as passed, with no null checks.
     */
    public InstallationResponse(@Nullable String uri, @Nullable String fid, @Nullable String refreshToken, @Nullable AuthToken authToken, @Nullable BaseInstallationResponse.ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }
}
