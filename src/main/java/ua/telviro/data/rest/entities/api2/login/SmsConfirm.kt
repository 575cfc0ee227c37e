/*
 * Holds a single mutable status string for SMS confirmation.
 */
package ua.telviro.data.rest.entities.api2.login

data class SmsConfirm(
    var status: String
) {
    /**
     * Named status values; status itself may hold any string.
     */
    companion object {
        const val OK                = "ok"
        const val REQUIRE_CAPTCHA   = "require-captcha"
    }

    override fun toString(): String {
        return "SmsConfirm(status=$status)"
    }
}
