/*
 * Wraps one rendered page bitmap; the fragment recycles it on destroy.
 */
package ua.telviro.ui.bnpl.profile.details.pdf

import android.graphics.Bitmap

data class PdfPage(val bitmap: Bitmap)
