/*
 * A plain string-to-string map type that adds no members of its own.
 */
package ua.telviro.data.rest.entities.api2.content

class ContentInfo : HashMap<String,String>()
