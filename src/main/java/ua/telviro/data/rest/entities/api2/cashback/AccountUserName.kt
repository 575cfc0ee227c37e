/*
 * Ties each of three user account kinds to its lowercase string key in account.
 */
package ua.telviro.data.rest.entities.api2.cashback

enum class AccountUserName(val account: String) {
    USER_MAIN("user_main"),
    USER_TRANSIT("user_transit"),
    USER_EXPIRES("user_expires");
}
