/*
 * Marks a review image whose upload failed, keeping only its URI.
 */
package ua.telviro.ui.reviews

data class UploadError(override var imageUri: String?) : ReviewImage()
