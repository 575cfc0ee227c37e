/*
 * Maps each landing section type string to the section class that holds its data, and offers a
 * lookup from the string to the matching constant.
 */
package ua.telviro.ui.payment.landing

import ua.telviro.data.rest.entities.api2.thanks.BasePaymentDoneLandingSection
import ua.telviro.data.rest.entities.api2.thanks.brands.BrandsSection
import ua.telviro.data.rest.entities.api2.thanks.timer.TimerSection

enum class PaymentDoneLandingEnum(val type: String, val dataClass: Class<out BasePaymentDoneLandingSection>) {
	TIMER("thanks-page-section=timer", TimerSection::class.java),
	BRANDS("thanks-page-section=brands-subs", BrandsSection::class.java);

	companion object {
		fun fromType(type: String): PaymentDoneLandingEnum? {
			// The match is exact and case-sensitive, so "thanks-page-section=timer" gives TIMER
			// and any other string gives null.
			return values().firstOrNull { it.type == type }
		}
	}
}
