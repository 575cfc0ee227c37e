package ua.telviro.ui.reviews

/**
 * Carries only the local file uri.
 */
data class Placeholder(override var imageUri: String?) : ReviewImage()
