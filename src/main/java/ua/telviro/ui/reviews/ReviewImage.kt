/*
 * Sealed base for review image states, each holding a mutable image URI.
 */
package ua.telviro.ui.reviews

sealed class ReviewImage {
    abstract var imageUri: String?
}
