/*
 * Plain holder of a nullable show flag and a nullable label.
 */
package ua.telviro.data.rest.entities.api2.supplier

data class ChatButton(val show: Boolean?,
                      val label: String?)
