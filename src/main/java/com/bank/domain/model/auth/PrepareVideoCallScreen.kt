/*
 * The auth screen shown before a video call, holding the room, url and token used to join, plus
 * optional display content and notes.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

/**
 * Room, url, jwtToken and stepName have no defaults, so every caller must pass them, even as null.
 */
data class PrepareVideoCallScreen(
    val room: String?,
    val url: String?,
    val jwtToken: String?,
    val title: String? = null,
    val description: String? = null,
    val designInfo: DesignInfo? = null,
    val image: String? = null,
    val notes: List<Note>? = null,
    override val stepName: String?
) : AuthScreen() {
    override fun toString(): String {
        return "PrepareVideoCallScreen(room=$room, url=$url, jwtToken=$jwtToken, title=$title, description=$description, designInfo=$designInfo, image=$image, notes=$notes, stepName=$stepName)"
    }
}
