/*
 * A titled group of description blocks that make up the friend-invite additional information.
 */
package ua.telviro.data.rest.entities.api2.friend

data class AdditionalInfo(
    val blocks: List<Block>,
    val title: String
)
