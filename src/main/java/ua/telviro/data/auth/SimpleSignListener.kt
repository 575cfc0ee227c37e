/*
 * No-op implementations of the four SignListener callbacks, so subclasses override only the events
 * they handle.
 */
package ua.telviro.data.auth

import retrofit.RetrofitError
import ua.telviro.data.rest.entities.api2.ProfileInfo

open class SimpleSignListener : AuthController.SignListener {
    override fun onSignFailure(retrofitError: RetrofitError) {}

    override fun onSignIn(profileInfo: ProfileInfo) {}

    override fun onSignOut() {}

    override fun onValidateError(e: ValidationException) {}
}
