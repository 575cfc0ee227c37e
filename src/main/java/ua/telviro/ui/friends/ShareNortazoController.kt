package ua.telviro.ui.friends

import javax.inject.Singleton

import ua.telviro.data.rest.entities.api2.friend.FriendInviteData

@Singleton
object ShareNortazoController {
    /**
     * Set by ShareNortazoFriendFragment.onNext when invite data arrives. It stays null until then.
     */
    var friendInviteData: FriendInviteData? = null
}
