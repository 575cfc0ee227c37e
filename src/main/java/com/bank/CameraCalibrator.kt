/*
 * Derives image-quality thresholds from the front camera's hardware specs, returns them and saves
 * them to private preferences. calibrate reads specs through loadProviderCameraSpecs, picks base
 * values by megapixel band, scales them by aperture, then by the pixel count parsed from the
 * resolution string, and applies a final reduction. A second read through loadCameraSpecs supplies
 * the specs kept in the result and the quality tier. Both reads share findFrontCameraId and
 * buildCameraSpecs, and fall back to default specs when no front camera is found.
 */
package com.bank

import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

class CameraCalibrator(val context: Context) {
    
    val preferences: SharedPreferences = context.getSharedPreferences(
        "camera_calibration", Context.MODE_PRIVATE
    )
    
    val calibrationHelper = CalibrationHelper()
    val statisticsAnalyzer = StatisticsAnalyzer()
    val cameraSpecsProvider = CameraSpecsProvider(context)
    
    /**
     * Values returned by calibrate; the thresholds are Doubles here but are saved as Floats, so
     * values read back from preferences may differ in the last digits.
     */
    data class CalibrationResult(
        val laplacianThreshold: Double,
        val sobelThreshold: Double,
        val exposureMin: Double,
        val exposureMax: Double,
        val darkClippingMax: Double,
        val brightClippingMax: Double,
        val noiseThreshold: Double,
        val blurThreshold: Double,
        val cameraSpecs: CameraSpecsProvider.CameraSpecs?,
        val qualityTier: String
    )
    
    /**
     * Example for a 4000x3000 sensor at f/1.8: the 12 MP band gives laplacian 135, the aperture
     * step makes it 121.5, the 0.95 step 115.425, the 12,000,000-pixel count leaves it unchanged,
     * and the 0.85 step about 98.11; sobel goes from 25 to about 18.17, exposureMin becomes 0.126,
     * blur 0.234 and noise 0.1.
     */
    fun calibrate(): CalibrationResult {
        val cameraSpecs = loadProviderCameraSpecs()
        
        var laplacian: Double
        var sobel: Double
        var exposureMin: Double
        val exposureMax: Double
        val darkClippingMax: Double
        val brightClippingMax: Double
        // The first megapixel floor met wins, so 12.5 MP lands in the 12 band, and anything under
        // 8, including 0 from a missing pixel array, takes the last branch.
        when {
            cameraSpecs.megapixels >= 32f -> {
                laplacian = 180.0
                sobel = 35.0
                exposureMax = 0.85
                darkClippingMax = 0.15
                brightClippingMax = 0.02
                exposureMin = 0.12
            }
            cameraSpecs.megapixels >= 16f -> {
                laplacian = 150.0
                sobel = 28.0
                exposureMin = 0.13
                darkClippingMax = 0.18
                exposureMax = 0.83
                brightClippingMax = 0.025
            }
            cameraSpecs.megapixels >= 12f -> {
                laplacian = 135.0
                sobel = 25.0
                exposureMin = 0.14
                exposureMax = 0.82
                darkClippingMax = 0.19
                brightClippingMax = 0.028
            }
            cameraSpecs.megapixels >= 8f -> {
                laplacian = 120.0
                sobel = 22.0
                exposureMax = 0.8
                brightClippingMax = 0.03
                darkClippingMax = 0.2
                exposureMin = 0.15
            }
            else -> {
                laplacian = 90.0
                sobel = 18.0
                brightClippingMax = 0.04
                exposureMax = 0.75
                darkClippingMax = 0.25
                exposureMin = 0.18
            }
        }
        
        var blurBase = 0.18
        // Apertures of 1.8 or less lower laplacian, sobel and exposureMin by 10% and keep blurBase
        // 0.18; 2.4 or more raises them 10% with blurBase 0.12; the rest only set 0.15.
        when {
            cameraSpecs.aperture <= 1.8f -> {
                laplacian *= 0.9
                sobel *= 0.9
                exposureMin *= 0.9
            }
            cameraSpecs.aperture >= 2.4f -> {
                laplacian *= 1.1
                sobel *= 1.1
                exposureMin *= 1.1
                blurBase = 0.12
            }
            else -> blurBase = 0.15
        }
        
        // Gives 0.234, 0.195 or 0.156 for the three aperture cases.
        val blurThreshold = blurBase * 1.3
        var laplacianThreshold = laplacian * 0.95
        var sobelThreshold = sobel * 0.95
        
        // A resolution that is not two integers joined by x yields pixelCount 0, which falls in
        // the 8,000,000-or-less branch.
        val resolutionParts = cameraSpecs.resolution.split("x")
        val pixelCount = (if (resolutionParts.size == 2) {
            resolutionParts[0].toIntOrNull()?.let { width ->
                resolutionParts[1].toIntOrNull()?.let { height -> height * width }
            }
        } else {
            null
        }) ?: 0
        
        var noiseThreshold = 0.12
        // Larger sensors raise both edge thresholds and lower the noise threshold; 8,000,000
        // pixels or fewer cuts them by 20% and keeps 0.12; only counts between 8,000,000 and
        // 15,000,000 reach the else branch.
        when {
            pixelCount >= 20_000_000 -> {
                laplacianThreshold *= 1.15
                sobelThreshold *= 1.15
                noiseThreshold = 0.08000000000000002
            }
            pixelCount >= 15_000_000 -> {
                laplacianThreshold *= 1.1
                sobelThreshold *= 1.1
                noiseThreshold = 0.09000000000000001
            }
            pixelCount <= 8_000_000 -> {
                laplacianThreshold *= 0.8
                sobelThreshold *= 0.8
            }
            else -> noiseThreshold = 0.1
        }
        
        // Applied in every case, compounding with the earlier 0.95 factor.
        laplacianThreshold *= 0.85
        sobelThreshold *= 0.85
        
        // These specs, not the ones used for the thresholds above, go into the result and decide
        // the tier.
        val specs = loadCameraSpecs()
        val qualityTier = determineQualityTier(specs)
        
        val result = CalibrationResult(
            laplacianThreshold, sobelThreshold, exposureMin, exposureMax,
            darkClippingMax, brightClippingMax, noiseThreshold, blurThreshold,
            specs, qualityTier
        )
        
        // Inside this scope apply() is the editor's, which writes asynchronously, so the result is
        // returned without waiting for the save.
        preferences.edit().apply {
            putFloat("sharpness_laplacian", laplacianThreshold.toFloat())
            putFloat("sharpness_sobel", sobelThreshold.toFloat())
            putFloat("exposure_min", exposureMin.toFloat())
            putFloat("exposure_max", exposureMax.toFloat())
            putFloat("dark_clipping_max", darkClippingMax.toFloat())
            putFloat("bright_clipping_max", brightClippingMax.toFloat())
            putFloat("noise_threshold", noiseThreshold.toFloat())
            putFloat("blur_threshold", blurThreshold.toFloat())
            putString("quality_tier", qualityTier)
            apply()
        }
        
        return result
    }
    
