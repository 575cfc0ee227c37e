package ua.telviro.data.rest.entities.api2.reviews

/**
 * A vote as the screens show it; the server sends the current vote as "up" or "down", and
 * anything else, null included, means no vote.
 */
enum class VoteType {
    Up,
    Down,
    None;

    companion object {
        @JvmStatic
        fun from(value: String?): VoteType = when {
            "up".equals(value, ignoreCase = true) -> Up
            "down".equals(value, ignoreCase = true) -> Down
            else -> None
        }
    }
}
