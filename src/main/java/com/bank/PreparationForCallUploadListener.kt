package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Host of the video-call preparation step (PrepareVideoCallFragment, step "ready_for_video") inside the
 * auth flow. Connect hands over the call's server url, room and token (the step's jitsi_url, room_id and
 * jwt_token); starting the call itself needs a video-call SDK that the build does not have, so nothing
 * is started here.
 */
class PreparationForCallUploadListener(val fragment: AuthFragment) : PrepareVideoCallFragment.Listener {
    override fun connect(url: String?, room: String?, jwtToken: String?) {
        // Out of reach: no video-call SDK in the build to join room at url with jwtToken.
    }
}
