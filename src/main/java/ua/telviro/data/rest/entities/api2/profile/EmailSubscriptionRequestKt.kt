/*
 * Compile-time constant that Java reaches as EmailSubscriptionRequestKt.UNSUBSCRIBE_STATUS.
 */
@file:JvmName("EmailSubscriptionRequestKt")

package ua.telviro.data.rest.entities.api2.profile

const val UNSUBSCRIBE_STATUS = "none"
