/*
 * Request body that carries only a suggestion uuid, which may be null.
 */
package ua.telviro.data.rest.entities.api2.freebank

data class NameSuggestActionRequest(val uuid: String?)
