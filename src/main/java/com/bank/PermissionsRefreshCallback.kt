/*
 * Rebuilds the current access token after a Graph request batch finishes, then installs it and
 * clears the owner's refreshing flag. The constructor only stores its arguments. The permission
 * sets and the success flag are mutable and are read only when onChanged runs, so anything that
 * fills them must finish before the batch reports its change.
 */
package com.bank

import com.facebook.AccessToken
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/** A GraphRequest Batch callback for handling permissions refresh.  */
internal class PermissionsRefreshCallback(
    refreshResult: AccessTokenManager.TokenRefreshResult,
    accessToken: AccessToken,
    permissionsCallSucceeded: AtomicBoolean,
    permissions: HashSet<String?>,
    declinedPermissions: HashSet<String?>,
    expiredPermissions: HashSet<String?>,
    owner: AccessTokenManager
) : GraphRequestBatch.ChangeListener {
    val accessToken: AccessToken
    val permissionsCallSucceeded: AtomicBoolean
    val permissions: HashSet<String?>
    val declinedPermissions: HashSet<String?>
    val expiredPermissions: HashSet<String?>
    val refreshResult: AccessTokenManager.TokenRefreshResult
    val owner: AccessTokenManager

    init {
        this.owner = owner
        this.refreshResult = refreshResult
        this.accessToken = accessToken
        this.permissionsCallSucceeded = permissionsCallSucceeded
        this.permissions = permissions
        this.declinedPermissions = declinedPermissions
        this.expiredPermissions = expiredPermissions
    }

    /**
     * The method returns without changing anything when there is no current token or when that
     * token belongs to a different user than the captured one. The finally block clears
     * isPermissionRefreshing on every path, including these early returns and any exception.
     */
    override fun onChanged(batch: GraphRequestBatch) {
        val token = refreshResult.accessToken
        val expiresIn = refreshResult.expiresIn
        val dataAccessExpirationTime = refreshResult.dataAccessExpirationTime
        val graphDomain = refreshResult.graphDomain
        try {
            val currentAccessToken = AccessTokenManager.get().currentAccessToken ?: return
            if (currentAccessToken.userId != accessToken.userId) {
                return
            }
            // A new token is built only when something new arrived: the permissions call
            // succeeded, a new token string came back, or a nonzero expiresIn came back.
            if (permissionsCallSucceeded.get() || token != null || expiresIn != 0) {
                // expiresIn is read as absolute epoch seconds, while expiresAfter is read as
                // seconds from now. For example, expiresAfter 3600 gives the current time plus
                // 3,600,000 ms. When both are zero, the old expiry is kept.
                val expires = if (expiresIn != 0) {
                    Date(expiresIn * 1000L)
                } else if (refreshResult.expiresAfter != 0) {
                    Date(refreshResult.expiresAfter * 1000L + System.currentTimeMillis())
                } else {
                    accessToken.expires
                }
                // The application id, user id and source always come from the old token. The three
                // permission sets are replaced only when the permissions call succeeded, the
                // refresh time is set to now, and the data-access expiry is converted from seconds
                // to milliseconds.
                val newToken = AccessToken(
                    token ?: accessToken.token,
                    accessToken.applicationId,
                    accessToken.userId,
                    if (permissionsCallSucceeded.get()) permissions else accessToken.permissions,
                    if (permissionsCallSucceeded.get()) declinedPermissions else accessToken.declinedPermissions,
                    if (permissionsCallSucceeded.get()) expiredPermissions else accessToken.expiredPermissions,
                    accessToken.source,
                    expires,
                    Date(),
                    if (dataAccessExpirationTime != null) Date(dataAccessExpirationTime * 1000L) else accessToken.dataAccessExpirationTime,
                    graphDomain ?: accessToken.graphDomain
                )
                AccessTokenManager.get().setCurrentAccessToken(newToken, true)
            }
        } finally {
            owner.isPermissionRefreshing.set(false)
        }
    }
}
