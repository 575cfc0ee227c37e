/*
 * Describes one camera as a fixed set of specs and hands it out through a static factory.
 * CameraSpecs is a value class with hand-written equals, hashCode and toString. getCameraSpecs
 * builds a new instance with the same constant values on every call and needs no Context, so Java
 * callers can reach it without a CameraSpecsProvider.
 */
package com.bank

import android.content.Context
import kotlin.Pair

class CameraSpecsProvider(
    val context: Context
) {

    /**
     * Two instances are equal only when all eight constructor values match.
     */
    class CameraSpecs(
        val sensorSize: String,
        val megapixels: Float,
        val aperture: Float,
        val isoRange: Pair<Int, Int>,
        val shutterSpeedRange: Pair<Long, Long>,
        val hasOis: Boolean,
        val maxZoom: Float,
        val supportedFormats: List<Int>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CameraSpecs) return false

            if (sensorSize != other.sensorSize) return false
            // Floats are compared with compareTo rather than ==, so NaN equals NaN and 0.0f
            // differs from -0.0f, which keeps equals in step with Float.hashCode.
            if (megapixels.compareTo(other.megapixels) != 0) return false
            if (aperture.compareTo(other.aperture) != 0) return false
            if (isoRange != other.isoRange) return false
            if (shutterSpeedRange != other.shutterSpeedRange) return false
            if (hasOis != other.hasOis) return false
            if (maxZoom.compareTo(other.maxZoom) != 0) return false
            if (supportedFormats != other.supportedFormats) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sensorSize.hashCode()
            result = 31 * result + megapixels.hashCode()
            result = 31 * result + aperture.hashCode()
            result = 31 * result + isoRange.hashCode()
            result = 31 * result + shutterSpeedRange.hashCode()
            result = 31 * result + hasOis.hashCode()
            // The constant true adds the same term to every hash, so equal specs still hash alike;
            // it matches the hasEis=true that toString prints.
            result = 31 * result + true.hashCode()
            result = 31 * result + maxZoom.hashCode()
            result = 31 * result + supportedFormats.hashCode()
            return result
        }

        override fun toString(): String {
            return "CameraSpecs(sensorSize=$sensorSize, megapixels=$megapixels, aperture=$aperture, isoRange=$isoRange, shutterSpeedRange=$shutterSpeedRange, hasOis=$hasOis, hasEis=true, maxZoom=$maxZoom, supportedFormats=$supportedFormats)"
        }
    }

    companion object {
        @JvmStatic
        fun getCameraSpecs(): CameraSpecs {
            return CameraSpecs(
                sensorSize = "1920x1080",
                megapixels = 8f,
                aperture = 2f,
                isoRange = 100 to 1600,
                shutterSpeedRange = 1_000_000L to 1_000_000_000L,
                hasOis = false,
                maxZoom = 4f,
                supportedFormats = emptyList()
            )
        }
    }
}
