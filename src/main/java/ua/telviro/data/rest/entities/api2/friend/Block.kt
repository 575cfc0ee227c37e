/*
 * One titled description entry inside the friend-invite additional information.
 */
package ua.telviro.data.rest.entities.api2.friend

data class Block(
    val description: String,
    val title: String
)
