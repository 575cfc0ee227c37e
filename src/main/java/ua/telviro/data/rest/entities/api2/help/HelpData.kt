/*
 * Wraps one list of help entries, each a label and URL.
 */
package ua.telviro.data.rest.entities.api2.help

data class HelpData(val data: List<HelpItem>)
