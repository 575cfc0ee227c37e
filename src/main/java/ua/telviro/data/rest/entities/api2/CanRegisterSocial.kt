/*
 * Pairs a uid with a type string; both are nullable and mutable and have no defaults.
 */
package ua.telviro.data.rest.entities.api2

data class CanRegisterSocial(var uid: String?, var type: String?)
