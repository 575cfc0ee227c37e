package ua.telviro.ui.reviews

/**
 * Carries only the local file uri; the base receives null.
 */
data class Placeholder(override var imageUri: String?) : ReviewImage(null)
