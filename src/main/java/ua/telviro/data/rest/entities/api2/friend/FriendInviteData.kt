/*
 * Top-level wrapper from which Gson reads the friend-invite object under its hyphenated key.
 */
package ua.telviro.data.rest.entities.api2.friend

import com.google.gson.annotations.SerializedName

data class FriendInviteData(
    @SerializedName("friend-invite") val friendInvite: FriendInvite
)
