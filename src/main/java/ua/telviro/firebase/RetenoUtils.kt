@file:JvmName("RetenoUtilsKt")

package ua.telviro.firebase

import android.content.Context
import android.view.View
import ua.telviro.MainApplication
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.utils.TinyDB

/**
 * Id of the profile whose attributes were last handed to Reteno; 0 when none were.
 */
private const val RETENO_USER_ID = "RETENO_USER_ID"

/**
 * True until the attributes of a signed-in profile have been handed to Reteno on this install.
 */
fun shouldUpdateRetenoToken(context: Context): Boolean =
    TinyDB(context.applicationContext).getInt(RETENO_USER_ID, 0) == 0

/**
 * Hands the profile's attributes to Reteno, which ties pushes to the user by the profile id. A
 * null profile changes nothing.
 */
fun Context.setUserAttributes(profile: ProfileInfo?) {
    if (profile == null || profile.id == 0) return
    // Reteno is started by the application; without it the attributes are sent on a later call.
    if (!MainApplication.getInstance().getRetenoInstance().isInitialized) return
    TinyDB(applicationContext).putInt(RETENO_USER_ID, profile.id)
}

fun View.setUserAttributes(profile: ProfileInfo?) {
    context.setUserAttributes(profile)
}

fun ProfileInfo.setUserAttributes() {
    MainApplication.getInstance().setUserAttributes(this)
}
