package ua.telviro.data.rest.entities.api2.reviews

import java.util.HashMap

/**
 * Maps each review or question reference to the user's vote on it.
 */
data class VoteMap(@JvmField val items: HashMap<String, VoteData>?)
