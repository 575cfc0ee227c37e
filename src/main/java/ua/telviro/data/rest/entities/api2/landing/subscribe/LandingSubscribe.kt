/*
 * Carries a subscription key together with a phone number or email string.
 */
package ua.telviro.data.rest.entities.api2.landing.subscribe

data class LandingSubscribe(
    val subscription_key:String,
    val phone_or_email:String
) {
    /**
     * Prints both fields as they are.
     */
    override fun toString(): String {
        return "LandingSubscribe(subscription_key=$subscription_key, phone_or_email=$phone_or_email)"
    }
}