    // Reads the specs through the provider's context; a failure while opening the camera is not caught.
    private fun loadProviderCameraSpecs(): CameraSpecsProvider.CameraSpecs {
        val cameraManager = cameraSpecsProvider.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // A failure inside buildCameraSpecs also falls back to the provider's defaults.
        val cameraId = findFrontCameraId(cameraManager) ?: return CameraSpecsProvider.defaultCameraSpecs()
        val characteristics = cameraManager.getCameraCharacteristics(cameraId)
        return try {
            buildCameraSpecs(characteristics)
        } catch (e: Exception) {
            CameraSpecsProvider.defaultCameraSpecs()
        }
    }
    
    /**
     * Any exception here, including from getCameraCharacteristics, yields this class's own
     * defaults.
     */
    private fun loadCameraSpecs(): CameraSpecsProvider.CameraSpecs {
        return try {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraId = findFrontCameraId(cameraManager)
            if (cameraId == null) {
                defaultCameraSpecs()
            } else {
                buildCameraSpecs(cameraManager.getCameraCharacteristics(cameraId))
            }
        } catch (e: Exception) {
            defaultCameraSpecs()
        }
    }
    
    /**
     * Returns the first front-facing camera in list order; an exception while listing or reading
     * ends the search with null, even if a later camera faces front.
     */
    private fun findFrontCameraId(cameraManager: CameraManager): String? {
        try {
            for (cameraId in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    return cameraId
                }
            }
        } catch (e: Exception) {
        }
        return null
    }
    
    /**
     * Missing characteristics fall back to fixed values: resolution 0x0 and 0 MP, aperture 2.0,
     * ISO 100 to 1600, exposure 1 ms to 1 s in nanoseconds, zoom 4.0 and no formats. Only the
     * first listed aperture is used; a 4000x3000 array gives 12.0 MP.
     */
    private fun buildCameraSpecs(characteristics: CameraCharacteristics): CameraSpecsProvider.CameraSpecs {
        val pixelArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)
        val resolution = "${pixelArraySize?.width ?: 0}x${pixelArraySize?.height ?: 0}"
        val megapixels = (pixelArraySize?.width ?: 0) * (pixelArraySize?.height ?: 0) / 1_000_000f
        val aperture = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES)?.firstOrNull() ?: 2.0f
        val sensitivityRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE)
        val exposureTimeRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE)
        val opticalStabilization = characteristics
            .get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION)
            ?.contains(CameraCharacteristics.LENS_OPTICAL_STABILIZATION_MODE_ON) ?: false
        val maxDigitalZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 4.0f
        val outputFormats = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?.outputFormats?.toList() ?: emptyList()
        return CameraSpecsProvider.CameraSpecs(
            resolution,
            megapixels,
            aperture,
            Pair(sensitivityRange?.lower ?: 100, sensitivityRange?.upper ?: 1600),
            Pair(exposureTimeRange?.lower ?: 1_000_000L, exposureTimeRange?.upper ?: 1_000_000_000L),
            opticalStabilization,
            maxDigitalZoom,
            outputFormats
        )
    }
    
    /**
     * First match wins and each tier needs both conditions, so 16 MP at f/2.0 is High and 20 MP at
     * f/2.4 is Basic.
     */
    private fun determineQualityTier(specs: CameraSpecsProvider.CameraSpecs): String {
        return when {
            specs.megapixels >= 16f && specs.aperture <= 1.8f -> "Premium"
            specs.megapixels >= 12f && specs.aperture <= 2.0f -> "High"
            specs.megapixels >= 8f && specs.aperture <= 2.2f -> "Medium"
            else -> "Basic"
        }
    }
    
    companion object {
        /**
         * With 8 MP at f/2.0 these defaults rate Medium in determineQualityTier.
         */
        fun defaultCameraSpecs(): CameraSpecsProvider.CameraSpecs {
            return CameraSpecsProvider.CameraSpecs(
                "1920x1080", 8.0f, 2.0f, Pair(100, 1600), Pair(1_000_000L, 1_000_000_000L), false, 4.0f,
                emptyList()
            )
        }
    }
}
