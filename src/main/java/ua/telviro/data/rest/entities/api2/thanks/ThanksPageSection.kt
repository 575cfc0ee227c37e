/*
 * Sealed base type for thanks-page sections that are parsed polymorphically from JSON.
 */
package ua.telviro.data.rest.entities.api2.thanks

sealed class ThanksPageSection
