/*
 * Groups delivery subtype strings as compile-time constants reachable through the companion.
 */
package ua.telviro.data.rest.entities.api2.address

class DeliverySubtype{
	companion object{
		const val CARRIER = "carrier"
		const val CARRIER_PL = "carrier-pl"
		const val POSHTOMAT = "dsst-novaposhta-poshtomat"
		const val NOT_SET = ""
	}
}
