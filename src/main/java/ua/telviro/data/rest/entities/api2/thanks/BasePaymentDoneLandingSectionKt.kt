/*
 * Declares a file-private constant that names the section type JSON key.
 */
@file:JvmName("BasePaymentDoneLandingSectionKt")

package ua.telviro.data.rest.entities.api2.thanks

private const val SECTION_TYPE = "section-type"
